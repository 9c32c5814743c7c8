package jp.jalmebex.episode

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import jp.jalmebex.setting.dialog.PlayerSettingDialogFragment
import jp.jalmebex.testing.RunningApp
import kotlinx.coroutines.launch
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
        // Continuous play is on until the user turns it off. At the end of the last episode of the season the
        // first of the next one is offered; its countdown bar fills and, run out (10 s), that episode plays
        // without a tap. What the offer shows is noted at each tick (the main looper's clock runs faster than waitFor's).
        val next = app.view("episode_next_episode_title") as TextView
        val countdown = (next.parent as ViewGroup).children.filterIsInstance<ProgressBar>().single()
        val shown = mutableListOf<Int>()
        app.episode().viewLifecycleOwner.lifecycleScope.launch {
            app.episode().viewModel.event.collect {
                if (it is EpisodeViewModel.Event.NextEpisodeTimerTick && next.isShown && "Return" in next.text && countdown.isShown) shown += countdown.progress
            }
        }
        val controller = app.player().strPlayBackController!!
        controller.seekTo(controller.msDuration - 1000)
        assertTrue(app.waitFor { app.episode().viewModel.state.value.metaId == 121 })
        assertTrue(shown.toString(), shown.any { it in 1..3000 } && shown.any { it in 7000 until 10000 } && shown == shown.sorted())
        assertTrue(app.waitFor { app.player().state.value.isPlaying })
    }
}
