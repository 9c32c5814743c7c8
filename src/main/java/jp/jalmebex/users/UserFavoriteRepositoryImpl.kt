/*
 * Wraps a favorites web API in cold Kotlin flows. Each public method builds its request when the
 * flow is collected, makes one API call and emits a single value. Request headers always carry the
 * token's access token and id. Queries and bodies always tag the model type as "meta". Reads set
 * the datasource to "decorator". Nothing is shared between calls beyond the injected API client
 * and the three request builders.
 */
package jp.jalmebex.users

import javax.inject.Inject
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.RequestBodyProvider
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.api.UserFavoriteApi
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userfavorite.Favorites
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no mutable state, so concurrent collections of its flows do not interfere with each other.
 */
class UserFavoriteRepositoryImpl @Inject constructor(
    private val userFavoriteApi: UserFavoriteApi,
    private val queryStringProvider: QueryStringProvider,
    private val requestHeaderProvider: RequestHeaderProvider,
    private val requestBodyProvider: RequestBodyProvider,
) : UserFavoriteRepository {

    /**
     * Asks for one page of favorites sorted by "updated_at" in sortOrder. lastEvaluatedKey is
     * passed along with page, and a null userId is sent as 0.
     */
    override fun fetch(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int,
        sortOrder: String,
        withTotalCount: Boolean,
        lastEvaluatedKey: String?,
    ) = flow {
        // The call runs inside the flow builder, so nothing is requested until collection. Any
        // exception from the API reaches the collector.
        emit(
            userFavoriteApi.get(
                headers = setupRequestHeader(userToken),
                queries = queryStringProvider.QueryMapBuilder()
                    .addParameter(QueryStringProvider.QueryStringKey.USER_ID, userId ?: 0)
                    .addParameter(QueryStringProvider.QueryStringKey.PAGE, page)
                    .addParameter(QueryStringProvider.QueryStringKey.LIMIT, limit)
                    .addParameter(
                        QueryStringProvider.QueryStringKey.MODEL_TYPE,
                        "meta"
                    )
                    .addParameter(
                        QueryStringProvider.QueryStringKey.WITH_TOTAL_COUNT,
                        withTotalCount
                    )
                    .addParameter(
                        QueryStringProvider.QueryStringKey.SORT,
                        "updated_at"
                    )
                    .addParameter(
                        QueryStringProvider.QueryStringKey.ORDER,
                        sortOrder
                    )
                    .addDeviceCode()
                    .addParameter(
                        QueryStringProvider.QueryStringKey.DATASOURCE,
                        "decorator"
                    )
                    .addParameter(
                        QueryStringProvider.QueryStringKey.LAST_EVALUATED_KEY,
                        lastEvaluatedKey
                    )
                    .build()
            )
        )
    }

    /**
     * Narrows the query to modelId with page 1 and limit 1. It emits the Boolean returned by the
     * response's isFavorite() rather than the response itself.
     */
    override fun isFavorite(userId: Int?, userToken: UserToken?, modelId: Int) = flow {
        emit(
            userFavoriteApi.getDetail(
                headers = setupRequestHeader(userToken),
                queries = queryStringProvider.QueryMapBuilder()
                    .addParameter(QueryStringProvider.QueryStringKey.USER_ID, userId ?: 0)
                    .addParameter(QueryStringProvider.QueryStringKey.LIMIT, 1)
                    .addParameter(QueryStringProvider.QueryStringKey.PAGE, 1)
                    .addParameter(QueryStringProvider.QueryStringKey.MODEL_ID, modelId)
                    .addParameter(
                        QueryStringProvider.QueryStringKey.MODEL_TYPE,
                        "meta"
                    )
                    .addDeviceCode()
                    .addParameter(
                        QueryStringProvider.QueryStringKey.DATASOURCE,
                        "decorator"
                    )
                    .build()
            ).isFavorite()
        )
    }

    /**
     * Unlike the query-based reads, userId goes into the body as is, without the null-to-0
     * substitution. The flow emits only the response's isSuccessful flag, so the body is
     * discarded.
     */
    override fun add(userId: Int?, userToken: UserToken?, modelId: Int) = flow {
        emit(
            userFavoriteApi.add(
                headers = setupRequestHeader(userToken),
                body = requestBodyProvider.RequestBodyBuilder()
                    .addParameter(RequestBodyProvider.RequestBodyKey.USER_ID, userId)
                    .addParameter(
                        RequestBodyProvider.RequestBodyKey.MODEL_TYPE,
                        "meta"
                    )
                    .addParameter(RequestBodyProvider.RequestBodyKey.MODEL_ID, modelId)
                    .addAppId()
                    .addDeviceCode()
                    .build()
            ).isSuccessful
        )
    }

    /**
     * Wraps the id in a one-element list so single and bulk deletes share one request shape; for
     * example, modelId 5 is sent as "5".
     */
    override fun delete(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean> {
        return delete(userId, userToken, listOf(modelId))
    }

    /**
     * Removes several favorites in a single request and emits one Boolean for the whole batch, not
     * one per id.
     */
    override fun delete(
        userId: Int?,
        userToken: UserToken?,
        modelIds: List<Int>,
    ): Flow<Boolean> {
        // Collecting the returned flow twice sends the delete request twice.
        return flow {
            emit(
                userFavoriteApi.delete(
                    headers = setupRequestHeader(userToken),
                    body = requestBodyProvider.RequestBodyBuilder()
                        .addParameter(RequestBodyProvider.RequestBodyKey.USER_ID, userId)
                        .addParameter(
                            RequestBodyProvider.RequestBodyKey.MODEL_TYPE,
                            "meta"
                        )
                        .addParameter(
                            RequestBodyProvider.RequestBodyKey.MODEL_ID,
                            // all ids are sent in one comma-separated parameter
                            modelIds.joinToString(",")
                        )
                        .addAppId()
                        .addDeviceCode()
                        .build()
                ).isSuccessful
            )
        }
    }

    /**
     * Differs from fetch in its query. It uses the TYPE key instead of MODEL_TYPE, adds no sort,
     * order, device code or lastEvaluatedKey, and accepts a nullable limit.
     */
    override fun getFavorite(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int?,
        withTotalCount: Boolean,
    ): Flow<Favorites> {
        return flow {
            // Builds the same headers as setupRequestHeader, just written inline.
            val headerMap = requestHeaderProvider.HeaderMapBuilder()
                .addToken(userToken?.accessToken)
                .addUserId(userToken?.id)
                .build()
            val queryMap = queryStringProvider.QueryMapBuilder()
                .addParameter(QueryStringProvider.QueryStringKey.USER_ID, userId ?: 0)
                .addParameter(
                    QueryStringProvider.QueryStringKey.PAGE,
                    page
                )
                .addParameter(
                    QueryStringProvider.QueryStringKey.LIMIT,
                    limit
                )
                .addParameter(
                    QueryStringProvider.QueryStringKey.TYPE,
                    "meta"
                )
                .addParameter(
                    QueryStringProvider.QueryStringKey.DATASOURCE,
                    "decorator",
                )
                .addParameter(
                    QueryStringProvider.QueryStringKey.WITH_TOTAL_COUNT,
                    withTotalCount
                )
                .build()
            // Emits the API result unchanged as the flow's single value.
            emit(userFavoriteApi.getFavorite(headerMap, queryMap))
        }
    }

    /**
     * Used by every request except getFavorite. With a null userToken, both addToken and addUserId
     * receive null.
     */
    private fun setupRequestHeader(userToken: UserToken?): Map<String, String> =
        requestHeaderProvider.HeaderMapBuilder()
            .addToken(userToken?.accessToken)
            .addUserId(userToken?.id)
            .build()
}
