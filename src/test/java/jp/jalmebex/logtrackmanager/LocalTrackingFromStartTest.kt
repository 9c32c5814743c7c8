package jp.jalmebex.logtrackmanager

import dagger.hilt.android.EntryPointAccessors
import java.io.File
import jp.jalmebex.activities.TopActivity
import jp.jalmebex.episode.tap
import jp.jalmebex.services.videodownload.SystemNetworkCallbacks
import jp.jalmebex.services.videodownload.VideoDownloadTask
import jp.jalmebex.services.videodownload.onWifi
import jp.jalmebex.services.videodownload.playDownloadedOffline
import jp.jalmebex.testing.RunningApp
import jp.melrovio.offline_log_tracker.android.LogTracker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp", shadows = [SystemNetworkCallbacks::class])
class LocalTrackingFromStartTest {

    @Test
    fun offlinePlaybackTrackEventsGoToTheLocalLogWhoseArchiveIsUploaded() = RunningApp().use { app ->
        // a downloaded episode played offline from My list: the player's prepareMedia starts local tracking
        val top = app.playDownloadedOffline()
        val manager = (top as TopActivity).logTrackManager
        val tracker = LogTrackManagerImpl::class.java.getDeclaredField("logTracker").apply { isAccessible = true }.get(manager) as LogTracker
        val outcomes = mutableListOf<String>()
        tracker.addSendLogListener(object : LogTracker.SendLogListener {
            override fun onSendSuccess(message: String, fileName: String) { outcomes.add("sent $fileName") }
            override fun onFail(message: String, status: Int, exception: Exception?) { outcomes.add("failed $status") }
        })
        assertTrue(app.waitFor { manager.getTrackUrl().startsWith("http://127.0.0.1:${tracker.serverPort}/") })

        // the player's track events go to the loopback server, which appends them to the log named after the download's session
        val downloads = EntryPointAccessors.fromApplication(app.context, VideoDownloadTask.RepositoryProvider::class.java).downloadRepository
        val session = runBlocking { downloads.findAllVideos().first() }.single().downloadSession!!.downloadSessionId
        val logs = File(app.context.filesDir, "logs")
        val log = { logs.listFiles().orEmpty().singleOrNull { it.name.startsWith("$session-") && it.name.endsWith(".log") } }
        app.tap("button_play") // the play/pause button pauses
        assertTrue("${logs.walk().toList()}", app.waitFor { log()?.readText()?.contains("/track?") == true && log()!!.readText().contains("event=pause") })
        val zipName = log()!!.name + ".zip"
        assertTrue(app.server.receivedBeacons().none { it["event"] == "pause" })

        // closing the player stops the server, which archives the log; a refused upload reaches the listener and keeps the zip
        app.server.refuseUploads = true
        app.tap("episode_back_button")
        app.closeFinished(top)
        val zip = File(logs, "archive/$zipName")
        assertTrue(app.waitFor { zip.exists() && log() == null })
        assertTrue(manager.getTrackUrl().startsWith(app.server.rootUrl))
        // the player's upload on closing may run before the server's thread has zipped the log; the connection's return (TopActivity hears it) tries again
        app.onWifi()
        assertTrue("$outcomes", app.waitFor { "failed ${LogTracker.SendLogListener.FAIL_SEND}" in outcomes })
        val zipSize = zip.length()
        assertTrue(zipSize > 0)

        // once the backend takes uploads, the connection's next return sends the zip, and the listener hears of it
        app.server.refuseUploads = false
        app.onWifi()
        assertTrue("$outcomes", app.waitFor { "sent $zipName" in outcomes })
        val upload = app.server.receivedBeacons().single { it["path"] == "upload" }
        assertEquals(zipName, upload["file"])
        assertTrue("$upload", upload["bytes"]!!.toLong() >= zipSize)
        assertTrue(!zip.exists())
    }
}
