package jp.jalmebex.beaconmanager

import android.content.Intent
import jp.jalmebex.activities.EpisodeActivity
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BeaconFromStartTest {

    @Test
    fun theEpisodeScreensPlayerSendsItsTrackEventsToTheBackend() = RunningApp().use { app ->
        app.server.setPaid(40, true)
        app.start("jpparavi://home")
        app.signIn(profile = "Member")
        app.launch(Intent(app.context, EpisodeActivity::class.java).putExtra("meta_id", 111))

        val events = { app.server.receivedBeacons().filter { it["path"] == "track" }.map { it["event"] } }
        // the player screen's first track event, through the beacon manager and the log track manager's URL
        assertTrue("${app.server.receivedBeacons()}", app.waitFor(30_000) { "exitFullscreen" in events() })
    }
}
