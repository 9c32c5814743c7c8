/*
 * Turns taps on the account screen into one-shot navigation or dialog events. Each click method
 * launches a coroutine that sends an Action into dispatchAction. The collector stored in _action
 * reads those actions one at a time and throttles them. It resolves each action, in some cases
 * first checking the token, network, config or master, then emits the matching Event on event for
 * the UI to collect. Nothing in this class sends Logout or RequestStatusCheck, so outside callers
 * must send them on dispatchAction themselves.
 */
package jp.jalmebex.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Date
import javax.inject.Inject
import jp.jalmebex.accountusecase.AccountUseCase
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.extensions.throttleFirst
import jp.jalmebex.java.isBetween
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.master.Master
import jp.jalmebex.tokenusecase.TokenUseCase
import kotlinx.coroutines.Job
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

class AccountViewModel @Inject constructor(
    buildConfigResolver: BuildConfigResolver,
    resourceResolver: ResourceResolver,
    private val useCase: AccountUseCase,
    private val tokenUseCase: TokenUseCase
) : ViewModel() {

    /**
     * ToProfile, ToDevice, ToTermsOfService and ToPrivacyPolicy may carry a null url when the
     * config or its webView section is missing. ToHelpCenter is only built with a non-empty url.
     */
    sealed class Event {
        object ToLogin : Event()
        object ToProfileSwitching : Event()
        data class ToProfile(val url: String?) : Event()
        object ToSetting : Event()
        data class ToDevice(val url: String?) : Event()
        data class ToTermsOfService(val url: String?) : Event()
        data class ToPrivacyPolicy(val url: String?) : Event()
        object ToLicense : Event()
        data class ToHelpCenter(val url: String) : Event()
        object ConfirmToLogout : Event()
        object ToLogout : Event()
        object ShowNetworkDialog : Event()
        data class ToEpisode(val metaId: Int) : Event()
        object CloseMode : Event()
    }

    /**
     * With no replay and no buffer, an event emitted while nobody collects is dropped. While
     * collectors exist, emit suspends until each one takes the event, which holds up the action
     * loop.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * For example, a label of "Version ", versionName "1.2.0" and versionCode 34 give "Version
     * 1.2.0(34)".
     */
    val versionLabel = resourceResolver.getString(R.string.label_version) +
            buildConfigResolver.versionName + "(" + buildConfigResolver.versionCode + ")"

    suspend fun isLoggedIn() = useCase.isLoggedIn()

    suspend fun getProfile() = useCase.getProfile()

    suspend fun showConfirmationVideo() = useCase.showConfirmationVideo()

    private suspend fun getConfig(): AppsConfig? {
        return useCase.getConfig()
    }

    sealed class Action {
        object Logout : Action()
        object RequestGoToLogin : Action()
        object RequestGoToProfileSwitching : Action()
        object RequestGoToProfile : Action()
        object RequestGoToSetting : Action()
        object RequestGoToDevice : Action()
        object RequestGoToTermsOfService : Action()
        object RequestGoToPrivacyPolicy : Action()
        object RequestGoToLicense : Action()
        object RequestGoToHelp : Action()
        object RequestOpenConfirmToLogout : Action()
        object RequestNetworkConnect : Action()
        object RequestGotoConfirmationVideo : Action()
        object RequestStatusCheck : Action()
    }

    var master: Master? = null

    /**
     * This is a rendezvous channel, so send suspends until the collector receives. Each click
     * therefore launches its own coroutine so the call returns at once. The channel must be
     * declared before _action because the _action initializer reads it.
     */
    val dispatchAction: Channel<Action> = Channel<Action>()

    fun clickToLogin() {
        viewModelScope.launch { dispatchAction.send(Action.RequestGoToLogin) }
    }

    fun clickToProfileSwitching() {
        viewModelScope.launch { dispatchAction.send(Action.RequestGoToProfileSwitching) }
    }

    fun clickToProfile() {
        viewModelScope.launch { dispatchAction.send(Action.RequestGoToProfile) }
    }

    fun clickToSetting() {
        viewModelScope.launch { dispatchAction.send(Action.RequestGoToSetting) }
    }

    fun clickToDevice() {
        viewModelScope.launch { dispatchAction.send(Action.RequestGoToDevice) }
    }

    fun clickToTermsOfService() {
        viewModelScope.launch { dispatchAction.send(Action.RequestGoToTermsOfService) }
    }

    fun clickToPrivacyPolicy() {
        viewModelScope.launch { dispatchAction.send(Action.RequestGoToPrivacyPolicy) }
    }

    fun clickToLicense() {
        viewModelScope.launch { dispatchAction.send(Action.RequestGoToLicense) }
    }

    fun clickToHelpCenter() {
        viewModelScope.launch { dispatchAction.send(Action.RequestGoToHelp) }
    }

    /**
     * Connectivity is checked at tap time: when offline, the user gets the network dialog instead
     * of the logout confirmation.
     */
    fun clickToLogout() {
        viewModelScope.launch {
            if (useCase.isConnected()) {
                dispatchAction.send(Action.RequestOpenConfirmToLogout)
            } else {
                dispatchAction.send(Action.RequestNetworkConnect)
            }
        }
    }

    fun clickToConfirmationVideo() {
        viewModelScope.launch { dispatchAction.send(Action.RequestGotoConfirmationVideo) }
    }

    // Handles dispatched actions, ignoring rapid repeats via throttleFirst.
    private val _action = dispatchAction.receiveAsFlow().throttleFirst().onEach { action ->
        when (action) {
            is Action.Logout -> {
                // Logout errors are swallowed without logging. Only a true result emits ToLogout;
                // false emits nothing.
                useCase.logout().catch {}.collectLatest {
                    if (it) {
                        _event.emit(Event.ToLogout)
                    }
                }
            }
            is Action.RequestGoToLogin -> {
                _event.emit(Event.ToLogin)
            }
            is Action.RequestGoToProfileSwitching -> {
                _event.emit(Event.ToProfileSwitching)
            }
            is Action.RequestGoToProfile -> {
                // The handler runs inside the sequential onEach, so a slow token check delays
                // every later action. A false result or a logged error means the tap does nothing.
                tokenUseCase.tokenChecker().catch {
                    Timber.e(it)
                }.collectLatest {
                    if (it) {
                        // The config is read only after the token check passes. A null url is
                        // still sent on to the UI.
                        val url = getConfig()?.webView?.profile
                        _event.emit(Event.ToProfile(url))
                    }
                }
            }
            is Action.RequestGoToSetting -> {
                _event.emit(Event.ToSetting)
            }
            is Action.RequestGoToDevice -> {
                tokenUseCase.tokenChecker().catch {
                    Timber.e(it)
                }.collectLatest {
                    if (it) {
                        val url = getConfig()?.webView?.deviceManagement
                        _event.emit(Event.ToDevice(url))
                    }
                }
            }
            is Action.RequestGoToTermsOfService -> {
                // Unlike help, terms and privacy emit even when the url is null.
                val url = getConfig()?.webView?.term
                _event.emit(Event.ToTermsOfService(url))
            }
            is Action.RequestGoToPrivacyPolicy -> {
                val url = getConfig()?.webView?.privacy
                _event.emit(Event.ToPrivacyPolicy(url))
            }
            is Action.RequestGoToLicense -> {
                _event.emit(Event.ToLicense)
            }
            is Action.RequestGoToHelp -> {
                val url = getConfig()?.webView?.helpCenter
                // ToHelpCenter requires a non-null url, so a missing or empty help url silently
                // drops the tap.
                if (!url.isNullOrEmpty()) {
                    _event.emit(Event.ToHelpCenter(url))
                }
            }
            is Action.RequestOpenConfirmToLogout -> {
                _event.emit(Event.ConfirmToLogout)
            }
            is Action.RequestNetworkConnect -> {
                _event.emit(Event.ShowNetworkDialog)
            }
            is Action.RequestGotoConfirmationVideo -> {
                // If there is no trial meta id, no event is emitted.
                useCase.getTrialMetaId()?.let {
                    _event.emit(Event.ToEpisode(it))
                }
            }
            is Action.RequestStatusCheck -> {
                // A failed master fetch is only logged. Only a master that is in close mode emits
                // CloseMode, and otherwise nothing is shown.
                useCase.fetchMaster().catch {
                    Timber.e("master 取得失敗")
                }.collectLatest {
                    when (isCloseMode(it)) {
                        true -> {
                            _event.emit(Event.CloseMode)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }.launchIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
        // Stops the collector so no further queued actions are processed after the view model is
        // cleared.
        _action.cancel()
    }

    // True when the current time lies within the master's close-mode viewing period.
    fun isCloseMode(master: Master): Boolean {
        val start = master.closeMode?.viewStartDate
        val end = master.closeMode?.viewEndDate
        if (start != null && end != null) {
            val currentTime = Date()
            return currentTime.isBetween(start, end)
        }
        return false
    }
}
