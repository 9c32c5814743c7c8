package jp.jalmebex.account

import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.preference.PreferenceKey
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest {
    private val app = StandInWiring()
    private val scope = MainScope()

    @After
    fun tearDown() {
        scope.cancel()
        app.stop()
    }

    @Test
    fun signingOutEndsTheSessionAndForgetsTheUser() {
        runBlocking { app.login.login("member@example.com", "pass1234").first() }
        assertNotNull(app.preferences.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java))
        val viewModel = AccountViewModel(app.resolver, ResourceResolver(app.context), app.account, app.token)
        val events = viewModel.event.recordIn(scope)

        viewModel.dispatchAction.trySend(AccountViewModel.Action.Logout)
        awaitMain("the sign-out") { events.isNotEmpty() }
        assertEquals(listOf(AccountViewModel.Event.ToLogout), events)
        assertNull(app.preferences.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java))
    }
}
