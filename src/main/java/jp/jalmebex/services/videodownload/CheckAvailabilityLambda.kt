/*
 * Adapts the repository availability check into a function of user id and token. The video's vuid
 * and metaId are fixed when the instance is built.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.download.DownloadAvailability
import kotlinx.coroutines.flow.Flow

internal class CheckAvailabilityLambda(
        private val service: VideoDownloadServiceImpl,
        private val vuid: String,
        private val metaId: Int
    ) : (@ParameterName(name = "userId") Int?, @ParameterName(name = "token") UserToken) -> Flow<DownloadAvailability> {
        override fun invoke(integer: Int?, token: UserToken): Flow<DownloadAvailability> {
            // A null user id is passed through unchanged, together with the token.
            return service.downloadRepository.checkAvailability(
                userId = integer,
                userToken = token,
                vuid = vuid,
                metaId = metaId
            )
        }
    }
