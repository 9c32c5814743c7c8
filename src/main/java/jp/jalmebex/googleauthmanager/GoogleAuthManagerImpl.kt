/*
 * Implements Google sign-in through Play Services: a lazily built sign-in client supplies the
 * launch intent and handles revocation, while the token method reads the sign-in result intent and
 * exchanges its account for an OAuth access token. The client is configured once, requesting an ID
 * token for the build config's client ID plus the email scope.
 */
package jp.jalmebex.googleauthmanager

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import jp.jalmebex.android.BuildConfigResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class GoogleAuthManagerImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val buildConfigResolver: BuildConfigResolver
) : GoogleAuthManager {

    /**
     * Built on first use, so the client ID is read only when sign-in or revoke first runs; later
     * calls reuse the same client.
     */
    private val client: GoogleSignInClient by lazy {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(buildConfigResolver.googleAuthClientId)
            .requestEmail()
            .build()
        GoogleSignIn.getClient(appContext, gso)
    }

    override fun getSignInIntent(): Intent = client.signInIntent

    override suspend fun getAccessTokenFromIntent(data: Intent?): String? {
        // Runs on the IO dispatcher because the result lookup and token exchange are blocking
        // calls that must stay off the main thread.
        return withContext(Dispatchers.IO) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)

            // IO, auth and API exceptions are logged and turned into null, and a result without an
            // account also gives null, so callers see null for these failures.
            return@withContext try {
                val account = task.getResult(ApiException::class.java).account
                // Exchange the signed-in account for an OAuth access token
                account?.let { GoogleAuthUtil.getToken(appContext, it, "oauth2:email") }
            } catch (e: IOException) {
                Timber.e(e)
                null
            } catch (e: GoogleAuthException) {
                Timber.e(e)
                null
            } catch (e: ApiException) {
                Timber.e(e)
                null
            }
        }
    }

    override fun revokeGoogleAccess() {
        client.revokeAccess()
    }
}
