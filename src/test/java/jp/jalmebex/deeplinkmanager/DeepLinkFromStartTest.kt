package jp.jalmebex.deeplinkmanager

import android.content.Intent
import android.net.Uri
import jp.jalmebex.activities.DeepLinkErrorLogger
import jp.jalmebex.activities.EpisodeActivity
import jp.jalmebex.activities.LoginActivity
import jp.jalmebex.list.PaletteObjectListFragment
import jp.jalmebex.list.SpecialPaletteObjectListFragment
import jp.jalmebex.mylist.favorite.FavoriteFragment
import jp.jalmebex.parentfragments.AccountParentFragment
import jp.jalmebex.parentfragments.SearchParentFragment
import jp.jalmebex.program.ProgramFragment
import jp.jalmebex.testing.RunningApp
import jp.jalmebex.webview.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/** Each link form the top screen's routers accept, opened as the manifest opens it (signed out). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkFromStartTest {

    /** The link opens [screen]: a fragment shown on the top screen, or the activity it starts. */
    private fun RunningApp.opens(link: String, screen: Class<*>) {
        start(link)
        val found = waitFor {
            generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == screen.name } ||
                fragments().any { screen.isInstance(it) }
        }
        assertTrue("$link opens ${screen.simpleName}, not ${fragments().map { it.javaClass.simpleName }}", found)
    }

    @Test
    fun eachLinkOpensItsScreen() = RunningApp().use { app ->
        app.opens("jpparavi://watch/200", EpisodeActivity::class.java)
        app.opens("jpparavi://title/111", EpisodeActivity::class.java)          // an episode: MetaTypeDeepLinkRouter
        app.opens("jpparavi://title/100", ProgramFragment::class.java)          // a series: its program page
        app.opens("jpparavi://browse/editorial/14", PaletteObjectListFragment::class.java) // a plain palette: PaletteDeepLinkRouter
        app.opens("jpparavi://browse/editorial/popular", LoginActivity::class.java)       // a special palette asks for sign-in
        app.opens("jpparavi://advertisement/1", WebViewFragment::class.java)    // AdvertisementDeepLinkRouter
        app.opens("jpparavi://mylist/favorite", FavoriteFragment::class.java)
        app.opens("jpparavi://mylist/viewing_history", LoginActivity::class.java)  // the history asks for sign-in
        app.opens("jpparavi://account/settings/ospermission", AccountParentFragment::class.java)
        app.opens("jpparavi://browse/person/7", SearchParentFragment::class.java)
    }

    @Test
    fun anInAppLinkToAPaletteByItsKeyOpensItsListSignedIn() = RunningApp().use { app ->
        app.signedInMember()
        // A special palette named by its key, which is no number.
        app.deliver(Intent(Intent.ACTION_VIEW, Uri.parse("jpparavi://browse/editorial/popular?rdl=inapp")).setPackage(app.context.packageName))
        assertTrue(app.waitFor { app.fragments().any { it is SpecialPaletteObjectListFragment } })
    }

    @Test
    fun anInAppWatchLinkWithoutANumberIsLoggedAndOpensNothing() = RunningApp().use { app ->
        val logged = mutableListOf<Throwable>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // what the deep-link error logger logs
                if (t != null && Thread.currentThread().stackTrace.any { it.className == DeepLinkErrorLogger::class.java.name }) {
                    synchronized(logged) { logged += t }
                }
            }
        }
        Timber.plant(tree)
        try {
            app.start("jpparavi://watch/abc?rdl=inapp")
            assertTrue(app.waitFor { synchronized(logged) { logged.isNotEmpty() } })
            assertEquals(null, app.follow())
        } finally {
            Timber.uproot(tree)
        }
    }
}
