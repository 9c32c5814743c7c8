/*
 * Emits CompletedAddHistory once the history flow yields its Unit result.
 */
package jp.jalmebex.episode.player

class AddHistoryCompletion(private val model: VideoPlayerViewModel) {
    suspend operator fun invoke(unit: Unit) {
        model._event.emit(Event.CompletedAddHistory)
    }
}
