/*
 * Keeps the player settings dialog's state by combining four settings flows from the use case into
 * one State, and writes the continuous-play toggle back through an action channel. The UI sends
 * Action values into dispatchAction, and a collector started at construction passes each one to
 * settingUseCase. The state holds the default State() until every source flow has emitted at least
 * once, because combine waits for all four.
 */
package jp.jalmebex.setting.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.settingusecase.SettingUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class PlayerSettingViewModel @Inject constructor(
    private val settingUseCase: SettingUseCase,
) : ViewModel() {

    data class State(
        val playerBitrate: String? = null,
        val playbackRate: String? = null,
        val isValidContinuousPlay: Boolean = false,
        val closedCaption: String? = null
    )


    sealed class Action {
        data class ChangeValidContinuousPlay(val isChecked: Boolean) : Action()
    }

    private val _state: MutableStateFlow<State> = MutableStateFlow(value = State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * The default Channel() is a rendezvous channel, so send suspends until the collector receives
     * the action.
     */
    val dispatchAction: Channel<Action> = Channel()

    /**
     * Property initializers run before init, so the action collector is already running once
     * construction finishes.
     */
    private val _action: Job = dispatchAction.receiveAsFlow()
        .onEach {
            when (it) {
                is Action.ChangeValidContinuousPlay -> {
                    settingUseCase.putValidContinuousPlay(it.isChecked)
                }
            }
        }
        .launchIn(viewModelScope)

    init {
        val isValidContinuousPlayFlow = settingUseCase.isValidContinuousPlayAsFlow()
        // Only the label strings are kept, so State holds display text rather than the setting
        // objects.
        val playbackSpeedFlow = settingUseCase.getPlaybackRateAsFlow().map { it.label }
        val playerBitrateFlow = settingUseCase.getPlayerRendition().map { it.label }
        val closeCaption = settingUseCase.getClosedCaptionAsFlow()

        combine(
            isValidContinuousPlayFlow,
            playbackSpeedFlow,
            playerBitrateFlow,
            closeCaption
        ) { isValidContinuousPlay, playbackSpeed, playerBitrate, closeCaption ->
            State(
                isValidContinuousPlay = isValidContinuousPlay,
                playbackRate = playbackSpeed,
                playerBitrate = playerBitrate,
                closedCaption = closeCaption
            )
        }.onEach {
            // StateFlow ignores a value equal to the current one, so an unchanged State is not
            // emitted again.
            _state.emit(it)
        }.launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()

        // Stops the action collector, so no setting is written after the ViewModel is cleared.
        _action.cancel()
    }
}
