/*
 * Runs the whole app through RunningApp against its backend server, opening the my list tab by
 * deep link and tapping tabs by their Japanese titles. Data is seeded on the server as the member
 * through plain HTTP calls in asMember, so the screens have to fetch it from the server. Each test
 * then checks what the screen shows, what reaches the server and which screen or activity opens
 * next.
 */
package jp.jalmebex.mylist

import java.net.HttpURLConnection
import java.net.URL
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The my list tab from the start: the top screen opened by its link, the member signed in, the tab tapped. */
@RunWith(RobolectricTestRunner::class)
class MyListTabTest {
    /**
     * Opens home from its deep link, signs in choosing the profile named Member, taps the my list
     * tab and, when given, a page tab by its title.
     */
    private fun RunningApp.openMyList(page: String? = null) {
        start("jpparavi://home")
        signIn(profile = "Member")
        step("マイリスト")
        page?.let(::step)
    }

    /** Sends [body] to the stand-in as the member, as the member's other device would. */
    private fun RunningApp.asMember(method: String, path: String, body: String? = null): String {
        // Opens a connection to the server's root URL plus path and adds a bearer token only when
        // one is given. It writes a body only when there is one and returns the response text. An
        // error status makes inputStream throw.
        fun call(method: String, path: String, body: String?, token: String?): String {
            val connection = URL(server.rootUrl + path).openConnection() as HttpURLConnection
            connection.requestMethod = method
            connection.setRequestProperty("Content-Type", "application/json")
            token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            body?.let { connection.doOutput = true; connection.outputStream.use { out -> out.write(it.toByteArray()) } }
            return connection.inputStream.bufferedReader().readText()
        }
        // Logs in again for every seeded call, then cuts the access token out of the JSON answer
        // with a regex.
        val auth = call("POST", "api/users/auth", """{"mail_address": "member@example.com", "password": "pass1234"}""", null)
        return call(method, path, body, Regex("\"access_token\"\\s*:\\s*\"([^\"]+)\"").find(auth)!!.groupValues[1])
    }

    /**
     * Returns the next activity the current activity asked to start, as Robolectric recorded it,
     * without launching it.
     */
    private fun RunningApp.startedActivity() = shadowOf(activity).peekNextStartedActivity()

    @Test
    fun signedOutTheTabOffersSignInWhichOpensLogin() = RunningApp().use { app ->
        app.start("jpparavi://home")
        app.step("マイリスト")
        // Signed out, the tab offers a ログイン (log in) button instead of lists.
        assertTrue(app.waitFor { "ログイン" in app.texts() })
        app.step("ログイン")
        assertEquals("LoginActivity", app.activity.javaClass.simpleName)
    }

    @Test
    fun signedInWithNothingSavedTheFavouritesShowTheEmptyState() = RunningApp().use { app ->
        app.openMyList()
        // The empty-state message 表示できるコンテンツはありません (no content to show) appears on the favourites
        // page.
        assertTrue(app.waitFor { "表示できるコンテンツはありません" in app.texts() })
    }

    @Test
    fun withNothingRentedOrViewedRentalsWatchingAndHistoryShowTheEmptyState() = RunningApp().use { app ->
        fun emptyIn(page: String) = app.waitFor {
            // Looks only at texts inside the named fragment's view, because other pages showing
            // the same message may also be attached.
            app.fragments().any { it.javaClass.simpleName == page && "表示できるコンテンツはありません" in app.texts(it.requireView()) }
        }
        app.openMyList("レンタル")
        assertTrue(emptyIn("RentalFragment"))
        app.step("視聴中")
        assertTrue(emptyIn("WatchingFragment"))
        app.step("視聴履歴")
        assertTrue(emptyIn("HistoryFragment"))
    }

    @Test
    fun favouritesListOpenATitleAndRemoveOne() = RunningApp().use { app ->
        app.asMember("POST", "api/users/favorites/add", """{"model_id": 100}""")
        app.asMember("POST", "api/users/favorites/add", """{"model_id": 200}""")
        app.openMyList()
        assertTrue(app.waitFor { app.texts().containsAll(listOf("Harbor Lights", "Paper Moon Express")) })

        app.clickInRow("Paper Moon Express", "delete_button")
        app.clickInDialog("削除する")
        assertTrue(app.waitFor { "Paper Moon Express" !in app.texts() })
        // Spaces are removed from the server's favourites JSON before the check: 100 must remain
        // and 200 must be gone.
        assertTrue(app.asMember("GET", "api/users/favorites").let { "\"meta_id\":100" in it.replace(" ", "") && "\"meta_id\":200" !in it.replace(" ", "") })

        app.clickInRow("Harbor Lights")
        assertTrue(app.waitFor { app.fragments().any { it.javaClass.simpleName == "ProgramFragment" } })
    }

    @Test
    fun watchingListsTheBookmarkResumesItsEpisodeAndRemovesIt() = RunningApp().use { app ->
        app.asMember("POST", "api/users/viewing_bookmarks/add", """{"meta_id": [100, 110], "bookmark_meta_id": 112, "position": 600}""")
        app.openMyList("視聴中")
        assertTrue(app.waitFor { app.texts().toString().contains("Fog") })
        val row = app.texts().first { it.contains("Fog") }

        app.clickInRow(row)
        val resume = app.startedActivity()
        assertEquals("EpisodeActivity", resume.component!!.shortClassName.substringAfterLast('.'))
        // Some extra of the started episode intent must hold 112, whatever its key.
        assertTrue(resume.extras!!.keySet().any { resume.extras!!.get(it) == 112 })

        app.clickInRow(row, "delete_button")
        app.clickInDialog("削除する")
        assertTrue(app.waitFor { app.texts().none { it.contains("Fog") } })
        assertTrue(app.waitFor { "表示できるコンテンツはありません" in app.texts() })
    }

    @Test
    fun historyListsTheViewedEpisodesAndDeletesOne() = RunningApp().use { app ->
        app.asMember("POST", "api/users/viewing_histories/add", """{"meta_id": 111, "grouped_meta_id": 110, "resume_point": 60}""")
        app.asMember("POST", "api/users/viewing_histories/add", """{"meta_id": 200, "resume_point": 60}""")
        app.openMyList("視聴中")
        app.step("視聴履歴")
        assertTrue(app.waitFor { app.texts().contains("Paper Moon Express") && app.texts().any { it.contains("The Keeper") } })

        app.clickInRow("Paper Moon Express", "delete_button")
        app.clickInDialog("削除する")
        assertTrue(app.waitFor { "Paper Moon Express" !in app.texts() })
        assertTrue(app.texts().any { it.contains("The Keeper") })
    }

    @Test
    fun aRentalShowsItsViewingPeriod() = RunningApp().use { app ->
        app.server.setPaid(40, true)
        app.openMyList("レンタル")
        // Expects a 視聴期限 (viewing period) line of the form month月day日 hh:mm～month月day日 hh:mm once
        // setPaid(40, true) is set on the server.
        assertTrue(app.waitFor { app.texts().any { it.matches(Regex("視聴期限 : \\d+月\\d+日 \\d\\d:\\d\\d～\\d+月\\d+日 \\d\\d:\\d\\d")) } })
    }
}
