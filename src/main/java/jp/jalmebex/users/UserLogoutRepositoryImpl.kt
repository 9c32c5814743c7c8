/*
 * Logs a user out through the logout API and returns a Flow that emits one Boolean saying whether
 * the call succeeded. The request is built and sent only when the flow is collected.
 */
package jp.jalmebex.users

import javax.inject.Inject

import jp.jalmebex.api.RequestBodyProvider
import jp.jalmebex.api.RequestBodyProvider.RequestBodyKey.WITH_ALL_DEVICE
import jp.jalmebex.api.RequestBodyProvider.RequestBodyKey.WITH_PROFILE
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.api.UserLogoutApi
import jp.jalmebex.model.auth.UserToken

import kotlinx.coroutines.flow.flow

class UserLogoutRepositoryImpl @Inject constructor(
    private val requestHeaderProvider: RequestHeaderProvider,
    private val requestBodyProvider: RequestBodyProvider,
    private val userLogoutApi: UserLogoutApi
) : UserLogoutRepository {
    override suspend fun logout(userToken: UserToken?) = flow {
        val requestHeaderMap = requestHeaderProvider.HeaderMapBuilder()
            .addToken(userToken?.accessToken)
            .addUserId(userToken?.id)
            .build()
        // The body sets fixed flags: WITH_ALL_DEVICE is false and WITH_PROFILE is true. It also
        // adds the app id and device code.
        val requestBody = requestBodyProvider.RequestBodyBuilder()
            .addParameter(WITH_ALL_DEVICE, false)
            .addParameter(WITH_PROFILE, true)
            .addAppId()
            .addDeviceCode()
            .build()
        val response = userLogoutApi.logout(requestHeaderMap, requestBody)
        // Only the success flag is emitted, and any error thrown by the API call reaches the
        // collector instead.
        emit(response.isSuccessful)
    }
}
