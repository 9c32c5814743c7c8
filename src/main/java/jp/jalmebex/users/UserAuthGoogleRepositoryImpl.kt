/*
 * Turns Google sign-in operations into API calls. Each builds a request body holding the Google
 * access token, and connect also sends the signed-in user's id and token as headers. Every method
 * wraps its call in a cold Flow, so a request goes out on each collection, and any API exception
 * reaches the collector.
 */
package jp.jalmebex.users

import jp.jalmebex.api.RequestBodyProvider
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.api.UserAuthGoogleApi
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userauthgoogle.CheckResult
import jp.jalmebex.model.userauthgoogle.GoogleUser
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserAuthGoogleRepositoryImpl @Inject constructor(
    private val userAuthGoogleApi: UserAuthGoogleApi,
    private val headerProvider: RequestHeaderProvider,
    private val bodyProvider: RequestBodyProvider,
) : UserAuthGoogleRepository {

    /**
     * Googleアカウントでログイン（ユーザー作成含む）
     */
    override fun login(accessToken: String, withUserCreate: Boolean): Flow<GoogleUser> {
        // The flag is always sent explicitly. For example, login("tok") sends
        // USER_ACCESS_TOKEN=tok and WITH_USER_CREATE=false, then emits the GoogleUser the API
        // returns.
        return flow {
            emit(
                value = userAuthGoogleApi.login(
                    requestBody = bodyProvider.RequestBodyBuilder()
                        .addParameter(
                            key = RequestBodyProvider.RequestBodyKey.USER_ACCESS_TOKEN,
                            value = accessToken,
                        )
                        .addParameter(
                            key = RequestBodyProvider.RequestBodyKey.WITH_USER_CREATE,
                            value = withUserCreate,
                        )
                        .build(),
                )
            )
        }
    }

    /**
     * すでに登録してあるユーザーにGoogleログインをつなぐ
     */
    override fun connect(userId: Int, userToken: UserToken?, accessToken: String): Flow<Unit> {
        // The body's USER_ID comes from the userId argument, while the header id comes from
        // userToken. The two are set independently and may differ.
        return flow {
            userAuthGoogleApi.connect(
                headers = headerProvider.HeaderMapBuilder()
                    .addUserId(userToken?.id)
                    .addToken(userToken?.accessToken)
                    .build(),
                requestBody = bodyProvider.RequestBodyBuilder()
                    .addParameter(
                        key = RequestBodyProvider.RequestBodyKey.USER_ID,
                        value = userId,
                    )
                    .addParameter(
                        key = RequestBodyProvider.RequestBodyKey.USER_ACCESS_TOKEN,
                        value = accessToken,
                    )
                    .build()
            )
            // Unit is emitted only once connect returns without throwing, so collectors see
            // completion only on success.
            emit(Unit)
        }
    }

    /**
     * Googleアカウント連携状態を確認
     */
    override fun checkGoogleAccountConnected(accessToken: String): Flow<CheckResult> {
        // Unlike connect, this check sends no user headers, only the Google access token in the
        // body, and it emits the API's CheckResult.
        return flow {
            emit(
                value = userAuthGoogleApi.checkConnection(
                    requestBody = bodyProvider.RequestBodyBuilder()
                        .addParameter(
                            key = RequestBodyProvider.RequestBodyKey.USER_ACCESS_TOKEN,
                            value = accessToken,
                        )
                        .build(),
                )
            )
        }
    }
}
