/*
 * Reports a player settings failure through the view model's sendError.
 */
package jp.jalmebex.episode.player

class VideoPlayerViewModelSettingError(private val self: VideoPlayerViewModel) {

    suspend operator fun invoke() {
        self.sendError(Result.Error.PlayerSettingFailed)
    }

}
