/*
 * Builds HTTP header maps through an inner chained builder keyed by the nested enum of header
 * names. Nullable inputs are dropped instead of being written as empty headers.
 */
package jp.jalmebex.api

import javax.inject.Inject

class RequestHeaderProvider @Inject constructor() {

    inner class HeaderMapBuilder {
        private val headerMap by lazy { mutableMapOf<String, String>() }

        fun addUserId(userId: Int?) = apply {
            // Both null and 0 are treated as having no user, so addUserId(0) adds no X-User-Id
            // header.
            if (userId != null && userId != 0)
                headerMap[HeaderKey.X_USER_ID.value] = "$userId"
        }

        fun addToken(token: String?) = apply {
            // The token gets the "Bearer " prefix here, so callers pass the raw token, for example
            // "abc", which is sent as "Bearer abc".
            token?.let { headerMap[HeaderKey.AUTHORIZATION.value] = "Bearer $it" }
        }

        fun addPlaybackSessionId(playbackSessionId: String) = apply {
            headerMap[HeaderKey.X_PLAYBACK_SESSION_ID.value] = playbackSessionId
        }

        fun addTokenId(tokenId: Int?) = apply {
            tokenId?.let { headerMap[HeaderKey.X_TOKEN_ID.value] = "$it" }
        }

        fun addSessionToken(token: String?) = apply {
            // The token is stored as it is, with no prefix, unlike the Authorization header.
            token?.let { headerMap[HeaderKey.X_SESSION_TOKEN.value] = "$token" }
        }

        /**
         * This returns the live map rather than a copy.
         */
        fun build(): Map<String, String> = headerMap
    }

    enum class HeaderKey(val value: String) {
        X_USER_ID("X-User-Id"),
        AUTHORIZATION("Authorization"),
        X_PLAYBACK_SESSION_ID("X-Playback-Session-Id"),
        X_TOKEN_ID("X-Token-Id"),
        X_SESSION_TOKEN("X-Session-Token")
    }
}
