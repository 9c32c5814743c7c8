/*
 * Chooses which flow to forward to the collector from a pair shaped like AddHistoryCombiner's
 * result, with the play flag first and has-sources second. A single Unit is emitted when the flag
 * is false, or when sources exist and the use case reports no connection. Otherwise the viewing
 * history repository's add call is forwarded, using the values captured in the constructor.
 */
package jp.jalmebex.videoplayerusecase

import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class AddHistoryFlatMapLatest(
    private val useCase: VideoPlayerUseCaseImpl,
    private val userToken: UserToken?,
    private val userId: Int?,
    private val metaId: Int,
    private val leadSeasonId: Int,
    private val viewingDeviceId: String?,
    private val psid: String?,
    private val currentPosition: Int,
    private val isReachedToEnd: Boolean
) {
    operator suspend fun invoke(
        collector: FlowCollector<Unit>,
        pair: Pair<Boolean, Boolean>
    ) = collector.emitAll(
        if (!pair.first) {
            flowOf(Unit)
        } else {
            // With local sources, the history is only sent while connected
            if (pair.second && useCase.isNotConnected()) {
                flowOf(Unit)
            } else {
                // 視聴履歴用APIを呼び出す
                useCase.viewingHistoryRepository.addViewingHistory(
                    userToken,
                    userId ?: 0,
                    metaId,
                    leadSeasonId,
                    viewingDeviceId,
                    psid,
                    currentPosition,
                    isReachedToEnd
                )
            }
        }
    )
}
