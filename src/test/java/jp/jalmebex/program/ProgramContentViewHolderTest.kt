/*
 * Checks that ProgramContentViewHolder writes the program title into its layout, and that binding
 * twice leaves the tag flow referencing only the latest bind's tags. The layout is inflated under
 * the app theme and wrapped in its generated binding by hand. Then one ProgramContent is bound
 * through two holders that share that binding.
 */
package jp.jalmebex.program

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.program.databinding.ProgramContentViewholderBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgramContentViewHolderTest {

    @Test
    fun bindsTheProgramHeaderAndLaysOutOneViewPerTag() {
        // Wraps the application context in the app theme, so the inflated views get the theme the
        // layout is styled for.
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), jp.jalmebex.R.style.Theme_Jalmebex
        )
        // Built from the layout directly: program's mapper is not in the build until episode's is.
        val view = LayoutInflater.from(context).inflate(R.layout.program_content_viewholder, FrameLayout(context), false)
        val binding = ProgramContentViewholderBindingImpl(null, view)
        val content = ProgramContent(
            metaId = 110, thumbnail = Thumbnail(null), title = "Harbor Lights Season 1", tips = "2021",
            tags = listOf("Drama", "Family"), synopsis = "Life at the edge of a small port.",
            titleMetaId = null, seriesId = 100, parentMetaId = 100, isDownloadable = true
        )

        // The second bind over the same binding is the case under test: if the first bind's tag
        // views stayed referenced, the flow would list four ids rather than two.
        ProgramContentViewHolder(binding).bind(content)
        ProgramContentViewHolder(binding).bind(content)

        assertEquals("Harbor Lights Season 1", view.findViewById<TextView>(R.id.program_title_text).text.toString())
        // The flow references exactly the tag views of the last bind.
        val tagIds = binding.programTagFlow.referencedIds.toList()
        // Each referenced id must resolve to a TextView inside this view whose text is one tag, in
        // list order.
        assertEquals(listOf("Drama", "Family"), tagIds.map { view.findViewById<TextView>(it).text.toString() })
    }
}
