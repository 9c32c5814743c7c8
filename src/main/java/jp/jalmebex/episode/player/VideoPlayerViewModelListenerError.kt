/*
 * Receives a player lifecycle listener error and returns without emitting to the collector or
 * rethrowing it.
 */
package jp.jalmebex.episode.player

import jp.melrovio.streaksplayer.enums.LifecycleEvent

import kotlinx.coroutines.flow.FlowCollector

class VideoPlayerViewModelListenerError {

    suspend operator fun invoke(collector: FlowCollector<LifecycleEvent>, e: Throwable) {
    }

}
