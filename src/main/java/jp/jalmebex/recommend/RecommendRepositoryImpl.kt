/*
 * Turns each repository call into exactly one recommendation API request wrapped in a cold Flow
 * that emits a single Recommend. Nothing is sent until the Flow is collected, and collecting it
 * again repeats the request. Each method builds headers from userToken through
 * RequestHeaderProvider's builder, then builds query parameters through QueryStringProvider's
 * builder, and passes both to RecommendApi. Any exception thrown by the API call surfaces to the
 * collector, because nothing here catches it.
 */
package jp.jalmebex.recommend

import javax.inject.Inject

import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.QueryStringProvider.QueryStringKey
import jp.jalmebex.api.RecommendApi
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.recommend.Recommend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RecommendRepositoryImpl
@Inject
constructor(
    private val recommendApi: RecommendApi,
    private val requestHeaderProvider: RequestHeaderProvider,
    private val queryStringProvider: QueryStringProvider
) : RecommendRepository {
    override fun fetchMetas(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int?,
        withTotalCount: Boolean
    ): Flow<Recommend> = flow {
        // A null userToken passes null to addToken and addUserId. A null userId is sent as USER_ID
        // 0, so anonymous calls still carry that parameter.
        emit(
            recommendApi.getRecommendMetas(
                headers = requestHeaderProvider.HeaderMapBuilder()
                    .addToken(userToken?.accessToken)
                    .addUserId(userToken?.id)
                    .build(),
                queries = queryStringProvider.QueryMapBuilder()
                    .addParameter(QueryStringKey.USER_ID, userId ?: 0)
                    .addParameter(QueryStringKey.PAGE, page)
                    .addParameter(QueryStringKey.LIMIT, limit)
                    .addParameter(QueryStringKey.WITH_TOTAL_COUNT, withTotalCount)
                    .addDataSource()
                    .build()
            )
        )
    }

    override fun fetchRelatedWithLastWatchMetas(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int?,
        withTotalCount: Boolean,
        recommendKey: String
    ): Flow<Recommend> = flow {
        // Uses the same headers and paging queries as fetchMetas, and also adds recommendKey and
        // the app id and device code queries.
        emit(
            recommendApi.getRelatedWithLastWatchMetas(
                headers = requestHeaderProvider.HeaderMapBuilder()
                    .addToken(userToken?.accessToken)
                    .addUserId(userToken?.id)
                    .build(),
                queries = queryStringProvider.QueryMapBuilder()
                    .addParameter(QueryStringKey.USER_ID, userId ?: 0)
                    .addParameter(QueryStringKey.RECOMMEND_KEY, recommendKey)
                    .addParameter(QueryStringKey.PAGE, page)
                    .addParameter(QueryStringKey.LIMIT, limit)
                    .addParameter(QueryStringKey.WITH_TOTAL_COUNT, withTotalCount)
                    .addAppId()
                    .addDeviceCode()
                    .addDataSource()
                    .build()
            )
        )
    }

    companion object {
        private const val RECOMMEND_KEY = "related_metas_with_last_watch_metas"
    }
}
