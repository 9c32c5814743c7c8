/*
 * Takes the incoming value as a profile id and emits, once, the held download videos whose
 * profileId equals it.
 */
package jp.jalmebex.programusecase

import jp.jalmebex.android.DownloadVideo

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class ProgramUseCaseImplFilterByProfile(
  private val videos: List<DownloadVideo>
): suspend (FlowCollector<List<DownloadVideo>>, Any?) -> Unit {

  override suspend fun invoke(collector: FlowCollector<List<DownloadVideo>>, value: Any?) {
    val profileId = (value as Number).toInt()
    // Keeps the original order; no match emits an empty list.
    flowOf(videos.filter {
      it.profileId==profileId
    }).apply {
      collector.emitAll(
        this
      )
    }

  }

}
