/*
 * Drives the splash screen: actions sent to a channel are handled one at a time in the view model
 * scope, and the results go out as one-shot events, with fetch errors kept in the state flow. A
 * fetch action combines the master settings with the stored record of earlier dialogs and picks at
 * most one dialog by a fixed priority. If no dialog applies, it emits a navigation event based on
 * the stored user token. The update actions write a changed copy of that record back through the
 * use case. Device-specific messages are matched against the tablet and Fire flags, the build
 * model and manufacturer, and the OS release.
 */
package jp.jalmebex.splash

import android.os.Build
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.DeviceService
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.java.DateFormat
import jp.jalmebex.java.isBetween
import jp.jalmebex.java.isLessThan
import jp.jalmebex.java.isMatchEitherOf
import jp.jalmebex.java.isPassedInterval
import jp.jalmebex.java.toString
import jp.jalmebex.model.announce.AnnounceBadge
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.linksets.LinkSets
import jp.jalmebex.model.master.DeviceSpecificMessages
import jp.jalmebex.model.master.Master
import jp.jalmebex.model.master.PreviousDialogAppearance
import jp.jalmebex.splashusecase.SplashUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

class SplashViewModel @Inject constructor(
    private val buildConfigResolver: BuildConfigResolver,
    internal val useCase: SplashUseCase,
    private val deviceService: DeviceService,
    private val resourceResolver: ResourceResolver

) :
    ViewModel(), LifecycleObserver {
    /**
     * These strings are compared against message status values and device category lists from the
     * master settings.
     */
    companion object {
        private const val PHONE = "phone"
        private const val TABLET = "tablet"
        private const val ANDROID = "android"
        private const val FIRE_OS = "fire_os"
        private const val BEFORE_END = "before_end"
        private const val ENDED = "ended"
        /**
         * Show count stored when a newly seen alert is recorded for the first time.
         */
        private const val FIRST_TIME = 1
    }

    /**
     * Of these fields, only error is written here, when the combined master fetch fails.
     */
    data class State(
        val error: Throwable? = null,
        val oldDateAt: String = "",
        val updateAt: String = "",
        val visibleBadge: Boolean = false,
        val saveFlag: Int = 0,
        val initShow: Boolean = true,
    )

    sealed class Event {
        object ToLogin : Event()
        /**
         * userId is 0 when the token carries no id.
         */
        data class ToProfile(val userId: Int) : Event()
        data class ShowSupportEnd(val master: Master) : Event()
        data class ShowMaintenance(val master: Master) : Event()
        data class ShowForceUpdate(val master: Master) : Event()
        data class ShowOptionalUpdate(val master: Master, val previous: PreviousDialogAppearance) :
            Event()

        data class ShowAlert(val master: Master, val previous: PreviousDialogAppearance) : Event()
        data class ShowSupportEndAnnounce(val master: Master, val previous: PreviousDialogAppearance) : Event()

        object ToMigration : Event()
    }

    sealed class Action {
        object Migration : Action()
        object FetchDialogOrLogin: Action()
        object CheckNotificationChannel : Action()
        object ToNextScreen : Action()
        data class UpdateAlertShowCount(
            val master: Master,
            val previous: PreviousDialogAppearance,
        ) : Action()
        data class UpdateOptionalVersionExpiredDays(val previous: PreviousDialogAppearance) :
            Action()
        data class UpdateLastSupportEndAnnounceDisplayedAt(val previous: PreviousDialogAppearance) :
            Action()
    }


    /**
     * Filled lazily by isCloseMode and reused on later calls. Nothing else here assigns it.
     */
    private var master: Master? = null
    /**
     * These lazy values are read from the resolver and device service once, on first use, and then
     * kept.
     */
    private val versionCode by lazy { buildConfigResolver.versionCode }
    private val isTablet by lazy { deviceService.isTablet }
    private val isFire by lazy { deviceService.isFireTablet }
    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the event. An
     * event emitted while nobody collects is dropped.
     */
    internal val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()
    internal val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    /**
     * Rendezvous channel: a send suspends until the onEach loop below takes the action, so actions
     * are handled strictly in send order.
     */
    val dispatchAction = Channel<Action>()
    /**
     * The handler runs inside onEach, so a later action waits until the current one returns. For
     * FetchDialogOrLogin, that means waiting until the combined flow completes or fails.
     */
    private val _action = dispatchAction.receiveAsFlow().onEach {
        when (it) {
            is Action.Migration -> _event.emit(Event.ToMigration)
            is Action.FetchDialogOrLogin -> {
                // combine first emits once both flows have produced a value, then again whenever
                // either changes. collectLatest cancels an unfinished handler when a newer pair
                // arrives. On failure, catch records the error and the flow ends without any
                // navigation event.
                combine(
                    useCase.fetchMaster(),
                    useCase.fetchPreviousDialogAppearance()
                ) { master, previous -> master to previous }
                    .catch { e -> _state.value = _state.value.copy(error = e) }
                    .collectLatest { (master, previous) ->
                        _event.emit(handleEvent(master, previous) ?: getNavigationEvent(useCase.getUserToken()))
                    }
            }
            is Action.CheckNotificationChannel -> {
                // Notification channels exist only from API 26, so the deletes are skipped on
                // older releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceService.deleteChannel("worker_process_id")
                    deviceService.deleteChannel(resourceResolver.getString(R.string.notification_download_channel_id_v1))
                }
            }
            is Action.ToNextScreen -> {
                // A fresh random UUID with its hyphens removed (32 hex characters) is stored
                // before navigating.
                useCase.updateDsid(UUID.randomUUID().toString().replace("-", ""))
                _event.emit(getNavigationEvent(useCase.getUserToken()))
            }
            is Action.UpdateAlertShowCount -> {
                // Same alert as recorded: the count goes up, for example from 2 to 3. A different
                // alert restarts the record with the new id and a count of 1. The id is empty when
                // the master has no alert.
                if (it.master.alert?.alertId == it.previous.alertId) {
                    useCase.updatePreviousDialogAppearance(
                        it.previous.copy(showCount = it.previous.showCount + 1)
                    )
                } else {
                    useCase.updatePreviousDialogAppearance(
                        it.previous.copy(
                            alertId = it.master.alert?.alertId ?: "",
                            showCount = FIRST_TIME
                        )
                    )
                }
            }
            is Action.UpdateOptionalVersionExpiredDays -> {
                // The stamp uses the same format later passed to isPassedInterval in
                // willShowOptionalUpdate.
                useCase.updatePreviousDialogAppearance(
                    it.previous.copy(
                        lastAlertDisplayedAt = Date().toString(
                            DateFormat.YYYYMMDDHHMMSS
                        )
                    )
                )
            }
            is Action.UpdateLastSupportEndAnnounceDisplayedAt -> {
                // Read back by willShowSupportEndAnnounce to decide whether the announce interval
                // has passed.
                useCase.updatePreviousDialogAppearance(
                    it.previous.copy(
                        lastSupportEndAnnounceDisplayedAt = Date().toString(
                            DateFormat.YYYYMMDDHHMMSS
                        )
                    )
                )
            }
        }
    }.launchIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
        // Stops the action loop, so sends made after this are no longer handled.
        _action.cancel()

    }

    /**
     * A null token leads to login. Any token leads to the profile screen, even one without an id.
     */
    internal fun getNavigationEvent(userToken: UserToken?): Event {
        return if (null != userToken) {
            Event.ToProfile(userToken.id ?: 0)
        } else {
            Event.ToLogin
        }
    }

    data class SplashContents(
        val master: Master,
        val config: AppsConfig,
        val previous: PreviousDialogAppearance,
        val linkSets: LinkSets,
        val announceBadgeList: List<AnnounceBadge>,
    )

    /**
     * Checks run in priority order and the first true one wins: support end, maintenance, forced
     * update, optional update, alert, support-end announce. If any check throws, the exception is
     * logged and null is returned, so the caller navigates instead of showing a dialog.
     */
    internal fun handleEvent(master: Master, previous: PreviousDialogAppearance): Event? {
        var event: Event? = null
        try {
            when {
                willShowSupportEnd(master) -> event = Event.ShowSupportEnd(master)
                willShowMaintenance(master) -> event = Event.ShowMaintenance(master)
                mustForceUpdate(master) -> event = Event.ShowForceUpdate(master)
                willShowOptionalUpdate(
                    master,
                    previous.lastAlertDisplayedAt
                ) -> event = Event.ShowOptionalUpdate(master, previous)
                willShowAlert(
                    master,
                    previous.alertId,
                    previous.showCount
                ) -> event = Event.ShowAlert(master, previous)
                willShowSupportEndAnnounce(
                    master,
                    previous.lastSupportEndAnnounceDisplayedAt
                ) -> event = Event.ShowSupportEndAnnounce(master, previous)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return event
    }

    /**
     * True when at least one message has status ended and matches this device.
     */
    private fun willShowSupportEnd(master: Master): Boolean {
        return master.deviceSpecificMessages?.firstOrNull {
            it.status == ENDED && isDeviceSpecified(
                it
            )
        }?.let { true } ?: false
    }

    private fun willShowMaintenance(master: Master): Boolean {
        val now = Date()
        return now.isBetween(
            master.maintenance?.viewStartDate,
            master.maintenance?.viewEndDate
        )

    }

    /**
     * With no update settings the required version is 0, so the version check fails and no forced
     * update is shown. Example: versionCode 120 and required 130 lead to a check of the update
     * view window.
     */
    private fun mustForceUpdate(master: Master): Boolean {
        if (versionCode < (master.update?.requiredDeviceVersion?.toInt() ?: 0)) {
            val now = Date()
            return now.isBetween(master.update?.viewStartDate, master.update?.viewEndDate)
        }
        return false
    }

    /**
     * An empty stamp means the dialog was never shown, so it appears as soon as the window is
     * open. Otherwise the expired-days interval must have passed since the stamp. The window used
     * is the forced-update window from master.update.
     */
    private fun willShowOptionalUpdate(master: Master, lastDisplayedAt: String): Boolean {
        val isInitial = lastDisplayedAt.isEmpty()
        val optionalDeviceVersion = master.optionalUpdate?.optionalDeviceVersion?.toInt() ?: 0
        if (versionCode < optionalDeviceVersion) {
            val now = Date()
            return now.isBetween(
                master.update?.viewStartDate,
                master.update?.viewEndDate
            ).let { isValidPeriod ->
                isValidPeriod && (isInitial || Date().isPassedInterval(
                    master.optionalUpdate?.optionalVersionExpiredDays,
                    lastDisplayedAt
                ))
            }
        }
        return false
    }

    /**
     * Empty stored id: shown whenever the window is open. Different id: a new alert, shown in the
     * window. Same id: shown while the count is below the master limit. Example: limit 3 with
     * count 2 gives true, and count 3 gives false.
     */
    fun willShowAlert(master: Master, alertId: String, showCount: Int): Boolean {
        val now = Date()
        val isValidPeriod = now.isBetween(master.alert?.viewStartDate, master.alert?.viewEndDate)
        return when {
            alertId.isEmpty() -> isValidPeriod
            isValidPeriod && alertId != master.alert?.alertId -> true
            isValidPeriod && showCount < (master.alert?.showCount?.toInt() ?: 0) -> true
            else -> false
        }
    }

    /**
     * Never shown: true if any before_end message matches this device. Shown before: the interval
     * comes from the first message in the list, which need not be the one that matched.
     */
    fun willShowSupportEndAnnounce(
        master: Master,
        lastSupportEndAnnounceDisplayedAt: String
    ): Boolean {
        val current = master.deviceSpecificMessages
        return when {
            lastSupportEndAnnounceDisplayedAt.isEmpty() -> current?.any {
                it.status == BEFORE_END && isDeviceSpecified(
                    it
                )
            } ?: false
            current?.any { it.status == BEFORE_END && isDeviceSpecified(it) } ?: false -> {
                Date().isPassedInterval(
                    current?.firstOrNull()?.intervalDays.toString(),
                    lastSupportEndAnnounceDisplayedAt
                )
            }
            else -> false
        }
    }

    /**
     * A full match needs both categories plus model and manufacturer. Otherwise the OS release
     * alone decides: it matches if it is in the listed versions or is below the threshold,
     * whatever the categories are.
     */
    private fun isDeviceSpecified(deviceSpecificMessage: DeviceSpecificMessages): Boolean {
        if (isHigherCategorySameAsDevice(deviceSpecificMessage) &&
            isLowerCategorySameAsDevice(deviceSpecificMessage) &&
            deviceSpecificMessage.device?.model?.contains(Build.MODEL) == true &&
            deviceSpecificMessage.device?.manufacture?.contains(Build.MANUFACTURER) == true
        ) return true
        return (Build.VERSION.RELEASE.isMatchEitherOf(
            deviceSpecificMessage.device?.osVersionList ?: emptyList()
        ) || Build.VERSION.RELEASE.isLessThan(
            deviceSpecificMessage.device?.osVersionLessThan ?: ""
        ))
    }

    /**
     * The tablet category needs a tablet and the phone category needs a non-tablet, so a category
     * list holding both matches any device.
     */
    private fun isHigherCategorySameAsDevice(
        deviceSpecificMessage: DeviceSpecificMessages,
    ): Boolean {
        return (deviceSpecificMessage.device?.deviceHigherCategory?.contains(TABLET) == true &&
            isTablet) ||
            (deviceSpecificMessage.device?.deviceHigherCategory?.contains(PHONE) == true &&
                !isTablet)
    }

    /**
     * The same pairing for Fire versus other Android devices, using the isFire flag.
     */
    private fun isLowerCategorySameAsDevice(
        deviceSpecificMessage: DeviceSpecificMessages,
    ): Boolean {
        return (deviceSpecificMessage.device?.deviceLowerCategory?.contains(FIRE_OS) == true &&
            isFire) ||
            (deviceSpecificMessage.device?.deviceLowerCategory?.contains(ANDROID) == true &&
                !isFire)
    }

    fun isCloseMode(): Boolean {
        // If getMaster returns null, nothing is cached and the next call tries again.
        this.master = this.master ?: useCase.getMaster()
        val start: String? = this.master?.closeMode?.viewStartDate
        val end: String? = this.master?.closeMode?.viewEndDate
        // A close-mode window needs both dates. With either date missing, close mode is off.
        return if ((start != null) && (end != null)) {
            return Date().isBetween(
                start,
                end
            )
        } else {
            false
        }
    }

    // The returned flow saves the badge when collected and emits nothing.
    suspend fun saveAnnounceBadge(
        oldDateAt: String,
        updateAt: String,
        visibleBadge: Boolean,
        initShow: Boolean,
    ): Flow<Unit> = flow {
        // Each collection of the returned flow repeats the save, and collect() waits for the use
        // case flow to finish.
        useCase.saveAnnounceBadge(oldDateAt, updateAt, visibleBadge, initShow).collect()
    }

}
