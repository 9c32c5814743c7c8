/*
 * Rejects a false flag with AnonymousTryFavoriteException; otherwise forwards every item of the
 * favorite repository's add flow for the held user, token and model.
 */
package jp.jalmebex.programusecase

import jp.jalmebex.android.AnonymousException
import jp.jalmebex.model.auth.UserToken

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ProgramUseCaseImplAddFavorite(
  private val impl: ProgramUseCaseImpl,
  private val userId: Int?,
  private val userToken: UserToken?,
  private val modelId: Int,
): suspend (FlowCollector<Any?>, Any?) -> Unit {

  override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
    // A null or non-Boolean value fails the cast before any repository call.
    if (!(value as Boolean)) throw AnonymousException.AnonymousTryFavoriteException
    collector.emitAll(
      impl.userFavoriteRepository.add(userId,userToken,modelId)
    )
  }
}
