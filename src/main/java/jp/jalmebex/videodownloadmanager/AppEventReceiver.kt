/*
 * Receives app events; because Event is sealed, a when over it can be exhaustive.
 */
package jp.jalmebex.videodownloadmanager

interface AppEventReceiver {
    fun onReceive(event: Event)

    sealed class Event {
        object Connected : Event()
        object Logout : Event()
        data class FirstPlayedOffline(val metaId: Int) : Event()
    }
}
