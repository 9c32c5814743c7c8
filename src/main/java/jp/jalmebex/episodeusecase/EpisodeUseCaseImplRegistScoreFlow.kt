/*
 * Returns the repository's review-posting flow when a score may be posted.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.android.AnonymousException
import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow

internal fun EpisodeUseCaseImpl.registScoreFlow(
    canPostScore: Boolean,
    userId: Int?,
    userToken: UserToken?,
    metaId: Int,
    score: Int,
): Flow<Boolean> {
    if (canPostScore) {
        return metaReviewsRepository.postReviews(
            userId,
            userToken,
            metaId,
            score,
        )
    } else {
        // This throws when the function is called, before any flow exists, so a catch operator on
        // the returned flow never sees it.
        throw AnonymousException.AnonymousTryReviewException
    }
}
