package jp.jalmebex.activities

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.leanplum.Leanplum
import com.leanplum.LeanplumFirebaseServiceHandler
import jp.jalmebex.AppModule
import jp.jalmebex.R
import jp.jalmebex.services.videodownload.VideoDownloadServiceImpl
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/** The top screen's announce badge, on the app's own Hilt graph against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ObserveAnnounceBadgeTest {
    private val server = BackendServer().start().also { System.setProperty(AppModule.BACKEND_PROPERTY, it.rootUrl) }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(AppModule.BACKEND_PROPERTY)
    }

    @Test
    fun theBadgeCountsTheFirstVisitNewsSinceTheLastVisitAndUnreadInboxMessages() = runBlocking {
        // The top screen binds the download service; Robolectric hands its binder over only when told.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = Robolectric.buildService(VideoDownloadServiceImpl::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, VideoDownloadServiceImpl::class.java), service.onBind(Intent(app, VideoDownloadServiceImpl::class.java))
        )
        Leanplum.getInbox().allMessages().forEach { it.remove() }
        val top = Robolectric.buildActivity(TopActivity::class.java).setup().get()
        fun shows(expected: Boolean) {
            val until = System.currentTimeMillis() + 10_000
            while (top.binding.topNavView.getBadge(R.id.navigation_announce)?.isVisible != expected) {
                check(System.currentTimeMillis() < until) { "badge never ${if (expected) "shown" else "hidden"}" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        // Signed out, the entries are kept under "null" (no active profile). The information page, open in the
        // announce tab, saves its own entry on each change: news is a notice starting after the saved visit.
        fun visit(at: String) {
            // Lets the page's own saves settle first, so none of them lands after this one.
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            runBlocking { top.announceBadgeRepository.saveAnnounceBadge("null", at, "", false, false).collect() }
        }

        shows(true) // nothing saved yet: the first visit counts
        visit("2999/01/01 00:00:00")
        shows(false)
        visit("2000/01/01 00:00:00")
        shows(true) // the stand-in's notices started after this visit
        visit("2999/01/01 00:00:00")
        shows(false)

        Leanplum.setUserAttributes("40", emptyMap<String, Any>())
        LeanplumFirebaseServiceHandler().onMessageReceived(RemoteMessage.Builder("app").setMessageId("m1").addData("title", "Hello").addData("body", "Hi").build(), top)
        visit("2999/01/01 00:00:00") // the unread count is taken again when the entries change
        shows(true)
    }
}
