/*
 * Turns actions sent into a channel into announcement screen state and one-shot advertising URL
 * events. Actions are read as a flow in viewModelScope: GetAnnounce combines announcements with
 * stored badge records into a new State, and GetAdvertiseUrl emits an Event with the URL.
 * saveAnnounceBadge stores badge fields separately, and onCleared cancels the action job.
 */
package jp.jalmebex.announce

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.announceusecase.AnnounceUseCase
import jp.jalmebex.java.DateFormat
import jp.jalmebex.java.toDate
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class AnnounceViewModel @Inject constructor(
    private val announceUseCase: AnnounceUseCase,
) : ViewModel() {

    /**
     * saveFlag rises by one on every emitted State, so each emission differs even when the other
     * fields are equal.
     */
    data class State(
        val announceList: List<AnnounceData> = emptyList(),
        val oldDateAt: String = "",
        val updateAt: String = "",
        val visibleBadge: Boolean = false,
        val initShow: Boolean = true,
        val saveFlag: Int = 0,
    )

    sealed class Event {
        data class AdvertiseUrl(val url: String) : Event()
    }

    sealed class Action {
        object GetAnnounce : Action()
        data class GetAdvertiseUrl(val advertiseId: Int) : Action()
    }

    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until the action flow takes the action.
     */
    val dispatchAction = Channel<Action>()
    /**
     * Each action is handled inside onEach, so the next action is read only after the inner
     * collection for the current one finishes.
     */
    private val _action = dispatchAction.receiveAsFlow().onEach {
        when (it) {
            Action.GetAnnounce -> {
                announceUseCase.getAnnounce().combine(announceUseCase.getAnnounceBadge()) { linkSets, badgeList ->
                    linkSets to badgeList
                }.catch { e -> Timber.e(e) }.collectLatest {
                    val linkSets = it.first; val badgeList = it.second
                    // Only the last stored badge is used; with an empty list, oldDateAt is null
                    // and initShow falls back to true.
                    val badge = badgeList.lastOrNull()
                    val oldDateAt = badge?.oldDateAt
                    // This takes the start date of the first link that has one, in list order.
                    val updateAt =
                        linkSets.links?.firstOrNull { !it.validityStartAt.isNullOrEmpty() }?.validityStartAt
                    // Blank, missing or unparseable dates become 0L. For example, with no saved
                    // date (0) and a start date that parses, visibleBadge is true; with no start
                    // date, newUpgTime is 0 and the badge stays hidden.
                    val oldUpgTime = oldDateAt?.let {
                        if (it.isNotBlank()) {
                            it.toDate(DateFormat.YYYYMMDDHHMMSS)?.time ?: 0L
                        } else 0L
                    } ?: 0L
                    val newUpgTime = updateAt?.let { it.toDate(DateFormat.YYYYMMDDHHMMSS)?.time }
                        ?: 0L
                    val announceList = linkSets.links?.map { AnnounceData(it) } ?: listOf()
                    _state.emit(
                        State(
                            announceList = announceList,
                            oldDateAt = oldDateAt ?: "",
                            updateAt = updateAt ?: "",
                            // Badge shows when the newest announcement starts after the last saved date
                            visibleBadge = oldUpgTime < newUpgTime,
                            initShow = badge?.initShow ?: true,
                            saveFlag = _state.value.saveFlag + 1,
                        )
                    )
                }
            }
            is Action.GetAdvertiseUrl -> {
                // Errors are only logged, so no event is emitted; a null url is sent as an empty
                // string.
                announceUseCase.getAdvertisingUrl(it.advertiseId).catch {
                    Timber.e("catch error: $it")
                }.collectLatest { advertising ->
                    _event.emit(Event.AdvertiseUrl(advertising.url.orEmpty()))
                }
            }
        }
    }.launchIn(viewModelScope)

    fun saveAnnounceBadge(
        oldDateAt: String,
        updateAt: String,
        visibleBadge: Boolean,
        initShow: Boolean,
    ) {
        viewModelScope.launch {
            // The returned flow is collected only to run the save; its values are discarded.
            announceUseCase.saveAnnounceBadge(
                oldDateAt = oldDateAt,
                updateAt = updateAt,
                visibleBadge = visibleBadge,
                initShow = initShow,
            ).collect()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the job that reads dispatchAction, stopping any announcement collection still
        // running.
        _action.cancel()
    }
}
