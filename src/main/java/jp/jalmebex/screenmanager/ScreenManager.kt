/*
 * Declares a contract for full-screen state and device orientation. Observers collect the two
 * flows, while callers report orientation changes, playability and full-screen toggles;
 * setFullScreen suspends, so it must be called from a coroutine.
 */
package jp.jalmebex.screenmanager

import android.app.Activity
import android.view.OrientationEventListener

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface ScreenManager {
    val isFullScreenAsFlow: SharedFlow<Boolean>

    val orientationEvent: StateFlow<Int?>

    fun isFullScreen(): Boolean

    fun changedOrientation(orientation: Int)

    fun updatePlayable(isPlayable: Boolean)

    fun createOrientationEventListener(activity: Activity): OrientationEventListener

    fun sendOrientationRequestIfPortrait()

    fun sendOrientationRequest(request: Int)

    suspend fun setFullScreen(isFullScreen: Boolean)
}
