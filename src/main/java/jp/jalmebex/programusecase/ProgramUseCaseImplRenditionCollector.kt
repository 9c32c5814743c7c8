package jp.jalmebex.programusecase

import jp.jalmebex.model.apps_config.Rendition

import kotlinx.coroutines.flow.FlowCollector

internal class ProgramUseCaseImplRenditionCollector(
  private val collector: FlowCollector<Rendition>
): FlowCollector<Pair<Pair<Int, Int>, List<Rendition>>> {

  // Picks the rendition matching the (max, min) bitrate pair, falling back to the first one
  override suspend fun emit(value: Pair<Pair<Int, Int>, List<Rendition>>) {
    // first is compared with maxBitrate, second with minBitrate.
    val pair = value.first
    // Both bitrates must match exactly; an empty list throws IndexOutOfBoundsException at the
    // fallback.
    val rendition = value.second.find { rendition ->
      pair.first == rendition.maxBitrate &&
        pair.second == rendition.minBitrate
    } ?: value.second[0]
    collector.emit(rendition)
  }

}
