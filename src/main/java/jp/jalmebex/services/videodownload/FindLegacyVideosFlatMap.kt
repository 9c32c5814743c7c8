/*
 * Maps each profile to the legacy videos, each tagged with that profile's id, or to an empty list
 * when the profile is null.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.model.userme.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

internal fun VideoDownloadServiceImpl.legacyVideosFlow(
    profiles: Flow<Profile?>
) = profiles.flatMapLatest { profile ->
        if (profile != null) {
            // flatMapLatest cancels the previous profile's query when a new profile arrives, so
            // videos are never tagged with an outdated id.
            downloadRepository.findLegacyVideos().transformLatest { videos ->
                emit(videos.map { video ->
                    video.copy(profileId = profile.id)
                })
            }
        } else {
            flowOf(emptyList())
        }
    }
