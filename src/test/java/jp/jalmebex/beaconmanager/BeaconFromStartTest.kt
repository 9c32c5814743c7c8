package jp.jalmebex.beaconmanager

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import jp.jalmebex.activities.EpisodeActivity
import jp.jalmebex.episode.EpisodeFragment
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BeaconFromStartTest {

    @Test
    fun theEpisodeScreensPlayerSendsItsTrackEventsToTheBackend() = RunningApp().use { app ->
        // a home network, as on a device in the country (Robolectric's default network roams)
        val cm = app.context.getSystemService(ConnectivityManager::class.java)
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)!!
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        app.start("jpparavi://home")
        app.signIn(profile = "Member")
        app.launch(Intent(app.context, EpisodeActivity::class.java).putExtra("meta_id", 200)) // the free movie

        val events = { app.server.receivedBeacons().filter { it["path"] == "track" }.map { it["event"] } }
        // the player screen's first track event, through the beacon manager and the log track manager's URL
        assertTrue("${app.server.receivedBeacons()}", app.waitFor(30_000) { "exitFullscreen" in events() && "play" in events() })

        // the play/pause button pauses; played on to the timeline's end, playback completes
        val episode = app.fragments().filterIsInstance<EpisodeFragment>().single()
        val playButton = { episode.requireView().findViewById<View>(app.context.resources.getIdentifier("button_play", "id", app.context.packageName)).performClick() }
        playButton()
        assertTrue("${events()}", app.waitFor { "pause" in events() })
        val controller = episode.playerViewModel.strPlayBackController!!
        controller.seekTo(controller.msDuration - 1000)
        playButton()
        assertTrue("${events()}", app.waitFor { "ended" in events() })
    }
}
