/*
 * Drives TokenUseCaseImpl against a repository object that counts refreshes, using a preference
 * store signed in as profile 40 with token a1. For tokenProcessor, the tests cover a retry after
 * refresh, the retry limit, and both outcomes of a rejected refresh token. For tokenChecker, they
 * check that only a 401 triggers a refresh.
 */
package jp.jalmebex.tokenusecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import jp.jalmebex.android.NetworkException
import jp.jalmebex.model.auth.TokenCheckResult
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.testing.preferences
import jp.jalmebex.testing.signIn
import jp.jalmebex.testing.token
import jp.jalmebex.token.TokenRepository
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TokenUseCaseImplTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit builds a new instance for each test, so every test starts signed in again.
     */
    private val preferences = preferences().apply { signIn(40, "a1") }
    private var refreshes = 0

    /** Refreshing hands out a2, a3, ... or fails with [refreshError]. */
    private fun useCase(refreshError: Exception? = null, check: (UserToken?) -> TokenCheckResult = { error("no check") }) =
        TokenUseCaseImpl(context, object : TokenRepository {
            override suspend fun refreshUserToken(oldUserToken: UserToken?): UserToken {
                // Counted before the throw, so failed refreshes count too.
                refreshes++
                refreshError?.let { throw it }
                return token("a${refreshes + 1}")
            }

            // The check runs inside the flow, so anything it throws surfaces when the flow is
            // collected.
            override suspend fun isUserTokenValid(oldUserToken: UserToken?) = flow { emit(check(oldUserToken)) }

            override suspend fun getPublishOneTimeToken(oldUserToken: UserToken?) = error("unused")
        }, preferences)

    private fun storedAccessToken() = preferences.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java)?.accessToken

    private fun refreshErrorBroadcasts(): MutableList<Intent> {
        val received = mutableListOf<Intent>()
        // Local broadcasts are delivered through the main looper, so the tests idle it before
        // reading this list.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received += intent }
        }, IntentFilter("ACTION_REFRESH_TOKEN_ERROR"))
        return received
    }

    @Test
    fun anInvalidTokenIsRefreshedStoredAndTheProcessRunAgainWithIt() = runBlocking {
        // The process fails only while it is given a1. After one refresh it emits with a2, so the
        // expected result is 40:a2.
        val result = useCase().tokenProcessor { profileId, userToken ->
            flow { if (userToken.accessToken == "a1") throw NetworkException.InvalidTokenError() else emit("$profileId:${userToken.accessToken}") }
        }.toList()

        assertEquals(listOf("40:a2"), result)
        assertEquals("a2", storedAccessToken())
    }

    @Test
    fun refreshingStopsAfterTheRetryLimitAndTheErrorReachesTheCaller() = runBlocking {
        var runs = 0
        try {
            // Every run fails, so the use case keeps refreshing up to its limit. The test expects
            // five runs and five refreshes, followed by the original error.
            useCase().tokenProcessor<String> { _, _ -> runs++; flow { throw NetworkException.InvalidTokenError() } }.toList()
            fail("no error")
        } catch (e: NetworkException.InvalidTokenError) {
        }
        assertEquals(5, runs)
        assertEquals(5, refreshes)
    }

    @Test
    fun aRejectedRefreshTokenSignsOutAndBroadcasts() = runBlocking {
        val broadcasts = refreshErrorBroadcasts()

        // The refresh itself is rejected, so the collected flow ends empty instead of throwing.
        val result = useCase(NetworkException.InvalidRefreshTokenError())
            .tokenProcessor<String> { _, _ -> flow { throw NetworkException.InvalidTokenError() } }.toList()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(result.isEmpty())
        assertFalse(preferences.isLoggedIn())
        assertEquals(1, broadcasts.size)
    }

    @Test
    fun aRejectedRefreshTokenKeepsTheSessionWhenNoBroadcastIsAsked() = runBlocking {
        val broadcasts = refreshErrorBroadcasts()

        // Passing true as the first argument is expected to keep the stored session and send no
        // broadcast.
        useCase(NetworkException.InvalidRefreshTokenError())
            .tokenProcessor<String>(true) { _, _ -> flow { throw NetworkException.InvalidTokenError() } }.toList()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(preferences.isLoggedIn())
        assertTrue(broadcasts.isEmpty())
    }

    @Test
    fun aTokenCheckAnswered401RefreshesTheTokenAndChecksAgain() = runBlocking {
        val checked = mutableListOf<String?>()
        // a1 gets a 401, the refresh stores a2, and the second check with a2 passes, so the
        // checker emits true once.
        val result = useCase(check = { userToken ->
            checked += userToken?.accessToken
            if (userToken?.accessToken == "a1") throw NetworkException.NetworkError("expired", 401)
            TokenCheckResult(true, 7, "ok")
        }).tokenChecker().toList()

        assertEquals(listOf(true), result)
        assertEquals(listOf("a1", "a2"), checked)
    }

    @Test
    fun otherTokenCheckErrorsReachTheCallerWithoutARefresh() = runBlocking {
        try {
            // A 503 is not treated as an expired token: it passes through to the caller and no
            // refresh happens.
            useCase(check = { throw NetworkException.NetworkError("down", 503) }).tokenChecker().toList()
            fail("no error")
        } catch (e: NetworkException.NetworkError) {
            assertEquals(503, e.statusCode)
        }
        assertEquals(0, refreshes)
    }
}
