package jp.jalmebex.googleauthmanager

import android.content.Intent

/**
 * Interface for Google Auth API.
 *
 */
interface GoogleAuthManager {
    /**
     * Get sign in [Intent] for launch Google auth UI.
     * @return available sign in intent
     */
    fun getSignInIntent(): Intent

    /**
     * Get access token for Google auth API from [data]
     * @param data received auth data from sign in
     */
    suspend fun getAccessTokenFromIntent(data: Intent?): String?

    /**
     * Revoke Google account access
     */
    fun revokeGoogleAccess()
}
