/*
 * Holds the settings screen's state and turns user actions into stored preference changes or
 * one-off navigation and dialog events. The screen sends Action values into dispatchAction, and a
 * single coroutine in viewModelScope handles them one at a time, either writing through
 * settingUseCase or emitting on event. State is built by combining twelve flows from
 * settingUseCase into one State snapshot. isPermitPush is refreshed separately whenever a Unit is
 * sent to resumeEvent. Both paths publish to the same _state, and the combined rebuild copies the
 * current isPermitPush so neither path undoes the other.
 */
package jp.jalmebex.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.android.DeviceService
import jp.jalmebex.extensions.throttleFirst
import jp.jalmebex.settingusecase.SettingUseCase
import jp.jalmebex.tokenusecase.TokenUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * 設定画面に関わるViewModel
 * */
internal class SettingViewModel @Inject constructor(
    private val settingUseCase: SettingUseCase,
    private val deviceService: DeviceService,
    private val tokenUseCase: TokenUseCase,
) : ViewModel() {
    companion object {
        /**
         * Token inside the email preferences URL template that is replaced with the active user
         * profile value when State is built.
         */
        private const val message_deliver_setting_url_place_holder = "{profile_id}"
    }

    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    /**
     * No replay and no buffer: emit suspends until every current subscriber has taken the event,
     * and an event emitted while nothing collects is dropped rather than kept for later.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * A rendezvous channel by default, so a caller's send suspends until the action coroutine
     * below receives it. receiveAsFlow hands each action to only one collector.
     */
    val dispatchAction = Channel<Action>()
    /**
     * Kept as a Job so onCleared can cancel it. Actions pass through the project's throttleFirst
     * operator. onEach then runs each action to completion before the next is taken, so a slow
     * use-case flow here holds back every later action.
     */
    private val _action: Job = dispatchAction
        .receiveAsFlow()
        .throttleFirst()
        .onEach { action ->
            when (action) {
                is Action.ChangeValidContinuousPlay -> {
                    settingUseCase.putValidContinuousPlay(action.isChecked)
                }
                is Action.ChangeValidBackgroundPlay -> {
                    settingUseCase.putValidBackgroundPlay(action.isChecked)
                }
                is Action.ChangeValidWifiOnly -> {
                    settingUseCase.putValidWifiOnly(action.isChecked)
                }
                is Action.ChangeAutoDeleteWatched -> {
                    settingUseCase.putCanAutoDeleteWatched(action.isChecked)
                }
                is Action.DeleteAllHistory -> {
                    // collect with no body waits for the deletion flow to finish. An error is
                    // logged and swallowed, so the action coroutine keeps running.
                    settingUseCase.deleteAllSearchHistory()
                        .catch { Timber.e(it) }
                        .collect()
                }
                Action.RequestGoToDownloadManagement -> {
                    tokenUseCase.tokenChecker()
                        .catch {
                            Timber.e(it)
                        }
                        .collectLatest {
                            // Navigation happens only for true values; false gives no event at
                            // all. collectLatest cancels handling of an earlier value when a newer
                            // one arrives. The URL is read from the state at that moment and is
                            // null if the combined state has not emitted yet.
                            if (it) {
                                _event.emit(Event.GoToDownloadManagement(state.value.downloadManagementUrl))
                            }
                        }
                }
                Action.RequestGoToPlaybackRate -> {
                    _event.emit(Event.GoToPlaybackRate)
                }
                Action.RequestGoToPlayerBitrate -> {
                    _event.emit(Event.GoToPlayerBitrate)
                }
                Action.RequestGoToClosedCaption -> {
                    _event.emit(Event.GoToClosedCaption)
                }
                Action.RequestGoToDownloadBitrate -> {
                    _event.emit(Event.GoToDownloadBitrate)
                }
                Action.RequestGoToMessageSetting -> {
                    // The URL already has the profile placeholder substituted by the combine block
                    // in init.
                    _event.emit(Event.GoToMessageSetting(state.value.emailPreferencesUrl))
                }
                Action.RequestOpenAllDeleteDialog -> {
                    _event.emit(Event.OpenAllDeleteDialog)
                }
                Action.RequestOpenSearchResultDeleteDialog -> {
                    _event.emit(Event.OpenSearchResultDeleteDialog)
                }
                Action.RequestGoBack -> {
                    _event.emit(Event.GoBack)
                }
            }
        }
        .launchIn(viewModelScope)

    /**
     * Sent to by the screen on resume. Notification permission is reread here rather than kept
     * among the combined flows.
     */
    val resumeEvent = Channel<Unit>()
    init {
        // map is used only for its side effect: each received Unit copies the current state with a
        // fresh isPermitPush value.
        resumeEvent.receiveAsFlow()
            .map {
                _state.emit(
                    _state.value.copy(
                        isPermitPush = deviceService.isNotificationPermitted
                    )
                )
            }
            .launchIn(viewModelScope)

        // With twelve sources the array form of combine is used, so values arrive untyped and are
        // read by position. The index in each cast below must match the argument order here, or
        // the cast throws. Nothing is emitted until every source has produced at least one value,
        // and after that any source change rebuilds the whole State.
        combine(
            settingUseCase.isValidContinuousPlayAsFlow(),
            settingUseCase.isValidBackgroundPlayAsFlow(),
            settingUseCase.isValidWifiOnlyAsFlow(),
            settingUseCase.canAutoDeleteWatchedAsFlow(),
            settingUseCase.getPlaybackRateAsFlow().map { it.label },
            settingUseCase.getPlayerRendition().map { it.label },
            settingUseCase.getDownloadRendition().map { it.label },
            settingUseCase.getDownloadManagement(),
            settingUseCase.getEmailPreferences(),
            settingUseCase.getActiveUserProfile(),
            settingUseCase.isLoggedIn(),
            settingUseCase.getClosedCaptionAsFlow(),
        ) {
            // For example, a template "a/{profile_id}/b" with profile value "p1" yields "a/p1/b".
            // isPermitPush is carried over from the current state, and isDownloadSupported is
            // asked again on every rebuild.
            State(
                isValidContinuousPlay = it[0] as Boolean,
                isValidBackgroundPlay = it[1] as Boolean,
                isValidWifiOnly = it[2] as Boolean,
                canAutoDeleteWatched = it[3] as Boolean,
                playbackRate = it[4] as String,
                playerBitrate = it[5] as String,
                downloadBitrate = it[6] as String,
                downloadManagementUrl = it[7] as String,
                emailPreferencesUrl = (it[8] as String)
                    .replace(message_deliver_setting_url_place_holder, it[9] as String),
                isLoggedIn = it[10] as Boolean,
                closedCaption = it[11] as String,
                isPermitPush = _state.value.isPermitPush,
                isDownloadSupported = deviceService.isDownloadSupported()
            )
        }.onEach {
            Timber.d("state: $it")
            _state.emit(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Nullable strings stay null and flags stay false until the first combined emission replaces
     * this default instance.
     */
    data class State(
        val playerBitrate: String? = null, // 視聴画質設定
        val playbackRate: String? = null, // 再生速度設定
        val isValidContinuousPlay: Boolean = false,
        val closedCaption: String? = null, // 字幕設定
        val isValidBackgroundPlay: Boolean = false,
        val isPermitPush: Boolean = false,
        val downloadBitrate: String? = null, // ダウンロード画質設定
        val isValidWifiOnly: Boolean = false,
        val canAutoDeleteWatched: Boolean = false, // 視聴済みのコンテンツの自動削除
        val downloadManagementUrl: String? = null, // ダウンロード管理
        val emailPreferencesUrl: String? = null,
        val isLoggedIn: Boolean = false,
        val isDownloadSupported: Boolean = false,
    )

    /**
     * One-off instructions for the screen. The two URL-carrying cases pass state values that may
     * still be null.
     */
    sealed class Event {
        data class GoToDownloadManagement(
            val url: String?
        ) : Event()

        object GoToPlaybackRate : Event()

        object GoToPlayerBitrate : Event()

        object GoToClosedCaption : Event()

        object GoToDownloadBitrate : Event()

        data class GoToMessageSetting(
            val url: String?
        ) : Event()

        object OpenAllDeleteDialog : Event()

        object OpenSearchResultDeleteDialog : Event()

        object GoBack : Event()
    }

    /**
     * Inputs from the screen. The Change cases carry the new switch value to store, and
     * DeleteAllHistory deletes search history. Most Request cases only produce the matching Event,
     * while RequestGoToDownloadManagement first goes through the token check.
     */
    sealed class Action {
        data class ChangeValidContinuousPlay(
            val isChecked: Boolean
        ) : Action()

        data class ChangeValidBackgroundPlay(
            val isChecked: Boolean
        ) : Action()

        data class ChangeValidWifiOnly(
            val isChecked: Boolean
        ) : Action()

        data class ChangeAutoDeleteWatched(
            val isChecked: Boolean
        ) : Action()

        object DeleteAllHistory : Action()

        object RequestGoToDownloadManagement : Action()

        object RequestGoToPlaybackRate : Action()

        object RequestGoToPlayerBitrate : Action()

        object RequestGoToClosedCaption : Action()

        object RequestGoToDownloadBitrate : Action()

        object RequestGoToMessageSetting : Action()

        object RequestOpenAllDeleteDialog : Action()

        object RequestOpenSearchResultDeleteDialog : Action()

        object RequestGoBack : Action()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops action handling. The collectors started in init end when viewModelScope is
        // cancelled.
        _action.cancel()
    }
}
