/*
 * Tests the cast button and Cast session handling across the full app. One test runs without any
 * cast service and expects the button to open the route chooser. The other two intercept
 * CastContext.getSharedInstance with Mockito static mocking, so the app receives a mocked context,
 * session manager and session. Of those, one publishes a route through a MediaRouteProvider,
 * selects it in the chooser and disconnects from the controller dialog. The other captures the
 * session listener the app registers, starts a session, and checks the media load request sent for
 * an episode.
 */
package jp.jalmebex.cast

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import androidx.test.core.app.ApplicationProvider
import jp.jalmebex.R
import jp.jalmebex.activities.EpisodeActivity
import jp.jalmebex.activities.TopActivity
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.any
import org.mockito.Mockito.doAnswer
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockStatic
import org.mockito.Mockito.verify
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CastFromStartTest {

    /** The laid-out cast buttons of the current screen, on any page of its pagers. */
    private fun RunningApp.castButtons(): List<MediaRouteButton> {
        val found = mutableListOf<MediaRouteButton>()
        fun walk(v: View) {
            // A view that is not visible ends the walk for its whole subtree, so buttons under a
            // hidden parent are left out.
            if (v.visibility != View.VISIBLE) return
            // A width of 0 excludes buttons that have not been laid out.
            if (v is MediaRouteButton && v.width > 0) found += v
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return found
    }

    @Test
    fun withoutACastServiceTheTopScreensCastButtonOpensTheRouteChooser() = RunningApp().use { app ->
        app.start("jpparavi://home")
        app.signIn(profile = "Member")
        // the first visit's guide over the home screen
        generateSequence { app.texts().firstOrNull { it == "次へ" || it == "OK" } }.take(5).forEach(app::step)
        assertTrue(app.waitFor { app.castButtons().isNotEmpty() })
        val button = app.castButtons().first()
        button.performClick()
        app.idle()
        // With no cast service, the click shows MediaRouteChooserDialogFragment and the app's cast
        // manager reports no connection.
        assertTrue(app.activity.supportFragmentManager.fragments.any { it is MediaRouteChooserDialogFragment })
        assertFalse((app.activity as TopActivity).chromeCastManager.isConnected)
    }

    /** A receiver on the network, as a media route provider publishes it: it accepts the selector's category. */
    private class Receiver(context: Context) : MediaRouteProvider(context) {
        init {
            // One enabled remote-playback route whose control filter has the CAST category, which
            // is the category the mocked merged selector asks for, so MediaRouter matches the
            // route to the app's selector.
            descriptor = MediaRouteProviderDescriptor.Builder().addRoute(
                MediaRouteDescriptor.Builder("tv", "Living Room TV").setEnabled(true)
                    .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                    .addControlFilter(IntentFilter().apply { addCategory("CAST") }).build()
            ).build()
        }
        /**
         * The controller does nothing; only the route's selection state is checked.
         */
        override fun onCreateRouteController(routeId: String) = object : RouteController() {}
    }

    @Test
    fun aChosenReceiversButtonOpensTheControllerDialogWhichDisconnects() {
        val castContext = mock(CastContext::class.java)
        val sessionManager = mock(SessionManager::class.java)
        val session = mock(CastSession::class.java)
        val device = mock(CastDevice::class.java)
        `when`(castContext.mergedSelector).thenReturn(MediaRouteSelector.Builder().addControlCategory("CAST").build())
        `when`(castContext.sessionManager).thenReturn(sessionManager)
        `when`(sessionManager.currentCastSession).thenReturn(session)
        `when`(session.castDevice).thenReturn(device)
        `when`(device.friendlyName).thenReturn("Living Room TV")
        // Real options from the app's CastOptionsProvider, for code that reads castOptions from
        // the context.
        `when`(castContext.castOptions).thenReturn(CastOptionsProvider().getCastOptions(ApplicationProvider.getApplicationContext()))
        // the Cast framework's own calls run as written and reach the stand-in context where they ask for the shared one
        mockStatic(CastContext::class.java) { call ->
            if (call.method.name == "getSharedInstance" && call.method.returnType == CastContext::class.java) castContext else call.callRealMethod()
        }.use {
            RunningApp().use { app ->
                app.start("jpparavi://home")
                app.signIn(profile = "Member")
                generateSequence { app.texts().firstOrNull { it == "次へ" || it == "OK" } }.take(5).forEach(app::step)
                // Adding the provider publishes the Receiver route to the app's MediaRouter.
                val router = MediaRouter.getInstance(app.context)
                router.addProvider(Receiver(app.context))
                assertTrue(app.waitFor { app.castButtons().isNotEmpty() })
                app.castButtons().first().performClick()
                app.idle()
                // the user picks the receiver in the route chooser
                val chooser = app.activity.supportFragmentManager.fragments.filterIsInstance<MediaRouteChooserDialogFragment>().single()
                val list = app.views(chooser.requireDialog().window!!.decorView).filterIsInstance<ListView>().single()
                // Finds the one row whose name reads Living Room TV and clicks it with its own
                // position and id.
                val row = (0 until list.childCount).single { (list.getChildAt(it).findViewById<TextView>(androidx.mediarouter.R.id.mr_chooser_route_name)).text == "Living Room TV" }
                list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row))
                app.idle()
                assertEquals("Living Room TV", router.selectedRoute.name)

                // With a route selected, the same button opens the app's
                // CustomMediaRouteControllerDialogFragment instead of the chooser.
                app.castButtons().first().performClick()
                app.idle()
                val controller = app.activity.supportFragmentManager.fragments.filterIsInstance<CustomMediaRouteControllerDialogFragment>().single()
                // The dialog shows the friendly name that the mocked CastDevice returns.
                assertEquals("Living Room TV", controller.requireView().findViewById<TextView>(R.id.cast_receiver_name).text.toString())
                app.clickInDialog("接続を解除")
                // Clicking that dialog button must leave the default route selected and remove the
                // dialog.
                assertTrue(router.selectedRoute.isDefault)
                assertFalse(controller.isAdded)
            }
        }
    }

    @Test
    fun aCastSessionLoadsTheEpisodeWithTheBackendsAnswers() {
        val castContext = mock(CastContext::class.java)
        val sessionManager = mock(SessionManager::class.java)
        val session = mock(CastSession::class.java)
        val client = mock(RemoteMediaClient::class.java)
        `when`(castContext.mergedSelector).thenReturn(MediaRouteSelector.Builder().addControlCategory("CAST").build())
        `when`(castContext.sessionManager).thenReturn(sessionManager)
        `when`(sessionManager.currentCastSession).thenReturn(session)
        `when`(session.remoteMediaClient).thenReturn(client)
        val sent = mutableListOf<MediaLoadRequestData>()
        // Each load request is recorded under a lock on the list, and the checks below read it
        // under the same lock; the stub returns null as load's result.
        doAnswer { synchronized(sent) { sent += it.getArgument<MediaLoadRequestData>(0) }; null }
            .`when`(client).load(any(MediaLoadRequestData::class.java))
        mockStatic(CastContext::class.java).use { cast ->
            cast.`when`<CastContext> { CastContext.getSharedInstance(any(Context::class.java)) }.thenReturn(castContext)
            RunningApp().use { app ->
                app.start("jpparavi://home")
                app.signIn(profile = "Member")
                @Suppress("UNCHECKED_CAST")
                val listener = ArgumentCaptor.forClass(SessionManagerListener::class.java) as ArgumentCaptor<SessionManagerListener<CastSession>>
                // atLeastOnce allows the app to register more than once; listener.value is the
                // last listener captured.
                verify(sessionManager, org.mockito.Mockito.atLeastOnce()).addSessionManagerListener(listener.capture(), org.mockito.Mockito.eq(CastSession::class.java))

                // the episode screen is open when the receiver connects
                app.launch(Intent(app.context, EpisodeActivity::class.java).putExtra("meta_id", 111))
                // isConnected is stubbed before the start callback, so anything that checks the
                // session on start sees it as connected.
                `when`(session.isConnected).thenReturn(true)
                // Calling onSessionStarted directly stands in for the framework announcing a new
                // session.
                listener.value.onSessionStarted(session, "session-1")

                assertTrue(app.waitFor { synchronized(sent) { sent.isNotEmpty() } })
                val media = sent.first().mediaInfo!!
                // The launch intent's meta_id 111 must become both the content id and the metaId
                // custom data, and a non-empty token must be sent with it.
                assertEquals("111", media.contentId)
                assertEquals("111", media.customData!!.getString("metaId"))
                assertTrue(media.customData!!.getString("token").isNotEmpty())
            }
        }
    }
}
