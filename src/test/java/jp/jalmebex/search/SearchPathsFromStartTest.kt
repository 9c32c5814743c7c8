/*
 * Follows taps from the search tab to the screens they open: a ranking entry, a result title, a
 * result person, and saved keywords that are searched again and deleted. Screens are checked by
 * fragment class name, and texts by polling. Keywords are entered in two ways. The step string
 * types text into the field. `searchKey` also presses the keyboard's search action, which the
 * history test uses to build its list.
 */
package jp.jalmebex.search

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search tab's further paths (filter, person, title, history, ranking) from the top screen the app link opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SearchPathsFromStartTest {
    /**
     * Waits for all texts to appear, in any order, alongside whatever else is shown.
     */
    private fun RunningApp.shows(vararg texts: String) = waitFor { texts().containsAll(texts.toList()) }

    /**
     * Matching `simpleName` as a string needs no import of the fragment classes. If a class is
     * renamed, the wait runs out and the test fails.
     */
    private fun RunningApp.opened(name: String) = waitFor { fragments().any { it.javaClass.simpleName == name } }

    /**
     * `idle` after the back press lets the popped screen be restored before the next step looks
     * for its views.
     */
    private fun RunningApp.back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Types [word] and presses the keyboard's search key, as a user ends a search. */
    private fun RunningApp.searchKey(word: String) {
        val field = views().filterIsInstance<EditText>().first { it.id == R.id.edit_text_keyword }
        field.setText(word)
        // Unlike the step string, this fires the field's editor action for the search key. The
        // history test relies on it for the two saved keywords.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
    }

    @Test
    fun theHomeRankingOpensATitle() = RunningApp().use { app ->
        app.storeConfig()
        app.start("jpparavi://home")
        app.step("さがす")
        assertTrue(app.shows("絞り込み検索", "1", "Harbor Lights"))
        app.step("Harbor Lights")
        assertTrue(app.opened("ProgramFragment"))
    }

    @Test
    fun aTitleAndAPersonOpenFromTheResults() = RunningApp().use { app ->
        app.start("jpparavi://home")
        app.step("さがす")
        app.step("edit_text_keyword=tanabe")
        assertTrue(app.shows("The Last Lantern", "Aiko Tanabe"))
        app.step("Aiko Tanabe")
        // A person opens `GenreListFragment`, the same list class that the genre filter uses,
        // titled for that person.
        assertTrue(app.opened("GenreListFragment"))
        assertTrue(app.shows("Aiko Tanabeの関連作品", "Harbor Lights"))

        app.back()
        app.step("edit_text_keyword=harbor")
        assertTrue(app.shows("Harbor Lights Season 1"))
        app.step("Harbor Lights Season 1")
        assertTrue(app.opened("ProgramFragment"))
    }

    @Test
    fun pastWordsAreListedSearchedAgainAndDeleted() = RunningApp().use { app ->
        app.signedInMember()
        app.step("さがす")
        app.searchKey("harbor")
        app.searchKey("lantern")
        // Emptying the field brings up the history list in place of results.
        app.step("edit_text_keyword=")
        assertTrue(app.shows("検索履歴", "harbor", "lantern"))

        app.step("harbor")
        assertTrue(app.shows("「harbor」の検索結果", "Harbor Lights Season 1"))

        app.step("edit_text_keyword=")
        // The delete flow is three taps: enter delete mode, select "lantern", confirm. The wait
        // then checks that only the unselected keyword stays.
        app.step("削除")
        app.step("lantern")
        app.step("完了")
        assertTrue(app.waitFor { "harbor" in app.texts() && "lantern" !in app.texts() })
    }
}
