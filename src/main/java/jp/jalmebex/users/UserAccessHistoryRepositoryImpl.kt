/*
 * Sends one access-history entry to the API. The user id and token go in the headers, and the app
 * id and device code go in the body. The request sits inside a cold Flow, so it is sent only when
 * collected.
 */
package jp.jalmebex.users

import jp.jalmebex.api.RequestBodyProvider
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.api.UserAccessHistoryApi
import jp.jalmebex.model.auth.UserToken
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserAccessHistoryRepositoryImpl @Inject constructor(
    private val userAccessHistoryApi: UserAccessHistoryApi,
    private val requestHeaderProvider: RequestHeaderProvider,
    private val requestBodyProvider: RequestBodyProvider,
) : UserAccessHistoryRepository {

    /**
     * アクセス履歴を追加
     */
    override fun addAccessHistory(userToken: UserToken?): Flow<Unit> {
        // The flow is cold: each collection sends another request, and an exception from the API
        // reaches the collector.
        return flow {
            userAccessHistoryApi.addAccessHistory(
                headers = requestHeaderProvider.HeaderMapBuilder()
                    .addUserId(userToken?.id)
                    .addToken(userToken?.accessToken)
                    .build(),
                body = requestBodyProvider.RequestBodyBuilder()
                    .addAppId()
                    .addDeviceCode()
                    .build(),
            )
            // Unit is emitted only after the API call returns without throwing.
            emit(Unit)
        }
    }
}
