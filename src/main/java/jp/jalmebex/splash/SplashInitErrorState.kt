/*
 * Logs the exception with Timber, then emits an error-only State.
 */
package jp.jalmebex.splash

import timber.log.Timber

internal suspend fun SplashViewModel.emitInitErrorState(e: Throwable) {
    Timber.e("finish initialize by catch, exception : $e")
    _state.emit(SplashViewModel.State(error = e))
}
