/*
 * Streams the videos in the given statuses and queries again whenever the states flow emits.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.model.download.VideoDownloadStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Each number is truncated by toInt, and a new emission cancels the previous query.
 */
internal fun VideoDownloadServiceImpl.videosByState(
    stateList: List<VideoDownloadStatus>,
    states: Flow<Number>
) = states.flatMapLatest { state ->
    downloadRepository.findVideosByState(stateList, state.toInt())
}
