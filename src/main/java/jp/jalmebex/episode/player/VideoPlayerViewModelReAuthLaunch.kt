/*
 * Serves as a plain callback that launches a coroutine in viewModelScope to send a ReAuth action
 * into the view model's dispatch channel.
 */
package jp.jalmebex.episode.player

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class VideoPlayerViewModelReAuthLaunch(val self: VideoPlayerViewModel) : () -> Unit {
    override fun invoke() {
        self.viewModelScope.launch {
            self.dispatchAction.send(Action.ReAuth)
        }
    }
}
