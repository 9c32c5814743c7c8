/*
 * Emits a new State with only the error argument set.
 */
package jp.jalmebex.splash

internal suspend fun SplashViewModel.emitContentsErrorState(e: Throwable) {
    _state.emit(SplashViewModel.State(error = e))
}
