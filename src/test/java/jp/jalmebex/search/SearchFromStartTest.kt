/*
 * Drives the app's search tab end to end under Robolectric: keyword results, the two see-all
 * lists, the genre filter, and paging of the title list. Each test builds a RunningApp inside
 * `use`, so its `close()` runs when the test ends, even if an assertion fails. The two private
 * extensions are shared by the tests: one enters the search tab from the home link, and one polls
 * until every given text is on screen. The class-wide tall screen lets whole result sections lay
 * out at once. The paging test replaces it with a short screen.
 */
package jp.jalmebex.search

import android.widget.Button
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.list.GenreListFragment
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search tab's jobs, from the top screen as the app link opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SearchFromStartTest {
    /**
     * Starts from the home link because the search tab step is taken on the top screen. Three of
     * the four tests enter search this way. The genre test signs in through `homeAsMember`
     * instead.
     */
    private fun RunningApp.openSearch() {
        start("jpparavi://home")
        step("さがす")
    }

    /**
     * Waits instead of checking once, because results arrive asynchronously from the server.
     * `containsAll` ignores order and any other texts, so it only proves these labels are present.
     * It returns `waitFor`'s Boolean, so each caller wraps it in `assertTrue`.
     */
    private fun RunningApp.shows(vararg texts: String) = waitFor { texts().containsAll(texts.toList()) }

    @Test
    fun aWordShowsMatchingTitlesAndPeopleAndSeeAllListsThem() = RunningApp().use { app ->
        app.openSearch()
        app.step("edit_text_keyword=tanabe")
        assertTrue(app.shows("「tanabe」の検索結果", "レンタル作品", "The Last Lantern", "人物", "Aiko Tanabe"))
        // The row text picks the people section's see-all link, since the titles section above may
        // show a link with the same id.
        app.clickInRow("人物", "show_all_textview")
        assertTrue(app.waitFor { app.fragments().any { it is SearchResultPersonListFragment } })
        assertTrue(app.shows("Aiko Tanabe"))
        // Back returns from the person list to the search screen, and `idle` lets that transaction
        // finish before the next keyword is typed.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle()

        app.step("edit_text_keyword=harbor")
        assertTrue(app.shows("見放題作品", "Harbor Lights Season 1", "Harbor Lights Season 2"))
        app.step("すべて見る")
        assertTrue(app.waitFor { app.fragments().any { it is SearchResultMetaListFragment } })
        assertTrue(app.shows("見放題作品", "Harbor Lights Season 1", "Harbor Lights Season 2"))
    }

    @Test
    fun aWordMatchingNothingShowsTheNoResultViewAndAnEmptyQueryGoesBackHome() = RunningApp().use { app ->
        app.openSearch()
        app.step("edit_text_keyword=zeppelin")
        assertTrue(app.shows("該当する作品・人物は見つかりませんでした"))

        // A single space counts as an empty query. By the test name, the search home with its
        // filter section comes back.
        app.step("edit_text_keyword= ")
        assertTrue(app.shows("絞り込み検索"))
        // This proves the reset cleared the previous no-result state, rather than only adding the
        // home view on top of it.
        assertFalse(app.texts().contains("該当する作品・人物は見つかりませんでした"))
    }

    @Test
    fun theFilterSearchListsTheChosenGenresTitles() = RunningApp().use { app ->
        app.homeAsMember() // the home tab keeps the genres that the filter offers
        app.step("さがす")
        // The spinner can exist before its genres arrive. Requiring more than one adapter item
        // makes the wait last until the list is filled.
        fun genre() = app.views().filterIsInstance<Spinner>().firstOrNull { it.id == R.id.genre_spinner && it.adapter.count > 1 }
        assertTrue(app.waitFor { genre() != null })
        // Scans the adapter for "Mystery". `first` throws if no item matches, which fails the test
        // instead of selecting something else.
        genre()!!.run { setSelection((0 until adapter.count).first { adapter.getItem(it) == "Mystery" }) }
        app.idle()
        // The search button is found by its label among all views shown, and it is clicked after
        // `idle` has applied the spinner selection.
        app.views().filterIsInstance<Button>().first { it.text == "検索" }.performClick()
        app.idle()
        assertTrue(app.waitFor { app.fragments().any { it is GenreListFragment } })
        assertTrue(app.shows("Harbor Lights"))
        assertFalse(app.texts().contains("Paper Moon Express")) // a drama, not a mystery
    }

    @Test
    @Config(qualifiers = "w360dp-h220dp") // a short screen: one title fills the list, as a page of twenty fills a phone's
    fun theResultListPagesFurtherAtItsEndAndStopsAfterTheLastPage() = RunningApp().use { app ->
        app.openSearch()
        app.step("edit_text_keyword=harbor")
        // This is set after the keyword search but before see-all, so the list's first request
        // already uses the one-title limit.
        app.server.pageLimit = 1 // one title a page: the two seasons come on two pages
        app.step("すべて見る")
        // `single` fails if the see-all step opened no list fragment, or more than one.
        val list = app.fragments().filterIsInstance<SearchResultMetaListFragment>().single()
        // Using the fragment as the ViewModel owner returns the instance stored for it under the
        // default key, so `state` is the one the list renders.
        val state = ViewModelProvider(list)[SearchResultMetaListViewModel::class.java].state
        val rows = list.requireView().findViewById<RecyclerView>(R.id.result_recyclerview)
        // The assertions read the adapter's submitted list, not the views on screen, so rows that
        // are scrolled off still count.
        fun titles() = (rows.adapter as SearchMetaResultItemAdapter).currentList.map { it.title }
        assertTrue(app.waitFor { titles() == listOf("Harbor Lights Season 1") })

        // 100,000 px overshoots any content, so the RecyclerView reaches its last row. `idle` lets
        // the load-more request and the list update run.
        fun scrollToEnd() = rows.scrollBy(0, 100_000).also { app.idle() }
        scrollToEnd()
        assertEquals(listOf("Harbor Lights Season 1", "Harbor Lights Season 2"), titles())
        // Past the last page nothing more is fetched: still two pages collected, no title twice.
        scrollToEnd()
        assertEquals(listOf("Harbor Lights Season 1", "Harbor Lights Season 2"), titles())
        // Pages are counted from 1. Page 1 loaded when the list opened and page 2 on the first
        // scroll, which leaves 3 as the next page.
        assertEquals(3, state.value.nextPage)
    }
}
