/*
 * Contract for reading and posting a user's review score for one meta item; the user ID and token
 * may be null, but the meta ID may not.
 */
package jp.jalmebex.metareviews

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.meta_reviews.ReviewHistory

import kotlinx.coroutines.flow.Flow

interface MetaReviewsRepository {
    /**
     * レビュー評価を取得
     */
    fun getReviews(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int
    ): Flow<ReviewHistory>

    /**
     * レビュー評価を投稿
     */
    fun postReviews(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int,
        score: Int
    ): Flow<Boolean>
}
