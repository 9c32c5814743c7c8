/*
 * Turns a Boolean into a stream of Session values: true forwards everything the repository's
 * closeSession flow emits for the stored token and session id, false emits one null; its shape
 * fits a transform lambda with a FlowCollector receiver.
 */
package jp.jalmebex.videoplayerusecase

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.playback.Session
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class CloseSessionFlatMapLatest(
    private val useCase: VideoPlayerUseCaseImpl,
    private val userToken: UserToken?,
    private val playbackSessionId: String,
) : suspend (FlowCollector<Session?>, Boolean) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Session?>,
        value: Boolean,
    ) = when (value) {
        true -> useCase.playbackRepository.closeSession(userToken, playbackSessionId)
        // A single null, rather than an empty flow, still gives the collector a value for each
        // false input.
        false -> flowOf(null)
    }.let {
        collector.emitAll(it)
    }
}
