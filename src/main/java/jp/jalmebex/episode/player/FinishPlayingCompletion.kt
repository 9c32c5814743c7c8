/*
 * After the finish-playing flow yields, emits the CompletedAddHistory event.
 */
package jp.jalmebex.episode.player

class FinishPlayingCompletion(private val model: VideoPlayerViewModel) {
    suspend operator fun invoke(unit: Unit) {
        model._event.emit(Event.CompletedAddHistory)
    }
}
