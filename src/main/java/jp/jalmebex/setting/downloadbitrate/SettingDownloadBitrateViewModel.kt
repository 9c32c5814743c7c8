/*
 * Backs a screen for choosing the download quality: it exposes the available renditions and the
 * current choice as state, and turns user actions into a stored bitrate range plus a
 * back-navigation event. Actions arrive through a channel and are handled by one coroutine in
 * viewModelScope. The init block separately keeps the state in step with the use case's current
 * rendition and rendition list.
 */
package jp.jalmebex.setting.downloadbitrate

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

/**
 * 設定ダウンロード画質設定画面ViewModel
 */
class SettingDownloadBitrateViewModel @Inject constructor(
    settingUseCase: SettingUseCase
) : ViewModel() {
    /** 画質設定 */
    data class State(
        val selectedIndex: Int = 0,
        val list: List<Rendition> = emptyList()
    )

    sealed class Action {
        data class ChangedRendition(val index: Int) : Action()
        object RequestBack : Action()
    }

    sealed class Event {
        object GoBack : Event()
    }

    /**
     * The channel is unbuffered, so send suspends until the action coroutine receives it.
     */
    val dispatchAction = Channel<Action>()

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /** Actionのdispatcher */
    private val _action: Job = dispatchAction
        .receiveAsFlow()
        .throttleFirst()
        .onEach {
            when (it) {
                is Action.ChangedRendition -> {
                    // The index must lie within the list last set by init, or this lookup throws.
                    val drmItem = _state.value.list[it.index]
                    settingUseCase.putDownloadBitrate(
                        max = drmItem.maxBitrate,
                        min = drmItem.minBitrate
                    )

                    // Navigation is emitted only after the bitrate range has been stored.
                    _event.emit(Event.GoBack)
                }
                Action.RequestBack -> _event.emit(Event.GoBack)
            }
        }
        .launchIn(viewModelScope)

    init {
        // Emits once both sources have produced a value, then on every change; indexOf gives -1
        // when the selected rendition is not in the list.
        combine(
            settingUseCase.getDownloadRendition(),
            settingUseCase.getDownloadRenditionList()
        ) { item, list -> Pair(item, list) }.onEach { (selectedItem, listItem) ->
            _state.emit(
                State(
                    listItem.indexOf(selectedItem),
                    listItem
                )
            )
        }.launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        _action.cancel()
    }
}
