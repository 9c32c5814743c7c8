/*
 * Implements the token repository on top of TokenApi. Request headers carry the old token's id and
 * access token. Refresh and check bodies carry the app id, the device code and the refresh token,
 * which becomes an empty string when no old token is given. A refresh runs directly when called.
 * The one-time token and validity check are cold flows, so their request runs only when the flow
 * is collected, and again on each collection.
 */
package jp.jalmebex.token

import javax.inject.Inject
import jp.jalmebex.api.RequestBodyProvider
import jp.jalmebex.api.RequestBodyProvider.RequestBodyKey.REFRESH_TOKEN
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.api.TokenApi
import jp.jalmebex.model.auth.TokenCheckResult
import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TokenRepositoryImpl @Inject constructor(
    private val tokenApi: TokenApi,
    private val requestBodyProvider: RequestBodyProvider,
    private val requestHeaderProvider: RequestHeaderProvider
) : TokenRepository {
    override suspend fun refreshUserToken(oldUserToken: UserToken?): UserToken {
        val refreshedUserToken = tokenApi.tokenRefresh(
            headers = setupRequestHeader(oldUserToken),
            requestBody = requestBodyProvider.RequestBodyBuilder()
                .addAppId()
                .addDeviceCode()
                .addParameter(REFRESH_TOKEN, oldUserToken?.refreshToken ?: "")
                .build()
        )

        // the refreshed token keeps the id of the old one
        return refreshedUserToken.copy(id = oldUserToken?.id)
    }

    /**
     * Emits an empty string when the response has no oneTimeToken, so collectors always receive
     * exactly one value if the call succeeds.
     */
    override suspend fun getPublishOneTimeToken(oldUserToken: UserToken?): Flow<String> = flow {
        emit(
            tokenApi
                .getPublishOneTimeToken(headers = setupRequestHeader(oldUserToken))
                .oneTimeToken ?: ""
        )
    }

    /**
     * Sends the same body as a refresh and emits the API's check result unchanged.
     */
    override suspend fun isUserTokenValid(oldUserToken: UserToken?): Flow<TokenCheckResult> = flow {
        emit(
            tokenApi.tokenCheck(
                setupTokenCheckRequestHeader(oldUserToken),
                requestBodyProvider.RequestBodyBuilder()
                    .addAppId()
                    .addDeviceCode()
                    .addParameter(REFRESH_TOKEN, oldUserToken?.refreshToken ?: "")
                    .build()
            )
        )
    }


    private fun setupRequestHeader(userToken: UserToken?) =
        requestHeaderProvider
            .HeaderMapBuilder()
            .addTokenId(userToken?.id)
            .addToken(userToken?.accessToken)
            .build()


    /**
     * Adds the same two header values as setupRequestHeader, with the access token first.
     */
    private fun setupTokenCheckRequestHeader(userToken: UserToken?) =
        requestHeaderProvider
            .HeaderMapBuilder()
            .addToken(userToken?.accessToken)
            .addTokenId(userToken?.id)
            .build()
}
