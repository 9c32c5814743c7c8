package jp.jalmebex.list

import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.program.ProgramFragment
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The list screens from the start: a member on the home tab opens them through the palettes' "see all". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class ListFromStartTest {
    private fun RunningApp.genreList() = fragments().filterIsInstance<GenreListFragment>().lastOrNull()

    private fun RunningApp.titles() = genreList()?.viewModel?.state?.value?.items?.map { it.title }

    @Test
    fun genreListPagesSortsAndOpensATitle() = RunningApp().use { app ->
        app.homeAsMember()
        // The stand-in pages by one title, so the two drama titles (not rentals) come on two pages.
        app.server.pageLimit = 1
        app.step("Drama picks")
        // The palette's sort (配信開始順, newest first); the second page loads at the end of the first.
        assertTrue(app.waitFor { app.titles() == listOf("Paper Moon Express", "Harbor Lights") && app.genreList()!!.viewModel.state.value.nextPage == 3 })
        assertTrue(app.texts().contains("配信開始順"))
        app.views().filterIsInstance<Spinner>().first().setSelection(0)
        app.idle()
        // 人気順: by the week's viewers, again over two pages.
        assertTrue(app.waitFor { app.titles() == listOf("Harbor Lights", "Paper Moon Express") && app.genreList()!!.viewModel.state.value.nextPage == 3 })
        app.step("Harbor Lights")
        assertTrue(app.waitFor { app.fragments().any { it is ProgramFragment } })
    }

    @Test
    fun paletteAndRankingListsOpenFromTheirPalettes() = RunningApp().use { app ->
        app.homeAsMember()
        app.step("Drama")
        assertTrue(app.waitFor { app.texts().containsAll(listOf("Daily ranking", "Staff picks")) })
        app.step("Staff picks")
        assertTrue(app.waitFor { app.fragments().any { it is PaletteObjectListFragment } && app.texts().containsAll(listOf("The Last Lantern", "Harbor Lights")) })
        app.activity.onBackPressed(); app.idle()
        app.step("Daily ranking")
        // The ranking list: the titles (not rentals) by the day's viewers, the most first, under the ranking's periods.
        assertTrue(app.waitFor { app.titles() == listOf("Paper Moon Express", "Harbor Lights") })
        assertTrue(app.texts().contains("前日"))
    }

    @Test
    fun verticalSpecialPaletteFavouritesATitle() = RunningApp().use { app ->
        app.homeAsMember()
        app.step("Drama")
        assertTrue(app.waitFor { app.texts().contains("For you") })
        app.step("For you")
        fun pages() = app.views().filterIsInstance<RecyclerView>().firstOrNull { it.adapter is SpecialPaletteVerticalAdapter }
        fun items() = (pages()?.adapter as? SpecialPaletteVerticalAdapter)?.currentList
        // The recommendations, each with its favourite state from the backend.
        assertTrue(app.waitFor { items()?.map { it.title } == listOf("Harbor Lights", "Paper Moon Express", "The Last Lantern") })
        assertTrue(items()!!.none { it.isFavorite })
        // The favourite button of the page on screen (the first title).
        app.views(pages()!!.getChildAt(0)).filterIsInstance<TextView>().first { it.text == "マイリスト" }.let { label ->
            var target: android.view.View = label
            while (!target.isClickable) target = target.parent as android.view.View
            target.performClick()
        }
        assertTrue(app.waitFor { items()!!.first().isFavorite })
        // Opened again, the list reads the favourite back from the backend.
        app.activity.onBackPressed(); app.idle()
        app.step("For you")
        assertTrue(app.waitFor { items()?.map { it.title to it.isFavorite }?.firstOrNull() == ("Harbor Lights" to true) })
    }

    @Test
    fun failedLoadShowsTheEmptyState() = RunningApp().use { app ->
        app.homeAsMember()
        app.step("Drama picks")
        assertTrue(app.waitFor { app.titles()?.size == 2 })
        app.server.unavailable = true
        app.pullToRefresh()
        assertTrue(app.waitFor { app.genreList()!!.viewModel.state.value.error != null && app.texts().contains("コンテンツがありません") })
        assertEquals(emptyList<String>(), app.titles())
    }
}
