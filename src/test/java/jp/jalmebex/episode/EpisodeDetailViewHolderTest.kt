/*
 * Guards view-holder recycling. One EpisodeDetailViewHolder is bound first to a detail with an
 * original and one author, then to a detail with an empty original and no authors. The
 * original-authors button must go from visible back to gone between the two binds.
 */
package jp.jalmebex.episode

import android.text.SpannableStringBuilder
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import jp.jalmebex.episode.databinding.EpisodeDetailViewholderBindingImpl
import jp.jalmebex.java.enums.GenreType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EpisodeDetailViewHolderTest {

    /**
     * Every other field is empty or blank, so only the original and its authors differ between the
     * two binds.
     */
    private fun detail(original: String, originalAuthors: List<EpisodeDetail.ClickableItem>) = EpisodeDetail(
        isOpen = true, headerText = "#1 The Keeper", description = "A keeper.", rating = "", copyright = "",
        reviewScore = 0f, remarks = "", casts = emptyList(), writers = emptyList(), producers = emptyList(),
        directors = emptyList(), music = SpannableStringBuilder(), firstBroadcastDate = SpannableStringBuilder(),
        releaseDate = SpannableStringBuilder(), productionYear = SpannableStringBuilder(), country = SpannableStringBuilder(),
        language = SpannableStringBuilder(), studios = emptyList(), genres = emptyList(),
        originalAuthors = originalAuthors, original = original, production = SpannableStringBuilder()
    )

    @Test
    fun aRowBoundAgainToAnEpisodeWithoutAnOriginalHidesThePreviousOriginal() {
        // The app theme is applied so that the layout's themed attributes resolve on inflation.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), jp.jalmebex.R.style.Theme_Jalmebex)
        val view = LayoutInflater.from(context).inflate(R.layout.episode_detail_viewholder, FrameLayout(context), false)
        // The generated binding is built straight on the inflated view, with a null binding
        // component.
        val binding = EpisodeDetailViewholderBindingImpl(null, view)
        val holder = EpisodeDetailViewHolder(context, binding, {}, false)
        val author = EpisodeDetail.ClickableItem(SpannableStringBuilder("Aiko Tanabe"), null, 1, GenreType.PERSON)

        holder.bind(detail("The Lantern Novel", listOf(author)))
        assertEquals(View.VISIBLE, binding.includeOriginalAuthorsButton.root.visibility)
        // the same row, recycled for an episode with no original (the screen's detail gives "")
        holder.bind(detail("", emptyList()))

        // If a bind left this visibility untouched, the recycled row would keep showing the
        // previous episode's original authors.
        assertEquals(View.GONE, binding.includeOriginalAuthorsButton.root.visibility)
    }
}
