/*
 * Uses the incoming value as a profile id and forwards every item the download repository finds
 * for the held meta ids and that profile.
 */
package jp.jalmebex.programusecase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ProgramUseCaseImplDownloadVideos(
  private val impl: ProgramUseCaseImpl,
  private val metaIds: List<Int>,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

  override suspend fun invoke(
    collector: FlowCollector<Any?>,
    value: Any?,
  ) {
    // toInt narrows other numbers, e.g. 2.7 becomes 2.
    val profileId = (value as Number).toInt()
    collector.emitAll(
      impl.downloadRepository.findVideos(metaIds,profileId)
    )
  }
}
