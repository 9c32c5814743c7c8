/*
 * Drives the running app through its screens by their visible texts after signing in a member. One
 * test searches for a keyword, then deletes the search history from the settings screen: it
 * cancels the question once, confirms it the second time, and checks the search tab no longer
 * shows the history. The other test opens the download-device and mail-setting rows and checks
 * that each opens WebViewActivity with its page under the server's root URL.
 */
package jp.jalmebex.setting

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import jp.jalmebex.activities.WebViewActivity
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings screen's deletions and pages for the signed-in member, from the top screen's account tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class SettingActionsFromStartTest {
    /**
     * Goes to settings through the account tab and waits until a SettingFragment is among the
     * shown fragments.
     */
    private fun RunningApp.signedInSettings() {
        signedInMember()
        step("アカウント")
        step("設定")
        waitFor { fragments().any { it is SettingFragment } }
    }

    @Test
    fun deletingTheSearchHistoryAsksFirstThenTheSearchTabListsNone() = RunningApp().use { app ->
        app.signedInMember()
        app.step("さがす")
        // The field is found by the search module's own id, since it has no visible text to step
        // on.
        val field = app.views().filterIsInstance<EditText>().first { it.id == jp.jalmebex.search.R.id.edit_text_keyword }
        field.setText("harbor")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        app.step("edit_text_keyword=")
        assertTrue(app.waitFor { app.texts().containsAll(listOf("検索履歴", "harbor")) })

        app.step("アカウント")
        app.step("設定")
        app.step("検索履歴を削除")
        // Cancelling first means the second tap must bring the question up again before it can be
        // confirmed.
        app.clickInDialog("キャンセル")
        app.step("検索履歴を削除")
        // Reads the texts of the newest dialog fragment's window only, so text elsewhere on screen
        // cannot satisfy the check.
        assertTrue("検索履歴をすべて削除しますか？" in app.texts(app.fragments().filterIsInstance<androidx.fragment.app.DialogFragment>().last().requireDialog().window!!.decorView))
        app.clickInDialog("削除する")

        app.step("さがす")
        assertTrue(app.waitFor { "絞り込み検索" in app.texts() && "harbor" !in app.texts() })
        assertFalse("検索履歴" in app.texts())
    }

    @Test
    fun downloadManagementAndMessageSettingsOpenTheirPagesInTheWebView() = RunningApp().use { app ->
        app.signedInSettings()
        // Kept so the test can act on the settings screen again once the web view is finished.
        val top = app.activity
        app.step("ダウンロード端末の管理")
        assertEquals(WebViewActivity::class.java, app.activity.javaClass)
        assertEquals(app.server.rootUrl + "web/downloads", app.activity.intent.getStringExtra("url"))

        app.activity.finish() // back from the web view to the settings screen
        // finish does not change app.activity, so it is pointed back at the settings screen before
        // the next step.
        app.activity = top
        app.step("メール配信設定")
        assertEquals(WebViewActivity::class.java, app.activity.javaClass)
        assertEquals(app.server.rootUrl + "web/email", app.activity.intent.getStringExtra("url"))
    }
}
