/*
 * For each profile id, emits once the videos with that profileId, in order, and an empty list if
 * none match.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.android.DownloadVideo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class FilterByProfileFlatMapLatest(private val videos: List<DownloadVideo>) :
    suspend (FlowCollector<List<DownloadVideo>>, Int) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<DownloadVideo>>,
        profileId: Int
    ) {
        with(collector) {
            // videos is fixed at construction, so every profile id filters the same list.
            emitAll(flowOf(videos.filter { it.profileId == profileId }))
        }
    }
}
