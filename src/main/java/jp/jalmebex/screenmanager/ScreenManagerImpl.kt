/*
 * Keeps a full-screen flag and publishes screen orientation requests through flows, driven by
 * configuration changes, the device's rotation sensor and whether video can play.
 * changedOrientation turns a landscape configuration into a setFullScreen emission, and the
 * collector started in init copies each emitted value into _isFullScreen, which isFullScreen()
 * reads. The listener from createOrientationEventListener sorts each sensor angle into a
 * DeviceOrientationState band. Near upright, while not full screen and playable, it requests
 * SCREEN_ORIENTATION_UNSPECIFIED. updatePlayable records playability and either unlocks rotation
 * or locks to portrait through sendOrientationRequest.
 */
package jp.jalmebex.screenmanager

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.res.Configuration
import android.view.OrientationEventListener
import javax.inject.Inject
import jp.jalmebex.android.DeviceService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ScreenManagerImpl @Inject constructor(
    private val deviceService: DeviceService
): ScreenManager {

    /**
     * Written only by the collector started in init, so it lags a setFullScreen call until that
     * collector has run.
     */
    private var _isFullScreen: Boolean = false
    /**
     * ビデオ再生可能状態であるかどうか
     * true: ビデオ再生が可能な状態
     * false: ビデオ再生する準備がまだ整っていない状態
     */
    internal var isPlayable: Boolean = false
    /**
     * With no replay and no buffer, emit suspends until every current subscriber takes the value,
     * and a value emitted while there are no subscribers is dropped.
     */
    private val _isFullScreenFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()
    override val isFullScreenAsFlow: SharedFlow<Boolean> = _isFullScreenFlow.asSharedFlow()
    /**
     * device orientation value (android.content.pm.ActivityInfo)
     */
    private val _orientationEvent: MutableStateFlow<Int> = MutableStateFlow(SCREEN_ORIENTATION_PORTRAIT)
    /**
     * A StateFlow ignores an emitted value equal to its current one, so repeated UNSPECIFIED
     * requests from the portrait band notify collectors only once until another value is sent.
     */
    override val orientationEvent: StateFlow<Int> = _orientationEvent.asStateFlow()
    /**
     * Starts as OTHER, and each sensor reading replaces it with the band that reading falls in.
     */
    private val _deviceOrientationState: MutableStateFlow<DeviceOrientationState> = MutableStateFlow(DeviceOrientationState.OTHER)

    // MARK: - Orientation

    override fun isFullScreen(): Boolean {
        return _isFullScreen
    }

    /**
     * The argument is compared with a Configuration constant, not an ActivityInfo one, so any
     * value other than ORIENTATION_LANDSCAPE turns full screen off.
     */
    override fun changedOrientation(orientation: Int) {
        scope.launch {
            setFullScreen(orientation == Configuration.ORIENTATION_LANDSCAPE)
        }
    }

    override suspend fun setFullScreen(isFullScreen: Boolean) {
        _isFullScreenFlow.emit(isFullScreen)
    }

    override fun createOrientationEventListener(activity: Activity): OrientationEventListener {
        return object : OrientationEventListener(activity) {
            override fun onOrientationChanged(orientation: Int) {
                when {
                    // Checked first because ORIENTATION_UNKNOWN is -1, which would otherwise pass
                    // the portrait test currentOrientation < epsilon.
                    orientation == ORIENTATION_UNKNOWN -> {
                        scope.launch {
                            _deviceOrientationState.emit(DeviceOrientationState.OTHER)
                        }
                    }

                    isWithinOrientationRange(orientation, DEFAULT_PORTRAIT) -> {
                        // currentOrientation が縦方向（0°、または360°）にある場合
                        scope.launch {
                            _deviceOrientationState.emit(DeviceOrientationState.PORTRAIT)
                            // Reads the mirrored flag, so a full-screen change whose collector has
                            // not run yet is not seen here.
                            if (!isFullScreen() && isPlayable) {
                                _orientationEvent.emit(SCREEN_ORIENTATION_UNSPECIFIED)
                            }
                        }
                    }

                    isWithinOrientationRange(orientation, RIGHT_LANDSCAPE) -> {
                        // currentOrientation が 90°付近（正の方向による傾き）にあるかどうかを判定
                        scope.launch {
                            _deviceOrientationState.emit(DeviceOrientationState.RIGHT_LANDSCAPE)
                        }
                    }

                    isWithinOrientationRange(orientation, REVERSE_PORTRAIT) -> {
                        // currentOrientation が 180°付近にあるかどうかを判定
                        scope.launch {
                            _deviceOrientationState.emit(DeviceOrientationState.REVERSE_PORTRAIT)
                        }
                    }

                    isWithinOrientationRange(orientation, LEFT_LANDSCAPE) -> {
                        // currentOrientation が 270°付近にあるかどうかを判定
                        scope.launch {
                            _deviceOrientationState.emit(DeviceOrientationState.LEFT_LANDSCAPE)
                        }
                    }

                    else -> {
                        scope.launch {
                            _deviceOrientationState.emit(DeviceOrientationState.OTHER)
                        }
                    }
                }
            }

            /**
             * Bounds are exclusive: with epsilon 10, a target of 90 matches 81 through 99, so 85
             * gives RIGHT_LANDSCAPE, while 80 or 45 fall through to OTHER.
             */
            private fun isWithinOrientationRange(currentOrientation: Int, targetOrientation: Int, epsilon: Int = ORIENTATION_ANGLE_THRESHOLD): Boolean {
                return if (targetOrientation == DEFAULT_PORTRAIT) {
                    // The portrait band wraps around 0: 355 and 5 match, but 350 and 10 do not.
                    currentOrientation > 360 - epsilon || currentOrientation < epsilon
                } else {
                    currentOrientation > targetOrientation - epsilon && currentOrientation < targetOrientation + epsilon
                }
            }
        }
    }

    // MARK: - 本アプリ
    override fun sendOrientationRequest(request: Int) {
        scope.launch {
            _orientationEvent.emit(request)
        }
    }

    override fun sendOrientationRequestIfPortrait() {
        sendOrientationRequest(SCREEN_ORIENTATION_PORTRAIT)
    }

    /**
     * Stores the flag before sending, so the listener's portrait branch sees it; playable unlocks
     * rotation with UNSPECIFIED, and not playable locks the screen to PORTRAIT.
     */
    override fun updatePlayable(isPlayable: Boolean) {
        this.isPlayable = isPlayable
        val orientation = if (isPlayable) {
            SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            SCREEN_ORIENTATION_PORTRAIT
        }
        sendOrientationRequest(orientation)
    }

    enum class DeviceOrientationState {
        PORTRAIT, RIGHT_LANDSCAPE, REVERSE_PORTRAIT, LEFT_LANDSCAPE, OTHER
    }

    companion object {
        private const val DEFAULT_PORTRAIT = 0
        private const val RIGHT_LANDSCAPE = 90
        private const val REVERSE_PORTRAIT = 180
        private const val LEFT_LANDSCAPE = 270

        private const val ORIENTATION_ANGLE_THRESHOLD = 10
    }

    /**
     * Declared before the init block because initializers and init blocks run in textual order,
     * and init launches into this scope.
     */
    private val scope = CoroutineScope(Job())

    init {
        // This subscriber keeps _isFullScreen in step with every emitted value, and it is also
        // what lets setFullScreen's emit be delivered.
        isFullScreenAsFlow
            .onEach { _isFullScreen = it }
            .launchIn(scope)
    }
}
