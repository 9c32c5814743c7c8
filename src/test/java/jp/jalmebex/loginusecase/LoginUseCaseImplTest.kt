/*
 * Tests LoginUseCaseImpl.login with a fake auth repository. A successful login sends the mail
 * address and password, emits the token, stores it under USER_TOKEN and passes it to the
 * access-history repository. A failing login propagates the exception and leaves both the stored
 * token and the history untouched.
 */
package jp.jalmebex.loginusecase

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.testing.fake
import jp.jalmebex.testing.preferences
import jp.jalmebex.testing.token
import jp.jalmebex.users.UserAccessHistoryRepository
import jp.jalmebex.users.UserAuthRepository
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginUseCaseImplTest {
    private val preferences = preferences()
    private val historyTokens = mutableListOf<String?>()

    private fun useCase(auth: UserAuthRepository) = LoginUseCaseImpl(
        auth, fake(), preferences,
        fake<UserAccessHistoryRepository> { _, args -> historyTokens += (args[0] as UserToken?)?.accessToken; flowOf(Unit) },
        fake()
    )

    private fun storedToken() = preferences.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java)

    @Test
    fun aLoginStoresTheTokenRecordsTheAccessAndHandsTheTokenBack() = runBlocking {
        val sent = mutableListOf<Any?>()
        // The auth fake keeps every argument it receives and answers with a token whose access
        // token is a1.
        val result = useCase(fake { _, args -> sent.addAll(args); flowOf(token("a1")) }).login("member@example.com", "pass").toList()

        assertEquals(listOf("member@example.com", "pass"), sent)
        assertEquals(listOf("a1"), result.map { it.accessToken })
        assertEquals("a1", storedToken()?.accessToken)
        assertEquals(listOf<String?>("a1"), historyTokens)
    }

    @Test
    fun aRefusedLoginStoresNothing() = runBlocking {
        try {
            // The auth flow throws only when collected, so the error surfaces from toList inside
            // the try.
            useCase(fake { _, _ -> flow<UserToken> { throw IllegalStateException("bad credentials") } }).login("x", "y").toList()
            fail("no error")
        } catch (e: IllegalStateException) {
        }
        assertNull(storedToken())
        assertEquals(emptyList<String?>(), historyTokens)
    }
}
