/*
 * Forwards a cast manager event to the fragment's cast event handler.
 */
package jp.jalmebex.episode

import jp.jalmebex.chromecastmanager.ChromeCastManager

internal suspend fun EpisodeFragment.onChromeCastEvent(event: ChromeCastManager.Event) {
	handleChromeCastEvent(event)
}
