/*
 * Turns login-screen actions into one-shot UI events. Callers send Action values into one of two
 * channels. Each channel is read by a flow launched in viewModelScope, which calls LoginUseCase,
 * BuildConfigResolver or ResourceResolver and emits the matching Event on the shared event flow.
 * The first channel carries login, one-time-token, forgot-password and other-login actions through
 * throttleFirst. The second carries status checks without that throttling. Both collecting jobs
 * are cancelled in onCleared.
 */
package jp.jalmebex.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Date
import javax.inject.Inject
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.NetworkException
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.extensions.throttleFirst
import jp.jalmebex.java.isBetween
import jp.jalmebex.loginusecase.LoginUseCase
import jp.jalmebex.model.master.Master
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val buildConfigResolver: BuildConfigResolver,
    private val resourceResolver: ResourceResolver,
) : ViewModel() {

    private var master: Master? = null

    /**
     * Created with no replay or buffer, so emit suspends until every current subscriber takes the
     * event, and an event emitted while nothing collects is lost.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * The channel has no buffer, so send suspends until the collector below receives the action;
     * each action is handled fully before the next is taken.
     */
    val dispatchAction = Channel<Action>()
    private val _action = dispatchAction.receiveAsFlow()
        .throttleFirst()
        .onEach { action ->
            when (action) {
                is Action.Login -> loginUseCase.login(account = action.address, password = action.password)
                    .catch {
                        // Only these two error types are handled; any other upstream error is
                        // caught here and ends that flow with no event.
                        when (it) {
                            is NetworkException.InvalidRefreshTokenError -> Timber.e("InvalidRefreshTokenError $it")
                            is NetworkException.InvalidCredentialError -> _event.emit(Event.ShowError)
                        }
                    }
                    .collectLatest { token ->
                        _event.emit(Event.TrackUserIdAttributes(token.id))
                        // No userId is given, so ToProfile carries null here, unlike the
                        // one-time-token path.
                        _event.emit(Event.ToProfile())
                    }
                is Action.CheckOnetimeToken -> loginUseCase.checkOnetimeToken(action.onetimeToken)
                    .catch {
                        // Emitted for every failure, before the error type is checked, so a
                        // credential error gives TrackSnsLoginFailed followed by ShowError.
                        _event.emit(Event.TrackSnsLoginFailed)
                        when (it) {
                            is NetworkException.InvalidRefreshTokenError -> Timber.e(it)
                            is NetworkException.InvalidCredentialError -> _event.emit(Event.ShowError)
                        }
                    }
                    .collectLatest { token ->
                        _event.emit(Event.TrackSnsLoginSucceeded)
                        _event.emit(Event.TrackUserIdAttributes(token.id))
                        _event.emit(Event.ToProfile(userId = token.id))
                    }
                is Action.RequestForget -> {
                    // Any null link in the chain gives a null URL.
                    val forgetPasswordUrl = loginUseCase.getConfig()?.webView?.forgotPassword
                    // A null, empty or whitespace-only URL emits nothing, so the tap has no
                    // visible effect.
                    if (!forgetPasswordUrl.isNullOrBlank()) {
                        _event.emit(Event.ToForget(forgetPasswordUrl))
                    }
                }
                is Action.RequestOtherLogin -> {
                    val url = buildConfigResolver.webUrl + "login"
                    val title = resourceResolver.getString(R.string.label_other_login_web_view)
                    _event.emit(Event.ToOtherLogin(url = url, title = title))
                }
                else -> {}
            }
        }
        .launchIn(viewModelScope)

    /**
     * Only RequestStatusCheck is acted on here; any other action sent to this channel is dropped.
     */
    val dispatchActionContinuously = Channel<Action>()
    private val _statusCheckAction = dispatchActionContinuously.receiveAsFlow()
        .onEach { action ->
            when (action) {
                is Action.RequestStatusCheck -> {
                    // If the master fetch fails, the error is only logged and no CloseMode event
                    // is sent.
                    loginUseCase.fetchMaster()
                        .catch { Timber.e("master 取得失敗") }
                        .collectLatest { master ->
                            if (isCloseMode(master)) _event.emit(Event.CloseMode)
                        }
                }
                else -> {}
            }
        }
        .launchIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
        _action.cancel()
        _statusCheckAction.cancel()
    }

    /**
     * Picks a different entry on each call when the list has more than one.
     */
    suspend fun getArtwork(): String {
        // Gives an empty string when config or list is missing or the list is empty.
        return loginUseCase.getConfig()?.loginArtworkList?.randomOrNull() ?: ""
    }

    /**
     * Sends from a coroutine because a channel send suspends and this is called from
     * non-suspending UI code.
     */
    fun onLoginClicked(address: String, password: String) {
        viewModelScope.launch { dispatchAction.send(Action.Login(address = address, password = password)) }
    }

    fun clickToForget() {
        viewModelScope.launch { dispatchAction.send(Action.RequestForget) }
    }

    fun clickToOtherLogin() {
        viewModelScope.launch { dispatchAction.send(Action.RequestOtherLogin) }
    }

    /**
     * Returns false only when both dates are absent; if just one is set, the result depends on how
     * isBetween treats the null bound.
     */
    fun isCloseMode(master: Master): Boolean {
        val viewStartDate = master.closeMode?.viewStartDate
        val viewEndDate = master.closeMode?.viewEndDate
        if (viewStartDate == null && viewEndDate == null) return false

        val now = Date()
        return now.isBetween(viewStartDate, viewEndDate)
    }

    /**
     * CheckOnetimeToken and RequestStatusCheck have no helper method here, so they must be sent
     * straight to the matching channel; sent to the other channel, they fall into its else branch
     * and are ignored.
     */
    sealed class Action {
        data class Login(val address: String, val password: String) : Action()
        data class CheckOnetimeToken(val onetimeToken: String) : Action()
        object RequestForget : Action()
        object RequestOtherLogin : Action()
        object RequestStatusCheck : Action()
    }

    sealed class Event {
        data class ToProfile(val userId: Int? = null) : Event()
        data class TrackUserIdAttributes(val userId: Int?) : Event()
        object ShowError : Event()
        data class ToForget(val url: String) : Event()
        data class ToOtherLogin(val url: String, val title: String) : Event()
        object TrackSnsLoginFailed : Event()
        object TrackSnsLoginSucceeded : Event()
        object CloseMode : Event()
    }
}
