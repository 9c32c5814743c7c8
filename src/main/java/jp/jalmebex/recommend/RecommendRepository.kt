/*
 * Contract for fetching recommendation results as Flows of Recommend, with a plain paged fetch and
 * a variant that also takes a recommendKey.
 */
package jp.jalmebex.recommend

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.recommend.Recommend

import kotlinx.coroutines.flow.Flow

interface RecommendRepository {

    fun fetchMetas(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int?,
        withTotalCount: Boolean
    ): Flow<Recommend>

    /**
     * Shares fetchMetas' paging parameters, with recommendKey as the one addition.
     */
    fun fetchRelatedWithLastWatchMetas(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int?,
        withTotalCount: Boolean,
        recommendKey: String
    ): Flow<Recommend>
}
