/*
 * Picks the score source from a Boolean flag. When the flag is true, it fetches reviews for the
 * user and meta, with errors replaced by an empty history, and maps them through
 * MetaReviewScoreFlow. When it is false, it emits 0 at once. In both cases the caller's collector
 * gets every value.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/** スコアを取得 */
internal class ScoreFlatMapLatest(
    private val useCase: EpisodeUseCaseImpl,
    private val userId: Int?,
    private val userToken: UserToken?,
    private val metaId: Int
) {
    suspend operator fun invoke(
        collector: FlowCollector<@JvmSuppressWildcards Int>,
        value: Any?
    ) {
        // A null value throws here.
        val flow: Flow<Int> = if (value as Boolean) {
            // Repository errors become an empty ReviewHistory via ScoreCatch before
            // MetaReviewScoreFlow sees them.
            MetaReviewScoreFlow(
                useCase.metaReviewsRepository.getReviews(
                    userId,
                    userToken,
                    metaId
                ).catch { e -> ScoreCatch().invoke(this, e) }
            )
        } else {
            // No repository call happens on this path.
            flowOf(0)
        }
        collector.emitAll(flow)
    }
}
