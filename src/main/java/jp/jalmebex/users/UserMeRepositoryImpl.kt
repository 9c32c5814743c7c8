/*
 * Fetches profile data from UserMeApi and emits it as a single-value Flow. Headers come from the
 * token, and queries carry the app id, device code and a profile flag. The request runs again on
 * each collection.
 */
package jp.jalmebex.users

import javax.inject.Inject

import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.api.UserMeApi
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userme.UserMe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserMeRepositoryImpl @Inject constructor(
    private val userMeApi: UserMeApi,
    private val queryStringProvider: QueryStringProvider,
    private val requestHeaderProvider: RequestHeaderProvider
) : UserMeRepository {
    override fun getProfiles(userToken: UserToken?): Flow<UserMe> = flow {
        val requestHeaders = requestHeaderProvider.HeaderMapBuilder()
            .addToken(userToken?.accessToken)
            .addUserId(userToken?.id)
            .build()
        val requestQueries = queryStringProvider.QueryMapBuilder()
            .addAppId()
            .addDeviceCode()
            .addWithProfile()
            .build()
        // The API result is emitted exactly as returned, with no success check, so exceptions
        // reach the collector.
        val response = userMeApi.getProfiles(requestHeaders, requestQueries)
        emit(response)
    }
}
