/*
 * Sends a new CheckSession action through dispatchAction.
 */
package jp.jalmebex.episode.player

internal suspend fun VideoPlayerViewModel.sendCheckSession() {
    dispatchAction.send(Action.CheckSession())
}
