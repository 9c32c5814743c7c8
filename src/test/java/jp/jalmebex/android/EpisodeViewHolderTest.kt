/*
 * Binds one EpisodeItem into an EpisodeViewHolder built on an inflated row binding. It checks the
 * row's texts and visibilities, then both click callbacks. The item callback receives id,
 * parentMetaId, isDownloadable and the position given to bind. The download callback receives the
 * item itself.
 */
package jp.jalmebex.android

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import jp.jalmebex.android.databinding.ListEpisodeViewholderBinding
import jp.jalmebex.java.DownloadState
import jp.jalmebex.java.Thumbnail
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EpisodeViewHolderTest {

    @Test
    fun bindsAnEpisodeRowAndReportsItsClicks() {
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), jp.jalmebex.R.style.Theme_Jalmebex
        )
        val binding = ListEpisodeViewholderBinding.inflate(
            LayoutInflater.from(context), FrameLayout(context), false
        )
        // One four-value list per item click, in the callback's argument order.
        val itemClicks = mutableListOf<List<Any?>>()
        val downloadClicks = mutableListOf<EpisodeItem>()
        val holder = EpisodeViewHolder(binding, { downloadClicks += it }) { id, parentId, downloadable, position ->
            itemClicks += listOf(id, parentId, downloadable, position)
        }
        // The description is a single space, to exercise the blank case; the tag is non-empty and
        // the download is Completed.
        val item = EpisodeItem(
            id = 12, title = "#2 Rain", downloadTitle = "Rain", thumbnail = Thumbnail(null),
            durationMs = 0, playPositionMs = 0, isDownloadable = true,
            downloadState = DownloadState.Completed, description = " ", tag = "NEW",
            pickUpPlayText = null, parentMetaId = 5, episodeNumber = 2, ratingKey = null
        )

        holder.bind(item, 3)

        val row = binding.root
        assertEquals("#2 Rain", row.findViewById<TextView>(R.id.program_title_text).text.toString())
        // A blank description is hidden; a non-empty tag is shown.
        assertEquals(View.GONE, binding.programDescriptionText.visibility)
        assertEquals(View.VISIBLE, binding.programTagText.visibility)
        assertEquals("NEW", binding.programTagText.text.toString())
        // A completed download shows its state image instead of the idle download button.
        assertEquals(View.VISIBLE, binding.programDownloadState.visibility)
        // The download area stays visible, while the idle button inside it is GONE.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.download_layout).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.download_idle_image).visibility)

        // The row click and the state image's click must each fire their own callback once.
        // Expected item call: id 12, parentMetaId 5, downloadable true, position 3.
        row.performClick()
        binding.programDownloadState.performClick()
        assertEquals(listOf(listOf(12, 5, true, 3)), itemClicks)
        assertEquals(listOf(item), downloadClicks)
    }
}
