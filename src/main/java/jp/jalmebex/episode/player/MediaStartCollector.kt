/*
 * Turns prepared media into the player's initial State. The start position comes from the
 * Action.Initialize start type and the viewModel's playAuth, which is read when this runs, so it
 * must already be set. It then picks the auto-play result, emits the State, and signals that the
 * player is prepared only for Success results.
 */
package jp.jalmebex.episode.player

import jp.jalmebex.streaks.StreaksPlaybackMedia
import timber.log.Timber

internal class MediaStartCollector(
    private val action: Action,
    private val viewModel: VideoPlayerViewModel
) {
    suspend operator fun invoke(media: StreaksPlaybackMedia) {
        Timber.d("$media")

        val initialAction = action as Action.Initialize
        val startPosition = when (initialAction.playStartType) {
            PlayStartType.DEFAULT -> 0L
            // Resume uses the caller's resumeTime when it is zero or more, and otherwise the
            // server's resumePoint. For example, resumeTime -1 with resumePoint 120 starts at 120.
            // Without seek permission, playback starts at 0.
            PlayStartType.RESUME -> {
                val playAuth = viewModel.playAuth
                if (playAuth != null && playAuth.isSeekEnabled) {
                    when {
                        initialAction.resumeTime >= 0L -> initialAction.resumeTime
                        else -> viewModel.playAuth?.resumePoint ?: 0L
                    }
                } else {
                    0L
                }
            }
            PlayStartType.OPENING_END -> {
                viewModel.playAuth?.media?.values?.openingEndPosition ?: 0L
            }
        }

        // On a start-over item's first play, a start position of zero yields DvrSelected and any
        // other position yields Success(true). In all other cases the action's own auto-play flag
        // is used.
        val isAutoPlay = if (
            viewModel.playAuth?.isStartOver == true && viewModel.isFirstPlay
        ) {
            if (startPosition == 0L) {
                Result.DvrSelected(true)
            } else {
                Result.Success(true)
            }
        } else {
            Result.Success(initialAction.isAutoPlay)
        }

        // 通知
        viewModel._state.emit(
            State(
                strMedia = media.strMedia,
                canPause = viewModel.playAuth?.isPauseEnabled == true,
                canSeek = viewModel.playAuth?.isSeekEnabled == true,
                skipPositions = viewModel.playAuth?.media?.values?.videoSkips?.let {
                    // A null start or end second becomes 0.
                    SkipPosition.Exist(
                        it.map { skip ->
                            IntRange(skip.startPositionSec ?: 0, skip.endPositionSec ?: 0)
                        }
                    )
                } ?: SkipPosition.None,
                openingEndPosition = viewModel.playAuth?.media?.values?.openingEndPosition ?: 0L,
                endingStartPosition = viewModel.playAuth?.media?.values?.endingStartPosition ?: 0L,
                startPlayPosition = startPosition,
                canStartOver = viewModel.playAuth?.isStartOver == true,
                captionFile = media.textCaption,
                result = isAutoPlay
            )
        )

        // DvrSelected reaches the UI only through the emitted State, and sendPlayerPrepared is not
        // called for it.
        if (isAutoPlay is Result.Success) {
            viewModel.sendPlayerPrepared(isAutoPlay.isAutoPlay)
        }
    }
}
