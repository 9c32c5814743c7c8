/*
 * Bundles the episode metadata, parent and next-episode lists, download authorization and resume
 * point into a VideoDownloadTask.CombineData, passed positionally in the order received.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.model.download.DownloadAuth
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.meta.NextEpisodeMeta
import jp.jalmebex.model.meta.ParentMeta
import jp.jalmebex.model.playback.ResumePoint

internal fun combineData(
    episodeDetailMeta: EpisodeDetailMeta,
    parentMeta: List<ParentMeta>,
    nextEpisodeMeta: List<NextEpisodeMeta>,
    downloadAuth: DownloadAuth,
    resumePoint: ResumePoint,
) = VideoDownloadTask.CombineData(
    episodeDetailMeta,
    parentMeta,
    nextEpisodeMeta,
    downloadAuth,
    resumePoint
)
