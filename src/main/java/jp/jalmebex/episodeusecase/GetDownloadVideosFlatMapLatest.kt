/*
 * Maps an upstream Number to the repository's download videos for the fixed meta ids and re-emits
 * every list.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.android.DownloadVideo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class GetDownloadVideosFlatMapLatest(val useCase: EpisodeUseCaseImpl, private val metaIds: List<Int>) {
    suspend operator fun invoke(collector: FlowCollector<List<DownloadVideo>>, o: Any?) {
        // Null or non-Number input throws; 2.7 truncates to 2.
        val i = (o as Number).toInt()
        val flow = useCase.downloadRepository.findVideos(metaIds, i)
        collector.emitAll(flow)
    }

}
