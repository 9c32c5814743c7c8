/*
 * Relays events pushed into a channel to a shared flow that observers collect. The init block
 * starts the relay in viewModelScope, so it stops when the ViewModel is cleared.
 */
package jp.jalmebex.episode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

class EpisodeActivityViewModel @Inject constructor() : ViewModel() {

    sealed class Event {
        data class WindowFocsChanged(val hasFocus: Boolean) : Event()
        object HeadsetDisconnectedEvent : Event()
    }

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit waits
     * for current collectors, which holds back the relay.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()
    val channel = Channel<Event>()

    init {
        // Forward every event sent to the channel into the shared event flow.
        channel.receiveAsFlow().map {
            _event.emit(it)
        }.launchIn(viewModelScope)
    }
}
