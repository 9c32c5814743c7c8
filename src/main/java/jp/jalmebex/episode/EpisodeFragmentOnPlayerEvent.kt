/*
 * Forwards a player event to the fragment's player event handler.
 */
package jp.jalmebex.episode

import jp.jalmebex.episode.player.Event

internal suspend fun EpisodeFragment.onPlayerEvent(event: Event) {
	handlePlayerEvent(event)
}
