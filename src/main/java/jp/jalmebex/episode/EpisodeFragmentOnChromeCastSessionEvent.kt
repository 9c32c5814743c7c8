/*
 * Forwards a cast session event to the fragment's cast session handler.
 */
package jp.jalmebex.episode

import jp.jalmebex.chromecastmanager.ChromeCastManager

internal suspend fun EpisodeFragment.onChromeCastSessionEvent(event: ChromeCastManager.SessionEvent) {
	handleChromeCastSessionEvent(event)
}
