/*
 * Maps a flow of optional DownloadVideo values to their PlayAuth by wrapping each downstream
 * collector in AuthMapCollector; the upstream is only collected once collect is called.
 */
package jp.jalmebex.videoplayerusecase

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.playback.PlayAuth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthMapFlow(
    private val upstream: Flow<DownloadVideo?>
) : Flow<PlayAuth?> {
    override suspend fun collect(collector: FlowCollector<PlayAuth?>) =
        upstream.collect(AuthMapCollector(collector))
}
