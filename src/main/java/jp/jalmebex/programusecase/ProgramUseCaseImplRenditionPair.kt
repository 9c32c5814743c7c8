/*
 * Bundles an Int pair and a rendition list into one nested Pair, the element type that
 * ProgramUseCaseImplRenditionFlow consumes.
 */
package jp.jalmebex.programusecase

import jp.jalmebex.model.apps_config.Rendition

internal class ProgramUseCaseImplRenditionPair
  : suspend (Pair<Int, Int>, List<Rendition>) -> Pair<Pair<Int, Int>, List<Rendition>> {
  override suspend fun invoke(
    pair: Pair<Int, Int>,
    list: List<Rendition>
  ): Pair<Pair<Int, Int>, List<Rendition>> {
    return Pair(pair,list)
  }
}
