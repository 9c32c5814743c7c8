/*
 * Starts the app, signs a member in, then ends the sign-in on every device at the backend with a
 * direct logout request carrying the saved access token. Launching the top screen again must then
 * land on the login screen, with the saved user token removed.
 */
package jp.jalmebex.broadcast

import android.content.Intent
import java.net.HttpURLConnection
import java.net.URL
import jp.jalmebex.activities.LoginActivity
import jp.jalmebex.activities.TopActivity
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefreshTokenErrorFromStartTest {

    @Test
    fun aSignInEndedElsewhereSignsOutAndOpensTheLoginOnTheNextStart() = RunningApp().use { app ->
        app.start("jpparavi://home")
        app.signIn(profile = "Member")
        val preferences = (app.activity as TopActivity).preferenceRepository
        // The token saved at sign-in supplies the access token for the logout request below.
        val token = preferences.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java)!!
        // the member signs out of every device elsewhere: the refresh token is gone at the backend
        (URL("${app.server.rootUrl}api/users/logout").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Authorization", "Bearer ${token.accessToken}")
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"with_all_device": true}""".toByteArray()) }
            // A 200 confirms the backend accepted the logout before the top screen is launched
            // again.
            assertEquals(200, responseCode)
        }

        // the top screen checks the sign-in when it starts
        app.launch(Intent(app.context, TopActivity::class.java))
        // The login screen may already be current or may be what follow() returns, so either case
        // ends the wait.
        app.waitFor { app.activity is LoginActivity || app.follow() is LoginActivity }

        assertEquals(LoginActivity::class.java, app.activity.javaClass)
        // The same preferences object is read again, and the token must be gone.
        assertNull(preferences.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java))
    }
}
