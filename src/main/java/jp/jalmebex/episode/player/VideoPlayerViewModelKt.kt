/*
 * Turns the player's listener callbacks into a cold Flow of lifecycle events. Collecting the flow
 * registers one listener, and each lifecycle callback is forwarded through trySend. Cancelling or
 * closing the flow removes that listener again. A player error ends the flow with the exception as
 * its cause, or normally if the error is null.
 */
@file:JvmName("VideoPlayerViewModelKt")

package jp.jalmebex.episode.player

import com.google.android.exoplayer2.StreaksExoPlaybackException
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.player.STRPlayBackController
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

// Emits the player's lifecycle events until the flow is closed; a player error closes it.
fun STRPlayBackController.addLifecycleEventAsFlow(): Flow<LifecycleEvent?> = callbackFlow {
    val playerListener = object : WrappedSTRPlayerListener() {
        override fun onReceiveLifecycleEvent(event: LifecycleEvent?) {
            trySend(event)
        }

        override fun onPlayerError(e: StreaksExoPlaybackException?) {
            e?.printStackTrace()
            Timber.e("onPlayerError :$e")
            close(e)
        }
    }
    addPlayerListener(playerListener)
    // awaitClose keeps the producer suspended until the flow closes; without it callbackFlow fails
    // and the listener would never be removed.
    awaitClose { removePlayerListener(playerListener) }
}
