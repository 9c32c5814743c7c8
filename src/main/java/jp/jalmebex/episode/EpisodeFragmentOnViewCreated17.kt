package jp.jalmebex.episode

import jp.jalmebex.chromecastmanager.ChromeCastManager

/**
 * Every cast session event is forwarded to the session handler unchanged.
 */
private suspend fun EpisodeFragment.onChromeCastSessionEvent(event: ChromeCastManager.SessionEvent) {
	handleChromeCastSessionEvent(event)
}
