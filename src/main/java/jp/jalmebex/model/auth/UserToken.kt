/*
 * Holds an access and refresh token set that Moshi reads from snake_case JSON keys. Two companion
 * invoke factories let callers write UserToken(googleUser) or UserToken(onetimeToken) to convert
 * other token models into this type.
 */
package jp.jalmebex.model.auth

import com.squareup.moshi.Json
import jp.jalmebex.model.onetime_token.OnetimeToken
import jp.jalmebex.model.userauthgoogle.GoogleUser

data class UserToken(
    @Json(name = "access_token")
    val accessToken: String?,
    @Json(name = "expires_in")
    val expiresIn: Int?,
    val id: Int?,
    @Json(name = "refresh_token")
    val refreshToken: String?,
    @Json(name = "request_id")
    val requestId: String?,
    @Json(name = "token_type")
    val tokenType: String?,
    @Json(name = "token_id")
    val tokenId: Int?
) {
    companion object {
        /**
         * Copies the Google user's fields in constructor order; its id fills both id and tokenId.
         */
        operator fun invoke(googleUser: GoogleUser): UserToken {
            return UserToken(
                googleUser.accessToken,
                googleUser.expiresIn,
                googleUser.id,
                googleUser.refreshToken,
                googleUser.requestId,
                googleUser.tokenType,
                googleUser.id
            )
        }

        /**
         * The one-time token supplies no request id, so requestId is null; its tokenId fills both
         * id and tokenId.
         */
        operator fun invoke(onetimeToken: OnetimeToken): UserToken {
            return UserToken(
                onetimeToken.accessToken,
                onetimeToken.expiresIn,
                onetimeToken.tokenId,
                onetimeToken.refreshToken,
                null,
                onetimeToken.tokenType,
                onetimeToken.tokenId
            )
        }
    }
}
