/*
 * Wraps a PlaybackMedia flow as a StreaksPlaybackMedia flow: nothing runs until collect, which
 * then collects the source and routes every item through FetchPlaybackMediaMapCollector.
 */
package jp.jalmebex.videoplayerusecase

import jp.jalmebex.model.playback.PlaybackMedia
import jp.jalmebex.streaks.StreaksPlaybackMedia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchPlaybackMediaMap(
    private val source: Flow<PlaybackMedia>,
) : Flow<StreaksPlaybackMedia> {
    override suspend fun collect(
        collector: FlowCollector<StreaksPlaybackMedia>,
    ) {
        source.collect(FetchPlaybackMediaMapCollector(collector))
    }
}
