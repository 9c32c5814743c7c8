/*
 * Drives the page under the player through RunningApp. One test rates the title by sending raw
 * touches to the rating bar's event view, then waits for the rated label. The other marks user 40
 * paid and opens a subscription episode. It favourites the episode with the my-list button, shares
 * it through the chooser intent, and taps the second episode's row in the season list, waiting for
 * that episode to play.
 */
package jp.jalmebex.episode

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.R
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The page under the player as the app opens it: rating, the episode list, favourite and share. */
@RunWith(RobolectricTestRunner::class)
class EpisodePageFromStartTest {
    private fun RunningApp.touch(view: View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        // Down and up get the same timestamps; y stays at 1, so only x picks the star.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 1f, 0))
    }

    @Test
    fun ratingTheTitleShowsTheScore() = RunningApp().use { app ->
        app.openEpisode("jpparavi://watch/200")
        assertTrue(app.waitFor { app.texts().contains(app.context.getString(R.string.label_rating_no_rated)) })
        app.clickId("episode_rating_button")
        assertTrue(app.waitFor { app.episode().childFragmentManager.fragments.any { it is RatingDialogFragment } })
        val dialog = app.episode().childFragmentManager.fragments.filterIsInstance<RatingDialogFragment>().single()
        val bar = dialog.requireDialog().findViewById<EpisodeRatingBar>(R.id.episode_rating_bar)
        // A press on the fourth star, then the release sends the score.
        val x = bar.findViewById<View>(R.id.rating_4).left + 1f
        app.touch(bar.eventView, MotionEvent.ACTION_DOWN, x)
        assertEquals(4, bar.rating)
        // The release sends the score; the label changes asynchronously, hence waitFor.
        app.touch(bar.eventView, MotionEvent.ACTION_UP, x)
        assertTrue(app.waitFor { app.texts().contains(app.context.getString(R.string.label_rating_rated, "4")) })
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp") // the season's list under the title's page shows its second episode
    fun switchingEpisodesFavouritingAndSharingTheTitle() = RunningApp().use { app ->
        app.server.setPaid(40, true)
        app.storeConfig()
        app.openEpisode("jpparavi://watch/111")
        assertTrue(app.waitFor { app.player().state.value.isPlaying })
        app.click("マイリスト")
        assertTrue(app.waitFor { app.episode().viewModel.state.value.content?.isFavorite == true })
        app.click("シェア")
        val chooser = app.started().single { it.action == Intent.ACTION_CHOOSER }
        // The share text is EXTRA_TEXT of the intent wrapped in the chooser, and it must include
        // the episode header.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.contains("#1 The Keeper"))
        // The second episode from the list of the season.
        val title = app.views().filterIsInstance<TextView>().firstOrNull { it.text.contains("Fog") }
            ?: throw AssertionError("no episode 2 among ${app.texts()}")
        var row: View = title
        // Climbs from the title text up to the RecyclerView's direct child, the row that takes the
        // click.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // metaId 112 is the episode whose title contains "Fog".
        assertTrue(app.waitFor { app.episode().viewModel.state.value.metaId == 112 })
        assertTrue(app.waitFor { app.player().state.value.isPlaying })
    }
}
