package jp.jalmebex.episode

import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.widget.SeekBar
import jp.jalmebex.activities.EpisodeActivity
import jp.jalmebex.activities.LoginActivity
import jp.jalmebex.episode.player.Result
import jp.jalmebex.episode.player.State
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The episode screen as the app opens it (see EpisodeScreen.kt). */
@RunWith(RobolectricTestRunner::class)
class EpisodeFromStartTest {
    @Test
    fun freeMoviePlaysPausesSeeksResumesAndStartsNextTimeWhereItWasLeft() = RunningApp().use { app ->
        val top = app.openEpisode("jpparavi://watch/200")
        assertTrue(app.waitFor { app.player().state.value.isPlaying })
        // Playback asks for audio focus. Once the controls have faded out, a tap on the video shows them and a second
        // tap hides them at once (their fade-out only starts 3 s after they show).
        assertTrue(app.waitFor { shadowOf(app.context.getSystemService(AudioManager::class.java)).lastAudioFocusRequest != null })
        val controls = app.episode().requireView().findViewById<View>(R.id.episode_videoplayer_controller)
        assertTrue(app.waitFor { controls.visibility == View.GONE })
        val video = app.views(app.episode().requireView()).first { shadowOf(it).onClickListener === app.player().touchScreenListener }
        video.performClick()
        app.idle(300)
        assertEquals(View.VISIBLE, controls.visibility)
        video.performClick()
        app.idle(300)
        assertEquals(View.GONE, controls.visibility)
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
        // A drag of the seek bar holds it still; once let go, it follows the playing video again.
        val seekBar = app.episode().requireView().findViewById<SeekBar>(R.id.seek_bar)
        app.player().seekBarChangeListener.onStartTrackingTouch(seekBar)
        app.player().seekBarChangeListener.onStopTrackingTouch(seekBar)
        app.idle(300)
        val letGoAt = seekBar.progress
        app.idle(2000)
        assertTrue(seekBar.progress > letGoAt)
        // Leaving the screen saves the resume point; the next opening of the title starts there.
        app.background()
        val left = controller.currentPosition.toLong()
        assertTrue(left > 0)
        app.activity = top
        app.watch("jpparavi://watch/200")
        assertTrue(app.waitFor { app.player().state.value.isPlaying })
        assertEquals(left, app.player().state.value.startPlayPosition)
        assertTrue(app.player().strPlayBackController!!.currentPosition >= left)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp") // the page's description below the player
    fun signedOutAFilmFromTheSearchResultsPlaysAsksToSignInForMyListAndOpensARecommendation() = RunningApp().use { app ->
        app.networkAvailable()
        app.start("jpparavi://home")
        app.step("さがす")
        app.step("edit_text_keyword=paper")
        assertTrue(app.waitFor { "Paper Moon Express" in app.texts() })
        app.step("Paper Moon Express")
        assertTrue(app.waitFor { app.texts().containsAll(listOf("Paper Moon Express", "2019・G", "A night train carries a comedian to his first big show.")) })
        app.idle(3000)
        assertTrue(app.activity is EpisodeActivity && !app.activity.isFinishing)
        // A free film plays without a token.
        assertTrue(app.waitFor { app.player().state.value.isPlaying })
        val film = app.activity
        // Adding to my list needs an account: the page asks to sign in.
        app.click("マイリスト")
        app.clickInDialog("ログイン")
        assertTrue(app.waitFor { app.follow() is LoginActivity })
        // Back on the film's page, the recommended title opens its page.
        app.activity = film
        app.click("Harbor Lights")
        app.follow()
        assertTrue(app.waitFor { app.texts().containsAll(listOf("Life at the edge of a small port.", "Harbor Lights Season 1")) })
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
