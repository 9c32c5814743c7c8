/*
 * Maps each (maxBitrate, minBitrate) pair from the source flow to one Int, reading
 * useCase.appsConfig anew for every pair, so a config change between pairs affects later values.
 */
package jp.jalmebex.videoplayerusecase

import jp.jalmebex.model.apps_config.Rendition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * (maxBitrate, minBitrate) に一致する Rendition の maxBitrate を流す。
 * 一致しない場合は先頭の Rendition を使い、それも無ければ 0 を流す。
 */
internal class BitrateFlow(
  private val source: Flow<Pair<Int, Int>>,
  private val useCase: VideoPlayerUseCaseImpl
) : Flow<Int> {

  override suspend fun collect(collector: FlowCollector<Int>) {
    source.collect(object : FlowCollector<Pair<Int, Int>> {
      override suspend fun emit(value: Pair<Int, Int>) {
        val (maxBitrate, minBitrate) = value
        // For (3000, 1000) with renditions [(2000, 500), (3000, 1000)], the second is found and
        // 3000 is sent; for (4000, 0) nothing matches, so the first gives 2000.
        val rendition: Rendition? =
          useCase.appsConfig?.renditions?.firstOrNull { it.maxBitrate == maxBitrate && it.minBitrate == minBitrate }
            ?: useCase.appsConfig?.renditions?.getOrNull(0)
        // A null appsConfig or renditions list also leads to 0.
        collector.emit(rendition?.maxBitrate ?: 0)
      }
    })
  }
}
