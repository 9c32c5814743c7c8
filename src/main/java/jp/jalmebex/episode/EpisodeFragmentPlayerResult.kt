/*
 * Asks the player to start DVR live playback, taking the auto-play flag from the selection result.
 */
package jp.jalmebex.episode

import jp.jalmebex.episode.player.Action
import jp.jalmebex.episode.player.Result

internal suspend fun EpisodeFragment.dispatchDvrLivePlay(isLive: Boolean, result: Result) {
	// The result must be Result.DvrSelected, or the cast throws before anything is sent.
	playerViewModel.dispatchAction.send(
		Action.StartDvrLivePlay(isLive, (result as Result.DvrSelected).isAutoPlay)
	)
}
