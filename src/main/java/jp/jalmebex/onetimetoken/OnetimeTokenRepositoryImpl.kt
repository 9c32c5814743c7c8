/*
 * Sends a one-time token, along with the app id and device code, to OnetimeTokenApi and emits the
 * single OnetimeToken it returns.
 */
package jp.jalmebex.onetimetoken

import jp.jalmebex.api.OnetimeTokenApi
import jp.jalmebex.api.RequestBodyProvider
import jp.jalmebex.api.RequestBodyProvider.RequestBodyKey
import jp.jalmebex.model.onetime_token.OnetimeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class OnetimeTokenRepositoryImpl @Inject constructor(
    private val onetimeTokenApi: OnetimeTokenApi,
    private val requestBodyProvider: RequestBodyProvider
) : OnetimeTokenRepository {

    /**
     * This is a cold flow: nothing is sent until it is collected, each collection sends a fresh
     * request, and API exceptions reach the collector.
     */
    override fun checkOnetimeToken(onetimeToken: String): Flow<OnetimeToken> = flow {
        val body = requestBodyProvider.RequestBodyBuilder()
            .addParameter(RequestBodyKey.ONETIME_TOKEN, onetimeToken)
            .addAppId()
            .addDeviceCode()
            .build()
        emit(onetimeTokenApi.checkOneTimeToken(body))
    }
}
