/*
 * Turns screen actions sent through a channel into one-shot events for a web view screen. Each
 * action is taken from dispatchAction by a single collector running in viewModelScope and is
 * handled fully before the next one is received. Each branch calls the web view, token or config
 * use cases and emits a matching Event on the shared flow. Nothing is shared between actions
 * except the event flow, and the collector is cancelled when the view model is cleared.
 */
package jp.jalmebex.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.DeviceService
import jp.jalmebex.java.enums.LinkOpenType
import jp.jalmebex.model.advertisings.Advertising
import jp.jalmebex.model.home.HomeMeta
import jp.jalmebex.tokenusecase.TokenUseCase
import jp.jalmebex.webviewusecase.WebViewUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

class WebViewViewModel @Inject constructor(
    private val webViewUseCase: WebViewUseCase,
    private val tokenUseCase: TokenUseCase,
    private val buildConfigResolver: BuildConfigResolver,
    deviceService: DeviceService
) : ViewModel() {

    /**
     * Read once when the view model is built, so later changes on the device service are not seen
     * here.
     */
    val userAgentString: String = deviceService.userAgentString

    /**
     * Has no replay or buffer, so an event emitted while nobody collects is lost, and emit
     * suspends until current collectors take it.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * A rendezvous channel, so send suspends until the loop below receives the action; a slow
     * action therefore delays every later send.
     */
    val dispatchAction = Channel<Action>()

    /**
     * Holds the Job returned by launchIn, which onCleared cancels to stop the action loop.
     */
    private val _action = dispatchAction
        .receiveAsFlow()
        .onEach { action ->
            when (action) {
                is Action.LoadWebView -> {
                    val cachedUserToken = webViewUseCase.getUserToken()
                    val userProfile = webViewUseCase.getProfile()
                    val userId = userProfile?.id

                    val headers = HashMap<String, String>().apply {
                        // Auth headers are added only for a cached token with a non-zero id; e.g.
                        // token id 5 with profile id 0 gives X-User-Id and X-Access-Token but no
                        // X-Profile-Id, and a null token gives an empty map.
                        if (!(cachedUserToken == null || cachedUserToken.id == null || cachedUserToken.id == 0)) {
                            put("X-User-Id", cachedUserToken.id.toString())
                            put("X-Access-Token", cachedUserToken.accessToken.toString())
                            if (userId != null && userId != 0) {
                                put("X-Profile-Id", userId.toString())
                            }
                        }
                    }
                    // Emitted even when the map is empty, so the page still loads, just without
                    // auth headers.
                    _event.emit(Event.LoadWebView(headers, action.url))
                }
                is Action.GetMeta -> {
                    // A failure is only logged, so the screen gets no NavigateMeta and no error
                    // event.
                    webViewUseCase.fetchMeta(action.metaId)
                        .catch { Timber.e(it) }
                        .collectLatest {
                            _event.emit(Event.NavigateMeta(it, action.rsnValue))
                        }
                }

                is Action.GetAdvertiseUrl -> {
                    // The action's id is passed on in the event rather than the result's id, so
                    // the fallback's id of 0 never reaches the screen.
                    webViewUseCase.getAdvertisingUrl(action.advertiseId)
                        .catch {
                            // On failure a fallback Advertising with the web view link type is
                            // emitted, so the screen still gets ReceiveAdvertiseUrl.
                            emit(
                                Advertising(
                                    0,
                                    "",
                                    LinkOpenType.WEBVIEW.value
                                )
                            )
                        }
                        .collectLatest {
                            // A null url from the result is replaced with the empty string before
                            // it is emitted.
                            _event.emit(
                                Event.ReceiveAdvertiseUrl(
                                    it.url ?: "",
                                    action.advertiseId,
                                    it.linkOpenType
                                )
                            )
                        }
                }

                is Action.LoginGoogle -> {
                    webViewUseCase.loginGoogle(action.accessToken)
                        .catch {
                            Timber.e(it)
                            // On failure only the error dialog event is sent; GoogleLoginComplete
                            // is emitted only for values the login flow yields.
                            _event.emit(Event.ShowErrorDialog(it))
                        }
                        .collectLatest { _event.emit(Event.GoogleLoginComplete) }
                }
                is Action.ConnectGoogle -> {
                    // The first lambda argument is ignored; the token from tokenProcessor is
                    // passed to connectGoogle with the action's userId and access token.
                    tokenUseCase.tokenProcessor { _, token ->
                        webViewUseCase.connectGoogle(
                            action.userId,
                            token,
                            action.accessToken
                        )
                    }
                        .catch {
                            Timber.e(it)
                            _event.emit(Event.ShowErrorDialog(it))
                        }
                        .collectLatest {
                            // A successful connect reloads the page instead of sending a
                            // completion event.
                            _event.emit(Event.ReloadWebView)
                        }
                }
                is Action.CheckGoogleAccountConnected -> {
                    // A failure is only logged, so no ConnectionComplete is emitted.
                    webViewUseCase.checkGoogleAccountConnected(action.accessToken)
                        .catch { Timber.e(it) }
                        .collectLatest {
                            _event.emit(Event.ConnectionComplete(it, action.accessToken))
                        }
                }
                is Action.CheckEnableGoogleRegistered -> {
                    // Example: with a threshold of 120 and versionCode 118, ShowRegisteredDialog
                    // is emitted; at versionCode 120 or above, or with no config or threshold,
                    // ShowNotRegisteredDialog is emitted with the configured no-contract text.
                    _event.emit(
                        webViewUseCase.getAppsConfig()?.disableRegistrationFromBuildNumber
                            ?.let {
                                if (buildConfigResolver.versionCode < it) {
                                    Event.ShowRegisteredDialog
                                } else {
                                    Event.ShowNotRegisteredDialog(
                                        webViewUseCase.getAppsConfig()?.noContractSentence?.noContractGoogleLogin
                                            ?: ""
                                    )
                                }
                            } ?: Event.ShowNotRegisteredDialog(
                            webViewUseCase.getAppsConfig()?.noContractSentence?.noContractGoogleLogin
                                ?: ""
                        )
                    )
                }
                is Action.GetMemberRegisteredUrl -> {
                    // Emits only when a member registration URL is configured; otherwise the
                    // action produces no event.
                    webViewUseCase.getAppsConfig()?.webView?.memberRegister?.let {
                        // The tracking parameters are appended after a "?".
                        _event.emit(Event.RegisteredMember("$it?$GOOGLE_TRACKING_PARAMS"))
                    }
                }
            }
        }
        .launchIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
        // Stops the action loop, so actions sent after this point are no longer handled.
        _action.cancel()
    }

    /**
     * Requests from the screen; each one is handled once, in the order sent.
     */
    sealed class Action {
        data class LoadWebView(val url: String) : Action()
        data class GetAdvertiseUrl(val advertiseId: Int) : Action()
        data class GetMeta(val metaId: Int, val rsnValue: String?) : Action()
        data class LoginGoogle(val accessToken: String) : Action()
        data class ConnectGoogle(val accessToken: String, val userId: Int) : Action()
        data class CheckGoogleAccountConnected(val accessToken: String) : Action()
        object CheckEnableGoogleRegistered : Action()
        object GetMemberRegisteredUrl : Action()
    }

    /**
     * Results sent back to the screen through the event flow.
     */
    sealed class Event {
        data class LoadWebView(val header: HashMap<String, String>, val url: String) : Event()
        object ReloadWebView : Event()
        data class ReceiveAdvertiseUrl(
            val url: String,
            val advertiseId: Int,
            val linkOpenType: String
        ) : Event()

        data class NavigateMeta(val homeMeta: HomeMeta, val rsnValue: String?) : Event()
        data class ConnectionComplete(val isConnected: Boolean, val accessToken: String) : Event()
        data class ShowErrorDialog(val t: Throwable) : Event()
        object ShowRegisteredDialog : Event()
        data class ShowNotRegisteredDialog(val description: String) : Event()
        data class RegisteredMember(val url: String) : Event()
        object GoogleLoginComplete : Event()
    }

    companion object {
        /**
         * Query string added to the member registration URL.
         */
        private const val GOOGLE_TRACKING_PARAMS =
            "utm_source=androidapp&utm_medium=official&utm_campaign=link&utm_content=plans_1"
    }
}
