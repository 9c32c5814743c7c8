/*
 * Loads the service information list on request and lets the screen save its badge dates. The
 * screen sends Action.GetAnnounce into dispatchAction. _action reads it, combines the link sets
 * with the saved badge list, and writes a whole new State each time either source emits.
 * saveAnnounceBadge writes back separately, and onCleared stops the action loop.
 */
package jp.jalmebex.announce.serviceInformation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.announceusecase.AnnounceUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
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

/**
 * The service information list: the "info" link set as rows, with the saved badge entry and the
 * newest start time the fragment compares to decide the announce badge.
 */
class ServiceInformationViewModel @Inject constructor(
    private val announceUseCase: AnnounceUseCase,
) : ViewModel() {

    /**
     * The defaults stand until the first combined emission; isCalled stays false until then, so
     * observers can tell loaded state from initial state.
     */
    data class State(
        val announceList: List<ServiceInformation> = emptyList(),
        val oldDateAt: String = "",
        val updateAt: String = "",
        val initShow: Boolean = true,
        val isCalled: Boolean = false,
    )

    sealed class Action {
        object GetAnnounce : Action()
    }

    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    /**
     * Created with the default capacity, which is rendezvous, so send suspends until _action takes
     * the action.
     */
    val dispatchAction = Channel<Action>()

    private val _action = dispatchAction.receiveAsFlow().onEach {
        when (it) {
            Action.GetAnnounce -> {
                // combine waits until both flows have emitted once, and collectLatest drops an
                // unfinished update when a newer pair arrives. onEach does not finish while this
                // collection runs, so a later GetAnnounce waits until it ends. On error, catch
                // logs it, the collection stops and state keeps its last value.
                announceUseCase.getAnnounce().combine(announceUseCase.getAnnounceBadge()) { linkSets, badgeList ->
                    linkSets to badgeList
                }.catch { e -> Timber.e(e) }.collectLatest { (linkSets, badgeList) ->
                    // As in AnnounceViewModel: the last saved badge entry, and the first link that has a start time.
                    val badge = badgeList.lastOrNull()
                    _state.emit(
                        State(
                            announceList = linkSets.links?.map { link -> ServiceInformation(link) } ?: listOf(),
                            oldDateAt = badge?.oldDateAt ?: "",
                            updateAt = linkSets.links?.firstOrNull { link -> !link.validityStartAt.isNullOrEmpty() }
                                ?.validityStartAt ?: "",
                            initShow = badge?.initShow ?: true,
                            isCalled = true,
                        )
                    )
                }
            }
        }
    }.launchIn(viewModelScope)

    fun saveAnnounceBadge(oldDate: String, updateAt: String, announceVisible: Boolean, announceVisited: Boolean) {
        viewModelScope.launch {
            // announceVisited is stored as initShow. collect() runs the save in viewModelScope, so
            // clearing the model cancels an unfinished save.
            announceUseCase.saveAnnounceBadge(
                oldDateAt = oldDate,
                updateAt = updateAt,
                visibleBadge = announceVisible,
                initShow = announceVisited,
            ).collect()
        }
    }

    override fun onCleared() {
        super.onCleared()
        _action.cancel()
    }
}
