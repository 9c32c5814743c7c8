/*
 * Converts each PlaybackMedia into one StreaksPlaybackMedia and passes it downstream, suspending
 * until the downstream collector accepts it. Id, refId and projectId are copied onto an STRMedia
 * whose sources come from StreaksParser.
 */
package jp.jalmebex.videoplayerusecase

import java.util.ArrayList

import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.subtitle.CaptionFile
import jp.jalmebex.model.playback.PlaybackMedia
import jp.jalmebex.streaks.StreaksParser
import jp.jalmebex.streaks.StreaksPlaybackMedia

import kotlinx.coroutines.flow.FlowCollector

class FetchPlaybackMediaMapCollector(
    private val downstream: FlowCollector<StreaksPlaybackMedia>,
) : FlowCollector<PlaybackMedia> {
    override suspend fun emit(value: PlaybackMedia) {
        StreaksPlaybackMedia(
            null,
            STRMedia.Builder()
                .id(value.id)
                .refId(value.refId)
                .projectId(value.projectId)
                .sources(ArrayList(StreaksParser.parse(value.sources, value.metrics, false, true)))
                .build(),
            // The first subtitles track, if any, becomes the caption file
            value.tracks?.find { it.kind == "subtitles" }?.let {
                // With null tracks or no subtitles track, the caption argument is null; otherwise
                // that track's src is the only file, under a fixed label.
                CaptionFile("字幕ガイド", arrayOf(it.src))
            },
        ).let {
            downstream.emit(it)
        }
    }
}
