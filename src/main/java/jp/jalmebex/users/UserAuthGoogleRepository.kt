/*
 * Google-account login, linking Google to an existing user, and checking link status, each
 * returned as a Flow. Through this interface, withUserCreate is false unless the caller sets it.
 */
package jp.jalmebex.users

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userauthgoogle.CheckResult
import jp.jalmebex.model.userauthgoogle.GoogleUser
import kotlinx.coroutines.flow.Flow

interface UserAuthGoogleRepository {

    /**
     * Googleアカウントでログイン（ユーザー作成含む）
     */
    fun login(accessToken: String, withUserCreate: Boolean = false): Flow<GoogleUser>

    /**
     * すでに登録してあるユーザーにGoogleログインをつなぐ
     */
    fun connect(userId: Int, userToken: UserToken?, accessToken: String): Flow<Unit>

    /**
     * Googleアカウント連携状態を確認
     */
    fun checkGoogleAccountConnected(accessToken: String): Flow<CheckResult>
}
