/*
 * Drives the app under Robolectric through a RunningApp session to check where in-app web pages
 * open and how links and back presses behave inside them. Each test starts the app and moves
 * through tabs by their visible labels. It then inspects the WebView through its Robolectric
 * shadow. tapLink asks the installed WebViewClient first, as a real tap would. A link the client
 * leaves alone is loaded and given a page to go back to. A link the client takes over is expected
 * to leave as a started intent.
 */
package jp.jalmebex.webview

import android.content.Intent
import android.webkit.WebView
import jp.jalmebex.activities.WebViewActivity
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The in-app web view from the start: pages the account and notices tabs open, links inside them, going back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class WebViewFromStartTest {
    /**
     * Looks up the id in whatever activity is current, so it finds the web view both in
     * WebViewActivity and in the top screen's fragment.
     */
    private fun RunningApp.webView() = activity.findViewById<WebView>(R.id.web_view)

    /** A tap on a link in the page: the app's client decides; a link it leaves to the web view loads there, as on a device (a page to go back to). */
    private fun RunningApp.tapLink(url: String) {
        val web = webView()
        if (!shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url)) {
            web.loadUrl(url)
            // Gives the next toolbar back press a page to return to, so it goes back in the web
            // view instead of finishing the activity.
            shadowOf(web).setCanGoBack(true)
        }
        idle()
    }

    @Test
    fun theTermsOpenInTheWebViewActivityItsLinksGoWhereTheCodeSendsThemAndBackLeaves() = RunningApp().use { app ->
        app.storeConfig()
        app.start("jpparavi://home")
        app.step("アカウント")
        app.step("利用規約")
        assertEquals(WebViewActivity::class.java, app.activity.javaClass)
        assertTrue(app.waitFor { shadowOf(app.webView()).lastLoadedUrl == app.server.rootUrl + "web/term" })

        app.tapLink(app.server.rootUrl + "web/faq")
        assertEquals(app.server.rootUrl + "web/faq", shadowOf(app.webView()).lastLoadedUrl)
        app.tapLink("https://other.example/news")
        // Only the other-host link appears here, because the faq link stayed in the web view and
        // started nothing.
        assertEquals(listOf("https://other.example/news"), app.started().map { it.dataString })

        app.clickId("toolbar_back_icon") // back a page in the web view first
        assertEquals(1, shadowOf(app.webView()).goBackInvocations)
        assertFalse(app.activity.isFinishing)
        // Cleared by hand because the shadow still reports the history set in tapLink. Only after
        // this does a back press finish the activity.
        shadowOf(app.webView()).setCanGoBack(false)
        app.clickId("toolbar_back_icon")
        assertTrue(app.activity.isFinishing)
    }

    @Test
    fun anAppLinkInThePageOpensItsScreenInTheWebViewActivity() = RunningApp().use { app ->
        app.storeConfig()
        app.start("jpparavi://home")
        app.step("アカウント")
        app.step("利用規約")
        app.tapLink("jpparavi://title/100")
        assertTrue(app.waitFor { app.fragments().any { it.javaClass.simpleName == "ProgramFragment" } })
        assertEquals(WebViewActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun theHelpCenterLeavesForTheBrowserAndANoticeOpensInTheTopScreensWebView() = RunningApp().use { app ->
        app.signedInMember()
        app.step("アカウント")
        app.click("ヘルプセンター")
        val help = app.started().single()
        // Comparing pairs checks the action and the URL in one assertion.
        assertEquals(Intent.ACTION_VIEW to app.server.rootUrl + "web/help", help.action to help.dataString)

        app.step("お知らせ")
        app.step("Maintenance on Sunday")
        assertTrue(app.waitFor { app.fragments().any { it is WebViewFragment } })
        assertTrue(app.waitFor { shadowOf(app.webView()).lastLoadedUrl == app.server.rootUrl + "web/info/11" })
        // The notice loads in a WebViewFragment on the current screen, not in a separate
        // WebViewActivity.
        assertFalse(app.activity is WebViewActivity)
    }
}
