package jp.jalmebex.account

import android.content.Intent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.jalmebex.R
import jp.jalmebex.activities.WebViewActivity
import jp.jalmebex.setting.SettingFragment
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account tab's rows that read the app config, its licences row, and the master's close mode, from the start (config stored as the start command does). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // a screen tall enough for every row of the account tab
class AccountTabFromStartTest {
    private fun RunningApp.toAccountTab() {
        signedInMember()
        step("アカウント")
        assertTrue(waitFor { "Member" in texts() })
    }

    @Test
    fun theRowsOpenTheConfigsPagesHelpInTheBrowserAndTheSettings() = RunningApp().use { app ->
        app.toAccountTab()
        app.click("アカウント情報") // the account's page (its plan among it), after the token check
        assertTrue(app.waitFor { app.started().singleOrNull()?.let { opened ->
            opened.component?.className == WebViewActivity::class.java.name && opened.getStringExtra("url") == app.server.rootUrl + "web/profile"
        } == true })
        app.click("利用規約")
        assertEquals(app.server.rootUrl + "web/term", app.started().single().getStringExtra("url"))
        app.click("ヘルプセンター")
        val help = app.started().single()
        assertEquals(Intent.ACTION_VIEW to app.server.rootUrl + "web/help", help.action to help.dataString)
        app.click("設定")
        assertTrue(app.waitFor { app.fragments().any { it is SettingFragment } })
    }

    @Test
    fun theLicencesRowOpensTheListOfLibrariesAndTheirLicences() = RunningApp().use { app ->
        app.toAccountTab()
        app.step("ライセンス")
        assertEquals(OssLicensesMenuActivity::class.java, app.activity.javaClass)
        assertTrue(app.texts().containsAll(listOf("AndroidX Activity", "The Apache Software License, Version 2.0")))
    }

    @Test
    fun inCloseModeTheAccountHidesTheConfirmationVideoAndEveryTabLeadsHome() = RunningApp().use { app ->
        app.toAccountTab()
        assertTrue("視聴確認用動画" in app.texts())
        app.click("設定")
        app.server.setCloseMode("""{"view_start_date": "{days_ago:1}", "view_end_date": "2099/12/31 23:59:59"}""")
        app.activity.onBackPressedDispatcher.onBackPressed() // back on the account screen, which asks the master on each resume
        app.idle()
        assertTrue(app.waitFor { "視聴確認用動画" !in app.texts() })
        app.step("マイリスト")
        assertTrue(app.waitFor { app.fragments().any { it.javaClass.simpleName == "MigrationGuidanceFragment" } })
        assertFalse(app.fragments().any { it.javaClass.simpleName == "MyListFragment" })
        val menu = app.activity.findViewById<BottomNavigationView>(R.id.top_nav_view).menu
        assertEquals("ホーム", (0 until menu.size()).map(menu::getItem).single { it.isChecked }.title)
    }
}
