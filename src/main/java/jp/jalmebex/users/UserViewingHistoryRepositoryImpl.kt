/*
 * Wraps the viewing-history API in cold Flows. Each of the three methods builds its request inside
 * flow {}, so no network call happens until a collector starts, and every new collection repeats
 * the call. Each request first builds the same header map from the optional user token, using its
 * access token and id. It then assembles query parameters or a request body through the injected
 * provider builders. The fetch emits the History the API returns, the add emits Unit once the call
 * returns, and the delete emits only the response's success flag. Nothing here catches exceptions
 * from the API calls, so they reach the collector.
 */
package jp.jalmebex.users

import javax.inject.Inject

import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.RequestBodyProvider
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.api.UserViewingHistoryApi
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.history.History

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserViewingHistoryRepositoryImpl @Inject constructor(
    private val userViewingHistoryApi: UserViewingHistoryApi,
    private val requestHeaderProvider: RequestHeaderProvider,
    private val requestBodyProvider: RequestBodyProvider,
    private val queryStringProvider: QueryStringProvider,
) : UserViewingHistoryRepository {
    override fun fetchViewingHistories(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int,
        sortOrder: String,
        lastEvaluatedKey: String?,
    ): Flow<History> =
        flow {
            // A null userId is sent as 0. The sort field is fixed to updated_at, so sortOrder only
            // sets the order parameter for that field. TS is the current Unix time in whole
            // seconds: 1700000000999 ms becomes 1700000000 after integer division.
            val res =
                userViewingHistoryApi.getViewingHistories(
                    requestHeaderProvider.HeaderMapBuilder()
                        .addToken(userToken?.accessToken)
                        .addUserId(userToken?.id)
                        .build(),
                    queryStringProvider.QueryMapBuilder()
                        .addParameter(QueryStringProvider.QueryStringKey.USER_ID, userId ?: 0)
                        .addParameter(QueryStringProvider.QueryStringKey.PAGE, page)
                        .addParameter(QueryStringProvider.QueryStringKey.LIMIT, limit)
                        .addParameter(QueryStringProvider.QueryStringKey.SORT, "updated_at")
                        .addParameter(QueryStringProvider.QueryStringKey.ORDER, sortOrder)
                        .addParameter(QueryStringProvider.QueryStringKey.WITH_TOTAL_COUNT, true)
                        .addDeviceCode()
                        .addParameter(QueryStringProvider.QueryStringKey.DATASOURCE, "decorator")
                        .addParameter(QueryStringProvider.QueryStringKey.TS, (System.currentTimeMillis() / 1000).toString())
                        .addParameter(QueryStringProvider.QueryStringKey.LAST_EVALUATED_KEY, lastEvaluatedKey)
                        .build(),
                )
            // Exactly one value is emitted per collection, after which the flow completes.
            emit(res)
        }

    override fun addViewingHistory(
        userToken: UserToken?,
        activeUserId: Int,
        metaId: Int,
        leadSeasonId: Int,
        viewingDeviceId: String?,
        psid: String?,
        currentPosition: Int,
        isReachedToEnd: Boolean,
    ): Flow<Unit> =
        flow {
            // Optional fields are added only when they carry something. The reach-to-end flag is
            // added only when true, and the device id and psid only when neither null nor empty,
            // so false or blank values are left out of the body rather than sent.
            val bodyBuilder =
                requestBodyProvider.RequestBodyBuilder().apply {
                    if (isReachedToEnd) addParameter(RequestBodyProvider.RequestBodyKey.REACH_TO_END_FLAG, true)
                    if (!viewingDeviceId.isNullOrEmpty()) {
                        addParameter(
                            RequestBodyProvider.RequestBodyKey.VIEWING_DEVICE_ID,
                            viewingDeviceId,
                        )
                    }
                    if (!psid.isNullOrEmpty()) {
                        addParameter(RequestBodyProvider.RequestBodyKey.PSID, psid)
                    }
                    addParameter(RequestBodyProvider.RequestBodyKey.USER_ID, activeUserId)
                    addParameter(RequestBodyProvider.RequestBodyKey.META_ID, metaId)
                    addParameter(RequestBodyProvider.RequestBodyKey.RESUME_POINT, currentPosition)
                    // A lead season id of 0 means the content is grouped under its own meta id
                    addParameter(RequestBodyProvider.RequestBodyKey.GROUPED_META_ID, if (leadSeasonId == 0) metaId else leadSeasonId)
                    addAppId()
                    addDeviceCode()
                }

            userViewingHistoryApi.addViewingHistory(
                requestHeaderProvider.HeaderMapBuilder()
                    .addToken(userToken?.accessToken)
                    .addUserId(userToken?.id)
                    .build(),
                bodyBuilder.build(),
            )
            // Unit is emitted only after addViewingHistory returns without throwing, so a
            // collector can treat the emission as the write having finished.
            emit(Unit)
        }

    override fun deleteViewingHistories(
        userId: Int?,
        userToken: UserToken?,
        metaIds: List<Int>,
    ): Flow<Boolean> =
        flow {
            val headers =
                requestHeaderProvider.HeaderMapBuilder()
                    .addToken(userToken?.accessToken)
                    .addUserId(userToken?.id)
                    .build()

            // All ids go into one META_ID value joined by commas, for example [3, 5, 8] becomes
            // "3,5,8", so one request removes several entries. userId is passed as given, even
            // when null.
            val body =
                requestBodyProvider.RequestBodyBuilder()
                    .addParameter(RequestBodyProvider.RequestBodyKey.USER_ID, userId)
                    .addParameter(RequestBodyProvider.RequestBodyKey.META_ID, metaIds.joinToString(","))
                    .addAppId()
                    .addDeviceCode()
                    .build()

            val res =
                userViewingHistoryApi.deleteViewingHistory(
                    headers,
                    body,
                )
            // Only the response's success flag reaches the collector; its body and status are
            // dropped.
            emit(res.isSuccessful)
        }
}
