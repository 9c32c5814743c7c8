/*
 * Backs a screen for choosing a closed caption setting. Actions sent to dispatchAction are passed
 * through throttleFirst and handled in order: a selection stores the chosen list entry through
 * settingUseCase, then asks the screen to go back, and a back request only asks to go back.
 * Separately, state is rebuilt whenever the stored caption or the caption list changes.
 */
package jp.jalmebex.setting.closedcaption

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.extensions.throttleFirst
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

class SettingClosedCaptionViewModel @Inject constructor(
    settingUseCase: SettingUseCase
) : ViewModel() {

    /**
     * selectedIndex is -1 when the stored caption is not in list, since it comes from indexOf.
     */
    data class State(
        val selectedIndex: Int = 0,
        val list: List<String> = emptyList()
    )

    sealed class Event {
        object GoBack : Event()
    }

    sealed class Action {
        data class ChangedClosedCaption(val index: Int) : Action()
        object RequestBack : Action()
    }

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()
    /**
     * With no replay, an event emitted while nothing collects is dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()
    /**
     * A rendezvous channel, so each send suspends until the action flow receives it.
     */
    val dispatchAction: Channel<Action> = Channel()
    private val _action: Job

    init {
        _action = dispatchAction
            .receiveAsFlow()
            .throttleFirst()
            .onEach { action ->
                when (action) {
                    is Action.ChangedClosedCaption -> {
                        // action.index must lie within the list currently held in state.
                        settingUseCase.putClosedCaption(state.value.list[action.index])
                        _event.emit(Event.GoBack)
                    }
                    Action.RequestBack -> {
                        _event.emit(Event.GoBack)
                    }
                }
            }
            .launchIn(viewModelScope)

        // Nothing is emitted until both flows have produced a value; for example, caption "en"
        // with list ["off", "en"] gives selectedIndex 1.
        combine(
            settingUseCase.getClosedCaptionAsFlow(),
            settingUseCase.getClosedCaptionList()
        ) { closedCaption, list ->
            closedCaption to list
        }.onEach { (closedCaption, list) ->
            _state.emit(
                State(
                    selectedIndex = list.indexOf(closedCaption),
                    list = list
                )
            )
        }.launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        _action.cancel()
    }
}
