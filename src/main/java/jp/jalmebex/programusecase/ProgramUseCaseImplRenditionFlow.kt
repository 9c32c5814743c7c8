/*
 * Wraps a flow of Int pairs with rendition lists, so that collecting it emits, for each element,
 * the rendition ProgramUseCaseImplRenditionCollector picks.
 */
package jp.jalmebex.programusecase

import jp.jalmebex.model.apps_config.Rendition

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProgramUseCaseImplRenditionFlow(
  private val flow: Flow<Pair<Pair<Int, Int>, List<Rendition>>>
): Flow<Rendition> {

  override suspend fun collect(collector: FlowCollector<Rendition>) {
      this.flow.collect(ProgramUseCaseImplRenditionCollector(collector))
  }

}
