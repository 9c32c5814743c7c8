package jp.jalmebex.login

import jp.jalmebex.account.StandInWiring
import jp.jalmebex.account.awaitMain
import jp.jalmebex.account.pastThrottle
import jp.jalmebex.account.recordIn
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.login.LoginViewModel.Event
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.preference.PreferenceKey
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val app = StandInWiring()
    private val scope = MainScope()
    private val viewModel = LoginViewModel(app.login, app.resolver, ResourceResolver(app.context))
    private val events = viewModel.event.recordIn(scope)

    @After
    fun tearDown() {
        scope.cancel()
        app.stop()
    }

    private fun storedToken() = app.preferences.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java)

    @Test
    fun aWrongPasswordShowsTheErrorThenTheRightOneStoresTheTokenAndLeadsToTheProfiles() {
        viewModel.onLoginClicked("member@example.com", "pass12345")
        awaitMain("the error") { events.isNotEmpty() }
        assertEquals(listOf(Event.ShowError), events)
        assertNull(storedToken())

        pastThrottle()
        viewModel.onLoginClicked("member@example.com", "pass1234")
        awaitMain("the sign-in") { events.size == 3 }
        assertEquals(listOf(Event.ShowError, Event.TrackUserIdAttributes(40), Event.ToProfile()), events)
        assertEquals(40, storedToken()?.id)
    }

    @Test
    fun aOneTimeTokenSignsInOnceAndIsRefusedTheSecondTime() {
        val issued = runBlocking { app.userAuth.login("second@example.com", "secret99").first() }
        val published = OkHttpClient().newCall(
            Request.Builder().url(app.server.rootUrl + "onetime-token/publish")
                .header("Authorization", "Bearer ${issued.accessToken}")
                .post("{}".toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }
        val onetime = Regex("\"onetime_token\"\\s*:\\s*\"([^\"]+)\"").find(published)!!.groupValues[1]

        viewModel.dispatchAction.trySend(LoginViewModel.Action.CheckOnetimeToken(onetime))
        awaitMain("the token check") { events.size == 3 }
        assertEquals(listOf(Event.TrackSnsLoginSucceeded, Event.TrackUserIdAttributes(50), Event.ToProfile(50)), events)
        assertEquals(50, storedToken()?.id)

        pastThrottle()
        viewModel.dispatchAction.trySend(LoginViewModel.Action.CheckOnetimeToken(onetime))
        awaitMain("the second check") { events.size == 4 }
        assertEquals(Event.TrackSnsLoginFailed, events.last())
    }
}
