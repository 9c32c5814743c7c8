/*
 * Supplies a fresh all-null Episodes array sized to the flow array, e.g. three flows give three
 * null slots.
 */
package jp.jalmebex.programusecase

import jp.jalmebex.model.meta.Episodes

import kotlinx.coroutines.flow.Flow

internal class ProgramUseCaseImplEpisodesArray(
  private val flowArray: Array<Flow<Episodes>>
): ()->Array<Episodes?>{
  override fun invoke()
  : Array<Episodes?>{
    return arrayOfNulls<Episodes?>(
      flowArray.size
    )
  }
}
