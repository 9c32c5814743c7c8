/*
 * Logs in with account and password by posting them to the API with the app id and device code. It
 * emits the returned UserToken from a cold Flow.
 */
package jp.jalmebex.users

import jp.jalmebex.api.RequestBodyProvider
import jp.jalmebex.api.UserAuthApi
import jp.jalmebex.model.auth.UserToken
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserAuthRepositoryImpl @Inject constructor(
    private val userAuthApi: UserAuthApi,
    private val requestBodyProvider: RequestBodyProvider,
) : UserAuthRepository {

    override fun login(account: String, password: String): Flow<UserToken> {
        return flow {
            // The account string goes under the MAIL_ADDRESS key, and no headers are sent. Each
            // collection sends a new login request, and API exceptions propagate to the collector.
            emit(
                value = userAuthApi.login(
                    requestBody = requestBodyProvider.RequestBodyBuilder()
                        .addParameter(
                            key = RequestBodyProvider.RequestBodyKey.MAIL_ADDRESS,
                            value = account
                        )
                        .addParameter(
                            key = RequestBodyProvider.RequestBodyKey.PASSWORD,
                            value = password,
                        )
                        .addAppId()
                        .addDeviceCode()
                        .build(),
                ),
            )
        }
    }
}
