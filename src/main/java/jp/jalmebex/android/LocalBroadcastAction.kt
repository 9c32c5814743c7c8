/*
 * Names the action string for refresh-token-error local broadcasts.
 */
package jp.jalmebex.android

interface LocalBroadcastAction {
    companion object {
        const val refreshTokenError = "ACTION_REFRESH_TOKEN_ERROR"
    }
}
