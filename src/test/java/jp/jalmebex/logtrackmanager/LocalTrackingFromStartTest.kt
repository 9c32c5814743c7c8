package jp.jalmebex.logtrackmanager

import android.os.Environment
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.io.File
import jp.jalmebex.activities.TopActivity
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.beaconmanager.BeaconEvent
import jp.jalmebex.beaconmanager.BeaconManager
import jp.jalmebex.beaconmanager.DeliveryType
import jp.jalmebex.beaconmanager.EventBaseParam
import jp.jalmebex.model.download.DownloadSession
import jp.jalmebex.model.download.VideoDownloadStatus
import jp.jalmebex.model.download.VideoType
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.services.videodownload.VideoDownloadTask
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.testing.RunningApp
import jp.melrovio.offline_log_tracker.android.LogTracker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class LocalTrackingFromStartTest {

    @Test
    fun offlineTrackEventsGoToTheLocalLogWhoseArchiveIsUploaded() = RunningApp().use { app ->
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000) // a device with 2 GB free
        app.start("jpparavi://home")
        // the started app's own objects: the log track manager TopActivity holds, the beacon manager and download store of its graph
        val manager = (app.activity as TopActivity).logTrackManager
        val graph = (app.context as GeneratedComponentManagerHolder).generatedComponent()
        val beacons = graph.javaClass.getDeclaredField("provideBeaconManagerProvider").apply { isAccessible = true }
            .get(graph).let { it as javax.inject.Provider<*> }.get() as BeaconManager
        val tracker = LogTrackManagerImpl::class.java.getDeclaredField("logTracker").apply { isAccessible = true }.get(manager) as LogTracker
        val prefs = LogTrackManagerImpl::class.java.getDeclaredField("preferenceRepository").apply { isAccessible = true }.get(manager) as PreferenceRepository
        val outcomes = mutableListOf<String>()
        tracker.addSendLogListener(object : LogTracker.SendLogListener {
            override fun onSendSuccess(message: String, fileName: String) { outcomes.add("sent $fileName") }
            override fun onFail(message: String, status: Int, exception: Exception?) { outcomes.add("failed $status") }
        })

        // a downloaded episode, as the download leaves it; its offline playback starts local tracking (VideoPlayerViewModel.prepareMedia)
        val profile = runBlocking { prefs.getCurrentProfile().first() }
        (graph as VideoDownloadTask.RepositoryProvider).downloadRepository.insertOrUpdate(
            DownloadVideo(
                VideoType.STREAKS, 200, profile, EpisodeDetailMeta(200, null, "#200", null, 60f),
                downloadSession = DownloadSession(4242, null, 200, 1, 5, "20990101000000", "completed"),
                state = VideoDownloadStatus.COMPLETE, assetId = "asset-200", offlineEffectivePeriod = 0,
            )
        )
        manager.startLocalTracking(200)
        assertTrue(app.waitFor { manager.getTrackUrl().startsWith("http://127.0.0.1:${tracker.serverPort}/") })

        // the player's track events go to the loopback server, which appends them to the session's log
        val base = EventBaseParam(0, "1920x1080", DeliveryType.EPISODE, false, emptyMap())
        beacons.sendTrack(BeaconEvent.Track.Play(base))
        val logs = File(app.context.filesDir, "logs")
        val log = { logs.listFiles().orEmpty().singleOrNull { it.name.startsWith("4242-") && it.name.endsWith(".log") } }
        assertTrue("${logs.walk().toList()}", app.waitFor { log()?.readText()?.contains("/track?") == true && log()!!.readText().contains("event=play") })
        val zipName = log()!!.name + ".zip"
        assertTrue(app.server.receivedBeacons().none { it["event"] == "play" })

        // closing the player stops the server, which archives the log; a refused upload reaches the listener and keeps the zip
        app.server.refuseUploads = true
        beacons.sendTrack(BeaconEvent.Track.Dispose(base))
        val zip = File(logs, "archive/$zipName")
        assertTrue(app.waitFor { zip.exists() && log() == null })
        assertTrue(manager.getTrackUrl().startsWith(app.server.rootUrl))
        manager.sendLocalTrackingLogIfNeeded() // as TopActivity does when the connection returns
        assertTrue("$outcomes", app.waitFor { "failed ${LogTracker.SendLogListener.FAIL_SEND}" in outcomes })
        val zipSize = zip.length()
        assertTrue(zipSize > 0)

        // once the backend takes uploads, the next try sends the zip, and the listener hears of it
        app.server.refuseUploads = false
        manager.sendLocalTrackingLogIfNeeded()
        assertTrue("$outcomes", app.waitFor { "sent $zipName" in outcomes })
        val upload = app.server.receivedBeacons().single { it["path"] == "upload" }
        assertEquals(zipName, upload["file"])
        assertTrue("$upload", upload["bytes"]!!.toLong() >= zipSize)
        assertTrue(!zip.exists())
    }
}
