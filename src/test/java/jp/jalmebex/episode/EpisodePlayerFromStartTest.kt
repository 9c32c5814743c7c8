package jp.jalmebex.episode

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.jalmebex.setting.dialog.PlayerSettingDialogFragment
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player of the episode screen as the app opens it: rotation, player settings, continuous play. */
@RunWith(RobolectricTestRunner::class)
class EpisodePlayerFromStartTest {
    private fun RunningApp.view(idName: String): View =
        episode().requireView().findViewById(context.resources.getIdentifier(idName, "id", context.packageName))

    private fun RunningApp.settingsDialog(): View {
        assertTrue(waitFor { fragments().any { it is PlayerSettingDialogFragment } })
        return fragments().filterIsInstance<PlayerSettingDialogFragment>().single().requireDialog().window!!.decorView
    }

    /** Taps [text] in the player settings dialog (the row that shows it). */
    private fun RunningApp.tapSetting(text: String) {
        val root = settingsDialog()
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = assertNotNullOr(find(root), text, root)
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        idle()
    }

    private fun RunningApp.assertNotNullOr(v: View?, text: String, root: View): View =
        v ?: throw AssertionError("no \"$text\" among ${texts(root)}")

    @Test
    fun rotatingToLandscapeShowsTheFullScreenPlayerAndBack() = RunningApp().use { app ->
        app.openEpisode("jpparavi://watch/200")
        assertTrue(app.waitFor { app.player().state.value.isPlaying })
        val player = app.view("videoplayer")
        assertEquals(0, player.layoutParams.height)
        app.rotate("+land")
        assertTrue(app.waitFor { player.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT })
        assertTrue(app.player().state.value.isPlaying)
        app.rotate("+port")
        assertTrue(app.waitFor { player.layoutParams.height == 0 })
        assertTrue(app.player().state.value.isPlaying)
    }

    @Test
    fun playerSettingsChangeSubtitlesPlaybackRateAndQuality() = RunningApp().use { app ->
        app.server.setPaid(40, true)
        app.storeConfig()
        app.openEpisode("jpparavi://watch/111")
        assertTrue(app.waitFor { app.player().state.value.isPlaying })
        val controller = app.player().strPlayBackController!!
        app.tap("setting_button")
        app.tapSetting("1.0x")
        app.tapSetting("2.0x")
        val (clock, position) = SystemClock.elapsedRealtime() to controller.currentMsPosition
        app.idle(1000)
        val ratio = (controller.currentMsPosition - position).toDouble() / (SystemClock.elapsedRealtime() - clock)
        assertEquals(2.0, ratio, 0.2)
        app.tapSetting("自動")
        app.tapSetting("Low")
        assertTrue(app.waitFor { app.player().state.value.maxBitrate == 1500000 })
        // The episode has Japanese subtitles: chosen, its cue shows; off, it goes.
        val cue = "The keeper lights the lamp."
        app.tapSetting("オフ")
        app.tapSetting("日本語[cc]")
        assertTrue(app.waitFor { cue in app.texts(app.view("subtitle_layout")) })
        app.tapSetting("日本語[cc]")
        app.tapSetting("オフ")
        assertTrue(app.waitFor { cue !in app.texts(app.view("subtitle_layout")) })
    }

    @Test
    fun continuousPlayOffersAndStartsTheNextEpisodeAtTheEnd() = RunningApp().use { app ->
        app.server.setPaid(40, true)
        app.storeConfig()
        app.openEpisode("jpparavi://watch/113")
        assertTrue(app.waitFor { app.player().state.value.isPlaying })
        // Continuous play is turned on in the player settings.
        app.tap("setting_button")
        app.tapSetting("連続再生")
        app.settingsDialog().findViewById<View>(jp.jalmebex.R.id.close_image_button).performClick()
        assertTrue(app.waitFor { app.fragments().none { it is PlayerSettingDialogFragment } })
        // The stand-in player reaches the end of the episode.
        val controller = app.player().strPlayBackController!!
        controller.seekTo(controller.msDuration - 1000)
        // The last episode of the season offers the first of the next one (its countdown runs on a
        // CountDownTimer, which Robolectric does not run); a tap on it plays it.
        val next = app.view("episode_next_episode_title") as TextView
        assertTrue(app.waitFor { next.isShown && next.text.contains("Return") })
        app.view("episode_next_episode_thumbnail").performClick()
        assertTrue(app.waitFor { app.episode().viewModel.state.value.metaId == 121 })
        assertTrue(app.waitFor { app.player().state.value.isPlaying })
    }
}
