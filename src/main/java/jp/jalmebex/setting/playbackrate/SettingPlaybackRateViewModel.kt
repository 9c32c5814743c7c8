/*
 * Backs the playback-rate settings screen. The init block combines the stored rate with the list
 * of choices into State. UI actions sent through dispatchAction are throttled and handled one at a
 * time in viewModelScope. Choosing an entry reads it from the current State, saves its rate
 * through SettingUseCase and emits GoBack, while RequestBack only emits GoBack.
 */
package jp.jalmebex.setting.playbackrate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.extensions.throttleFirst
import jp.jalmebex.model.apps_config.PlaybackRate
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

/**
 * 再生速度設定ViewModel
 */
class SettingPlaybackRateViewModel @Inject constructor(
    settingUseCase: SettingUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * With no replay or buffer, a GoBack emitted while nothing collects is dropped, and emit
     * suspends until active collectors take it.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    val dispatchAction = Channel<Action>()

    private val _action: Job = dispatchAction.receiveAsFlow()
        .throttleFirst()
        .onEach { action ->
            when (action) {
                is Action.ChangedPlaybackRate -> {
                    // The index refers to the list in the latest State, so it must arrive after
                    // that list is loaded; an index outside it throws.
                    val selected = state.value.list[action.index]
                    settingUseCase.putPlaybackRate(selected.rate)
                    _event.emit(Event.GoBack)
                }
                Action.RequestBack -> _event.emit(Event.GoBack)
            }
        }
        .launchIn(viewModelScope)

    init {
        // State is re-emitted whenever either the stored rate or the list changes; selectedIndex
        // becomes -1 when the rate is not in the list.
        combine(
            settingUseCase.getPlaybackRateAsFlow(),
            settingUseCase.getPlaybackRateList(),
        ) { rate, list ->
            rate to list
        }
            .onEach { (rate, list) ->
                _state.emit(
                    State(
                        selectedIndex = list.indexOf(rate),
                        list = list
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        _action.cancel()
    }

    data class State(
        val selectedIndex: Int = 0,
        val list: List<PlaybackRate> = emptyList(),
    )

    sealed class Action {
        data class ChangedPlaybackRate(val index: Int) : Action()
        object RequestBack : Action()
    }

    sealed class Event {
        object GoBack : Event()
    }
}
