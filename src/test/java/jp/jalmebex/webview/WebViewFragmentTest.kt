/*
 * Hosts the real WebViewFragment with its view model and recording doubles, then feeds URLs to the
 * fragment's WebViewClient. A result of false keeps the page in the web view. A result of true
 * means the fragment handled the link itself, either by starting a browser intent or by calling
 * the router, whose calls are recorded as the method name and first argument.
 */
package jp.jalmebex.webview

import android.content.Context
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import jp.jalmebex.AppModule
import jp.jalmebex.android.DeviceService
import jp.jalmebex.home.FakeTokenUseCase
import jp.jalmebex.home.idleMain
import jp.jalmebex.model.home.HomeMeta
import jp.jalmebex.testing.HiltHostApp
import jp.jalmebex.testing.fake
import jp.jalmebex.testing.hostFragment
import jp.jalmebex.testing.preferences
import jp.jalmebex.webviewusecase.WebViewUseCaseImpl
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web view screen's link rule, through the fragment's WebViewClient and its view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApp::class)
class WebViewFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val buildConfig = AppModule.provideBuildConfigResolver()
    private val routes = mutableListOf<String>()
    /**
     * The third double answers any call with a flow of one HomeMeta whose first field is the
     * call's first argument.
     */
    private val viewModel = WebViewViewModel(
        WebViewUseCaseImpl(preferences(), fake(), fake { _, args -> flowOf(HomeMeta(args[0] as Int, 3, 1, null, false, "ep")) }, fake(), fake()),
        FakeTokenUseCase(null), buildConfig, DeviceService(context, buildConfig)
    )
    private val fragment = WebViewFragment().apply { arguments = bundleOf("url" to buildConfig.webUrl + "account") }
    /**
     * The leanplum double accepts any call; the other plain fake() doubles fail the test if they
     * are called.
     */
    private val activity = hostFragment(fragment, WebViewFragment_GeneratedInjector::class.java, {
        it.buildConfigResolver = buildConfig
        it.leanplumManager = fake { _, _ -> Unit }
        it.deepLinkManager = fake()
        it.googleAuthManager = fake()
        it.webViewRouter = fake { name, args -> routes += "$name ${args.first()}"; Unit }
    }, viewModel)
    /**
     * Available right away, because hostFragment commits the fragment synchronously.
     */
    private val webView = fragment.requireView().findViewById<WebView>(R.id.web_view)

    /** True when the fragment takes the link away from the web view. */
    private fun click(url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url).also { idleMain() }

    @Test
    fun theStartPageLoadsInTheWebView() {
        // The load happens only once the main looper is idled.
        idleMain()
        assertEquals(buildConfig.webUrl + "account", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun pagesOfTheSiteAndOfTheSignInPartnersStayInTheWebView() {
        // Neither the site's own page nor a sign-in partner's login page starts an activity or
        // reaches the router.
        assertFalse(click(buildConfig.webUrl + "help"))
        assertFalse(click("https://id.nikkei.com/login"))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf<String>(), routes)
    }

    @Test
    fun otherSitesLeaveForTheBrowser() {
        assertTrue(click("https://other.example/news"))
        assertEquals("https://other.example/news", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun appLinksOpenTheirScreenInTheApp() {
        // A genre link goes whole to handleDeepLink, while a watch link goes to toEpisodeActivity
        // as its id only. Neither starts an activity.
        assertTrue(click("jpparavi://genre/502"))
        assertTrue(click("jpparavi://watch/12"))
        assertEquals(listOf("handleDeepLink jpparavi://genre/502", "toEpisodeActivity 12"), routes)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
