package jp.jalmebex.account

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import jp.jalmebex.R
import jp.jalmebex.activities.LoginActivity
import jp.jalmebex.activities.ProfileActivity
import jp.jalmebex.activities.TopActivity
import jp.jalmebex.activities.WebViewActivity
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.passcode.PasscodeFragment
import jp.jalmebex.preference.PreferenceImpl
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepositoryImpl
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sign-in, profiles, passcode, the account tab and the migration guidance, driven from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // a screen tall enough for every row of the account tab
class AccountFromStartTest {
    private fun RunningApp.userToken() =
        PreferenceRepositoryImpl(PreferenceImpl(context)).getObject(PreferenceKey.USER_TOKEN, UserToken::class.java)

    private fun RunningApp.toTop() = assertTrue(waitFor { activity is TopActivity || follow() != null && activity is TopActivity })

    private fun RunningApp.signedInToProfiles() {
        start("jpparavi://home")
        signIn()
        assertTrue(waitFor { "Kids" in texts() })
    }

    @Test
    fun aWrongPasswordShowsTheLoginError() = RunningApp().use { app ->
        app.start("jpparavi://home")
        listOf("アカウント", "ログイン", "login_mail_address_text=member@example.com", "login_password_text=pass12345", "ログイン")
            .forEach(app::step)
        assertTrue(app.waitFor { app.context.getString(R.string.label_login_error) in app.texts() })
        assertEquals(LoginActivity::class.java, app.activity.javaClass)
        assertNull(app.userToken())
    }

    @Test
    fun googleSignInRunsUpToTheGoogleServiceAndWithoutItStaysSignedOut() = RunningApp().use { app ->
        app.start("jpparavi://home")
        listOf("アカウント", "ログイン").forEach(app::step)
        app.clickId("login_other_icon_container")
        assertEquals(WebViewActivity::class.java, app.follow()?.javaClass)
        // The other-ID page's Google button leads to /google/oauth, which the app takes over.
        val web = app.activity.findViewById<WebView>(R.id.web_view)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, app.server.rootUrl + "google/oauth")
        app.idle()
        val signIn = shadowOf(app.activity).nextStartedActivityForResult
        assertNotNull(signIn)
        // No machine has the Google service: the sign-in comes back without an account.
        shadowOf(app.activity).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        app.idle()
        assertEquals(WebViewActivity::class.java, app.activity.javaClass)
        assertNull(app.userToken())
    }

    @Test
    fun aOneTimeTokenSignsInOnceAndIsRefusedTheSecondTime() = RunningApp().use { app ->
        val token = app.server.publishOnetimeToken(50)
        // The login screen takes the token from its start intent's extras (the splash router passes the launch's on).
        val login = Intent(app.context, LoginActivity::class.java).putExtra("token", token)
        app.launch(login)
        app.toTop()
        assertEquals(50, app.userToken()?.id)

        app.launch(login)
        app.idle(3000)
        assertEquals(LoginActivity::class.java, app.activity.javaClass)
        assertTrue(app.started().isEmpty())
    }

    @Test
    fun aProfileWithAPasscodeRefusesAWrongCodeAndOpensTheTopWithTheRightOne() = RunningApp().use { app ->
        app.signedInToProfiles()
        app.step("Kids")
        assertTrue(app.fragments().any { it is PasscodeFragment })
        listOf("passcode_input_edit_view=4321", "OK").forEach(app::step)
        assertTrue(app.context.getString(R.string.passcode_error) in app.texts())
        assertEquals(ProfileActivity::class.java, app.activity.javaClass)
        listOf("passcode_input_edit_view=1234", "OK").forEach(app::step)
        app.toTop()
    }

    @Test
    fun forgettingThePasscodeSignsOutToTheLogin() = RunningApp().use { app ->
        app.signedInToProfiles()
        app.step("Kids")
        app.click("パスコードをお忘れの方")
        val opened = mutableListOf<Intent>()
        assertTrue(app.waitFor { opened += app.started(); opened.any { it.component?.className == LoginActivity::class.java.name } })
        assertNull(app.userToken())
    }

    @Test
    fun theAccountTabShowsTheProfileAndVersionAndOpensItsPages() = RunningApp().use { app ->
        app.start("jpparavi://home")
        app.signIn(profile = "Member")
        app.step("アカウント")
        assertTrue(app.waitFor { "Member" in app.texts() })
        assertTrue("バージョン 1.0(1)" in app.texts())
        listOf("利用規約", "プライバシーポリシー").forEach { page ->
            app.click(page)
            assertEquals(listOf(WebViewActivity::class.java.name), app.started().map { it.component?.className })
        }
    }

    @Test
    fun switchingProfileFromTheAccountTabLetsTheUserChoose() = RunningApp().use { app ->
        app.start("jpparavi://home")
        app.signIn(profile = "Member")
        listOf("アカウント", "プロフィール切り替え").forEach(app::step)
        assertEquals(ProfileActivity::class.java, app.activity.javaClass)
        assertTrue(app.waitFor { "Hana" in app.texts() })
        app.step("Hana")
        app.toTop()
        app.step("アカウント")
        assertTrue(app.waitFor { "Hana" in app.texts() })
    }

    @Test
    fun theLauncherShowsTheMigrationMessageAndItsButtonOpensTheTransferPage() = RunningApp().use { app ->
        app.start()
        app.follow()
        assertTrue(app.waitFor { "Moving your account" in app.texts() })
        assertTrue("Your plan moves with your account." in app.texts())
        app.click("移行手続きへ進む")
        assertEquals(listOf(app.server.rootUrl + "web/transfer_eol"), app.started().map { it.dataString })
    }

    @Test
    fun withNoTransferPageTheMigrationButtonReportsTheError() = RunningApp().use { app ->
        app.server.setMigrationMessages("""{"mobile": {"title": "Moving your account", "textsForDefault": ["Later."]}}""")
        app.start()
        app.follow()
        assertTrue(app.waitFor { "Moving your account" in app.texts() })
        app.click("移行手続きへ進む")
        assertTrue(app.context.getString(R.string.migration_failed_by_access_no_code) in app.texts())
        assertFalse("移行手続きへ進む" in app.texts())
        assertTrue(app.started().isEmpty())
    }
}
