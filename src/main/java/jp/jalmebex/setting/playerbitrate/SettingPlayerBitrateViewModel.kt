/*
 * Backs a screen for picking the player bitrate rendition. The init block combines the stored
 * rendition with the rendition list into State. The UI sends Action values into dispatchAction,
 * where they pass through throttleFirst. A selection saves that rendition's max and min bitrate
 * through SettingUseCase, and both actions end by emitting GoBack.
 */
package jp.jalmebex.setting.playerbitrate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.extensions.throttleFirst
import jp.jalmebex.model.apps_config.Rendition
import jp.jalmebex.settingusecase.SettingUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class SettingPlayerBitrateViewModel @Inject constructor(
    settingUseCase: SettingUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    val dispatchAction = Channel<Action>()
    private val _action: Job = dispatchAction.receiveAsFlow()
        .throttleFirst()
        .onEach {
            when (it) {
                is Action.ChangedRendition -> {
                    // The index refers to the list in the current state, so it must fall inside
                    // that list or the lookup throws.
                    val rendition = state.value.list[it.index]
                    settingUseCase.putPlayerBitrate(rendition.maxBitrate, rendition.minBitrate)
                    // Event has no replay, so GoBack reaches only collectors subscribed at emit
                    // time.
                    _event.emit(Event.GoBack)
                }
                Action.RequestBack -> _event.emit(Event.GoBack)
            }
        }
        .launchIn(viewModelScope)

    init {
        // combine emits only after both flows have emitted once; selectedIndex becomes -1 when the
        // stored rendition is absent from the list.
        combine(settingUseCase.getPlayerRendition(), settingUseCase.getPlayerRenditionList()) { rendition, list ->
            rendition to list
        }
            .onEach { (rendition, list) ->
                _state.emit(
                    State(
                        selectedIndex = list.indexOf(rendition),
                        list = list,
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        _action.cancel()
    }

    /**
     * The defaults, index 0 over an empty list, hold until the first combined emission.
     */
    data class State(
        val selectedIndex: Int = 0,
        val list: List<Rendition> = emptyList(),
    )

    sealed class Event {
        object GoBack : Event()
    }

    sealed class Action {
        data class ChangedRendition(val index: Int) : Action()
        object RequestBack : Action()
    }
}
