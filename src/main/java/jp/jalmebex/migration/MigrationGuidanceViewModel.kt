/*
 * Turns actions sent by the UI through a channel into screen state and one-shot events for a
 * migration guidance screen. Actions are read as a flow, passed through throttleFirst and handled
 * in order on viewModelScope. GetMessage collects messages from the migration use case, keeps the
 * transfer URL and publishes the title and text as State. StartMigration then reads that kept URL,
 * so it can only open a browser after GetMessage has delivered a non-blank URL.
 */
package jp.jalmebex.migration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.jalmebex.extensions.throttleFirst
import jp.jalmebex.migrationusecase.MigrationUseCase
import jp.jalmebex.tokenusecase.TokenUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MigrationGuidanceViewModel @Inject constructor(
    private val migrationUseCase: MigrationUseCase,
    private val tokenUseCase: TokenUseCase
) : ViewModel() {

    /**
     * Only GetMessage sets this. It is null until a message arrives and becomes null again if a
     * message has no first component.
     */
    private var transferURL: String? = null


    data class State(
        val title: String = "",
        val text: String = "",
        val isLoading: Boolean = false
    )

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()


    sealed class Event {
        object GetTextError: Event()
        data class MigrationError(val error: String): Event()
        object ChildrenProfileError: Event()
        data class OpenChrome(val url: String): Event()
    }

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()


    sealed class Action {
        object GetMessage : Action()
        object StartMigration: Action()
    }

    /**
     * This is a rendezvous channel, so send suspends until the action flow receives the action.
     */
    val dispatchAction = Channel<Action>()

    @OptIn(ExperimentalCoroutinesApi::class)
    private val _action: Job = dispatchAction
        .receiveAsFlow()
        .throttleFirst()
        .onEach {
            when (it) {
                is Action.GetMessage -> {
                    // Each message replaces the whole State, which resets isLoading to false.
                    // Missing fields fall back to empty strings, and text lines are joined with
                    // newlines, so [a, b] becomes "a\nb".
                    migrationUseCase.getMessages().collectLatest { message ->
                        transferURL = message.component1()?.eolTransferURL
                        _state.emit(
                            State(
                                message.component1()?.title ?: "",
                                message.component1()?.textsForDefault?.joinToString("\n") ?: ""
                            )
                        )
                    }
                }
                is Action.StartMigration -> {
                    val url = transferURL ?: ""
                    Timber.d("start Migration to $transferURL")
                    // A missing or blank URL, for example before any GetMessage, emits
                    // MigrationError with an empty message instead of OpenChrome.
                    if(url.isNotBlank() ) {
                        _event.emit(Event.OpenChrome(url))
                    }else{
                        _event.emit(Event.MigrationError(""))
                    }
                }
            }
        }
        .launchIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
        _action.cancel()
    }

    companion object {
        private const val KDDI_CONTRACT = 9
    }

    /**
     * Replaces every "{ST}" in url with token. With doCheckToken it launches a separate coroutine
     * and returns at once, emitting OpenChrome for each value tokenChecker emits. If the check
     * fails, it only logs and emits nothing.
     */
    private suspend fun openChromeByUrl(url: String, token: String, doCheckToken: Boolean) {
        if (doCheckToken) {
            viewModelScope.launch {
                tokenUseCase.tokenChecker()
                    .catch {
                        Timber.e("TopActivity トークンチェック失敗 $it")
                    }
                    .collectLatest {
                        Timber.d("TopActivity トークンチェック成功")
                        _event.emit(Event.OpenChrome(url.replace("{ST}", token)))
                    }
            }
        } else {
            _event.emit(Event.OpenChrome(url.replace("{ST}", token)))
        }
    }
}
