/*
 * Builds the download sessions flow from the repository for a nullable profile id and a token,
 * adding the user device id given at construction.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.download.DownloadSessions
import kotlinx.coroutines.flow.Flow

class SyncSessionsFetcher(
    private val service: VideoDownloadServiceImpl,
    private val userDeviceId: Int
) : (Int?, UserToken) -> Flow<DownloadSessions> {

    override fun invoke(profileId: Int?, userToken: UserToken): Flow<DownloadSessions> =
        service.downloadRepository.sessions(profileId, userToken, userDeviceId)
}
