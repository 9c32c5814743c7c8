package jp.jalmebex.episode

import android.content.Intent
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import jp.jalmebex.activities.EpisodeActivity
import jp.jalmebex.episode.player.Result
import jp.jalmebex.episode.player.State
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The episode screen as the app opens it: a watch link routed into the signed-in top screen. */
@RunWith(RobolectricTestRunner::class)
class EpisodeFromStartTest {
    private fun RunningApp.episode() = fragments().filterIsInstance<EpisodeFragment>().single()

    /** Signs in from the top screen, which then gets [link] as a new intent (it is singleTask) and starts the episode. */
    private fun RunningApp.openEpisode(link: String) {
        // A home network, as on a device in the country (Robolectric's default network roams).
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)!!
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        start("jpparavi://home")
        signIn(profile = "Member")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(context, activity.javaClass.name)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent)
        assertTrue(waitFor { follow() != null })
        assertEquals(EpisodeActivity::class.java, activity.javaClass)
    }

    private fun RunningApp.player() = episode().playerViewModel

    /** Taps the view of the episode screen whose id is named [idName], shown or not. */
    private fun RunningApp.tap(idName: String) {
        val id = context.resources.getIdentifier(idName, "id", context.packageName)
        episode().requireView().findViewById<View>(id).performClick()
        idle(300)
    }

    @Test
    fun freeMoviePlaysPausesSeeksAndResumes() = RunningApp().use { app ->
        app.openEpisode("jpparavi://watch/200")
        assertTrue(app.waitFor { app.player().state.value.isPlaying })
        val controller = app.player().strPlayBackController!!
        app.idle(2000)
        val before = controller.currentMsPosition
        assertTrue(before > 0)
        app.tap("button_play")
        assertTrue(app.waitFor { app.player().state.value.playbackState == State.PlaybackState.Paused(true) })
        val paused = controller.currentMsPosition
        app.idle(1000)
        assertEquals(paused, controller.currentMsPosition)
        app.tap("button_forward")
        assertTrue(controller.currentMsPosition > paused)
        app.tap("button_play")
        assertTrue(app.waitFor { app.player().state.value.isPlaying })
    }

    @Test
    fun subscriptionEpisodeShowsTheNotEntitledMessageInsteadOfPlaying() = RunningApp().use { app ->
        app.openEpisode("jpparavi://watch/111")
        assertTrue(app.waitFor { app.player().state.value.result == Result.Error.NotViewingRights })
        // The player gets no media; the overlay shows the not-entitled state.
        assertEquals(null, app.player().state.value.strMedia)
        assertEquals(false, app.player().state.value.isPlaying)
    }

    @Test
    fun unpluggingTheHeadsetPausesPlayback() = RunningApp().use { app ->
        app.openEpisode("jpparavi://watch/200")
        assertTrue(app.waitFor { app.player().state.value.isPlaying })
        app.context.sendBroadcast(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0))
        assertTrue(app.waitFor { app.player().state.value.playbackState is State.PlaybackState.Paused })
        assertEquals(false, app.player().strPlayBackController!!.isPlaying)
    }
}
