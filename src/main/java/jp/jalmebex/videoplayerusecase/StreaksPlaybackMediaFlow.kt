/*
 * Adapts a flow of PlaybackMedia into a flow of StreaksPlaybackMedia for the player. Each upstream
 * item is parsed into player sources through StreaksParser using impl's save-mode setting, then
 * wrapped in an STRMedia built from the item's ids. It is also paired with a caption file taken
 * from its tracks. Every collect of this flow starts a fresh collection of the upstream flow.
 */
package jp.jalmebex.videoplayerusecase

import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.subtitle.CaptionFile
import jp.jalmebex.model.playback.PlaybackMedia
import jp.jalmebex.streaks.StreaksParser
import jp.jalmebex.streaks.StreaksPlaybackMedia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StreaksPlaybackMediaFlow(
    private val flow: Flow<PlaybackMedia>,
    private val impl: VideoPlayerUseCaseImpl
) : Flow<StreaksPlaybackMedia> {

    override suspend fun collect(collector: FlowCollector<StreaksPlaybackMedia>) {
        // isSaveMode is read for each item, so a change applies to the next media emitted.
        flow.collect { playbackMedia ->
            val sources = StreaksParser.parse(
                playbackMedia.sources,
                playbackMedia.metrics,
                impl.isSaveMode(),
                true
            ).toMutableList().apply {
                // The second source is played with security level 3
                getOrNull(1)?.apply { securityLevel = 3 }
            }
            // The caption argument is null when tracks is null or no track has kind "subtitles".
            collector.emit(StreaksPlaybackMedia(
                null,
                STRMedia.Builder()
                    .id(playbackMedia.id)
                    .refId(playbackMedia.refId)
                    .projectId(playbackMedia.projectId)
                    .sources(sources)
                    .build(),
                playbackMedia.tracks
                    ?.firstOrNull { it.kind == "subtitles" }
                    ?.run {
                        // Only the first subtitle track's src is used, under a fixed label.
                        CaptionFile(
                            "字幕ガイド",
                            arrayOf(src)
                        )
                    }
            ))
        }
    }
}
