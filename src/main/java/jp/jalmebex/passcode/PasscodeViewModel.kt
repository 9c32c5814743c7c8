/*
 * Turns actions from the passcode screen into state and one-shot events. The view sends Action
 * values into dispatchAction, which are read as one flow, thinned by throttleFirst and handled in
 * viewModelScope. A passcode check updates the state and can emit GoToTop. Going back emits
 * GoBack, and a forgot request logs out and then asks for a browser URL. State only records
 * whether the last check failed.
 */
package jp.jalmebex.passcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.extensions.throttleFirst
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.passcodeusecase.PasscodeUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class PasscodeViewModel @Inject constructor(
  private val passcodeUseCase: PasscodeUseCase,
) : ViewModel() {

  private val _state = MutableStateFlow(State())

  /**
   * 画面の状態を購読します。
   */
  val state = _state.asStateFlow()

  /**
   * This flow has no replay or buffer, so an event emitted while nothing collects is lost, and
   * emit waits for every collector.
   */
  private val _event = MutableSharedFlow<Event>()

  /**
   * 画面へのイベントを購読します。
   */
  val event = _event.asSharedFlow()

  /**
   * Action を発行します。
   */
  val dispatchAction = Channel<Action>()

  private val _action = dispatchAction.receiveAsFlow()
    .throttleFirst()
    .onEach { action ->
      when (action) {
        is Action.CheckPasscode -> {
          val inputPasscode = action.inputPasscode
          // A profile with no passcode never matches: for example, the input "1234" compared with
          // a null passcode gives false.
          val isValidPasscode =
            !inputPasscode.isNullOrBlank() && inputPasscode == action.profile.userProfileValue?.passcode

          // Each check replaces the whole State, so a success resets isInvalid to false.
          _state.emit(State(isInvalid = !isValidPasscode))

          if (isValidPasscode) {
            // Both calls run before GoToTop is emitted.
            passcodeUseCase.setActiveUserProfile(action.profile)
            passcodeUseCase.deleteUNextMigrationToken()
            _event.emit(Event.GoToTop)
          }
        }
        is Action.RequestGoBack -> {
          _event.emit(Event.GoBack)
        }
        is Action.RequestGoToForget -> {
          // The URL is read before logout, so it is still known in catch. If logout fails, the
          // browser is still opened but OnLogout is not sent.
          val forgotUrl = passcodeUseCase.getForgotUrl()
          passcodeUseCase.logout()
            .catch {
              if (forgotUrl.isNotBlank())
                _event.emit(Event.CallBrowser(forgotUrl))
            }
            .collectLatest {
              if (it) _event.emit(Event.OnLogout)
              if (forgotUrl.isNotBlank())
                _event.emit(Event.CallBrowser(forgotUrl))
            }
        }
      }
    }.launchIn(viewModelScope)

  override fun onCleared() {
    super.onCleared()
    // Cancelling the Job from launchIn stops reading dispatchAction.
    _action.cancel()
  }

  data class State(val isInvalid: Boolean = false)

  sealed class Action {
    data class CheckPasscode(val inputPasscode: String?, val profile: Profile) : Action()
    object RequestGoBack : Action()
    object RequestGoToForget : Action()
  }

  sealed class Event {
    object GoToTop : Event()
    object GoBack : Event()
    object OnLogout : Event()
    data class CallBrowser(val url: String) : Event()
  }
}
