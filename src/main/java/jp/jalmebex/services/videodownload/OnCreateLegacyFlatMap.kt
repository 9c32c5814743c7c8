/*
 * Switches on the copy-completed flag: true emits null, and false streams the videos from
 * findLegacyVideos.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.android.DownloadVideo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

internal fun VideoDownloadServiceImpl.legacyVideosAfter(
    flags: Flow<Boolean>
): Flow<List<DownloadVideo>?> = flags.flatMapLatest { done ->
    if (done) {
        // Null here marks that no copy is needed.
        flowOf<List<DownloadVideo>?>(null)
    } else {
        findLegacyVideos()
    }
}
