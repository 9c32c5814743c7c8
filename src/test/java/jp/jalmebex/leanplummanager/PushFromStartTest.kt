/*
 * Follows a push from delivery to screen: the messaging service turns a data message into a
 * notification, the notification's intent opens the app, and the open action in the _lpx data
 * reaches the top screen as a link that opens a program page.
 */
package jp.jalmebex.leanplummanager

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import jp.jalmebex.activities.TopActivity
import jp.jalmebex.program.ProgramFragment
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushFromStartTest {

    @Test
    fun aPushIsShownAndTappingItOpensTheTitleItNames() = RunningApp().use { app ->
        app.start("jpparavi://home")
        // The app goes to the background before the message arrives.
        app.background()
        // as Firebase delivers a message to the manifest's messaging service
        val service = Robolectric.buildService(LeanplumMessagingService::class.java).create().get()
        // The title data becomes the notification title checked below.
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m1")
                .addData("title", "Season 2 is here").addData("body", "Harbor Lights returns.")
                .addData("_lpx", """{"__name__": "Open URL", "URL": "jpparavi://title/100"}""").build()
        )

        val notification = shadowOf(app.context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Season 2 is here", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        // the tap opens the app; the push's open action reaches the top screen, which opens the link
        app.launch(shadowOf(notification.contentIntent).savedIntent)
        var opened: Intent? = null
        // On each poll, drains the started-activity queue until an intent for the top screen
        // carries data, and keeps that intent.
        app.waitFor {
            generateSequence { shadowOf(app.activity).nextStartedActivity }
                .firstOrNull { it.component?.className == TopActivity::class.java.name && it.data != null }?.let { opened = it }
            opened != null
        }
        assertEquals("jpparavi://title/100", opened?.dataString)
        // Launching that intent opens the program page of the linked title.
        app.launch(opened!!)
        assertTrue(app.waitFor { app.fragments().any { it is ProgramFragment } })
    }
}
