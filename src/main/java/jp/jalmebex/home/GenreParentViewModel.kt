/*
 * Turns actions received on a channel into fetches through the use case and publishes each result
 * as a new immutable State. Actions are handled one at a time in viewModelScope, so a fetch's flow
 * must finish before the next action is read.
 */
package jp.jalmebex.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.homeusecase.HomeUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

class GenreParentViewModel @Inject internal constructor(
    private val useCase: HomeUseCase
) : ViewModel() {
    data class State(val attributeId: Int? = null, val canvasKey: String? = null, val error: Throwable? = null)

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    sealed class Action {
        data class GetAttribute(val attributeId: Int) : Action()
    }

    /**
     * This is a rendezvous channel by default, so send suspends until the collector below takes
     * the action.
     */
    val dispatchAction = Channel<Action>()
    private val _action = dispatchAction.receiveAsFlow().onEach { action ->
        when (action) {
            is Action.GetAttribute -> {
                useCase.fetchAttribute(action.attributeId)
                    .catch { _state.emit(State(error = it)) }
                    .collectLatest {
                        Timber.d(it.toString())
                        // Every emitted attribute overwrites the state. canvasKey is null when the
                        // result has no canvas or no canvas id; for example, id 7 becomes "7".
                        _state.emit(
                            State(
                                attributeId = action.attributeId,
                                canvasKey = it.canvas?.id?.toString()
                            )
                        )
                    }
            }
        }
    }.launchIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
        // Cancels the collecting job so that no further actions are processed.
        _action.cancel()
    }
}
