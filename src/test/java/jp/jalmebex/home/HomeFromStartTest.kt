package jp.jalmebex.home

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.leanplum.ActionContext
import jp.jalmebex.android.NetworkException
import jp.jalmebex.home.adapter.palettes.children.HomeSliderChildAdapter
import jp.jalmebex.home.adapter.palettes.children.HomeSliderMoreViewHolder
import jp.jalmebex.java.HomeCommunicationValues
import jp.jalmebex.leanplummanager.HomeCommunication
import jp.jalmebex.list.GenreListFragment
import jp.jalmebex.list.SpecialPaletteObjectListFragment
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home tab's jobs from the start: the link opens the top screen, a member signs in and passes the onboarding. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class HomeFromStartTest {
    @Test
    fun homeCanvasShowsTheCatalogue() = RunningApp().use { app ->
        app.homeAsMember()
        assertTrue(app.fragments().any { it is CanvasFragment })
        assertTrue(app.texts().containsAll(listOf("Drama", "Comedy", "Mystery", "Recently added", "Drama picks")))
        // Each row's items take the width of their loaded picture (the "see all" cell at a row's end has none).
        assertTrue(app.waitFor {
            val rows = app.views().filterIsInstance<RecyclerView>().filter { it.adapter is HomeSliderChildAdapter }
            rows.isNotEmpty() && rows.all { row ->
                app.views(row).filter { it.parent == row && row.getChildViewHolder(it) !is HomeSliderMoreViewHolder }
                    .let { items -> items.isNotEmpty() && items.all { it.width > 0 } }
            }
        })
    }

    @Test
    fun signedOutHomeShowsItsRowsTitles() = RunningApp().use { app ->
        app.networkAvailable()
        app.storeConfig()
        app.start("jpparavi://home")
        // The anonymous canvas's palettes are asked for without a token.
        assertTrue(app.waitFor { app.texts().containsAll(listOf("Recently added", "Drama picks", "The Last Lantern", "Paper Moon Express", "Harbor Lights")) })
    }

    @Test
    fun genreTabShowsThatGenre() = RunningApp().use { app ->
        app.homeAsMember()
        app.step("Comedy")
        assertTrue(app.waitFor { app.texts().contains("Paper Moon Express") })
        app.step("Paper Moon Express")
        // A title of the genre list opens its page (a single title's page is the episode screen).
        assertTrue(app.waitFor { app.activity.javaClass.simpleName == "EpisodeActivity" && app.texts().contains("Paper Moon Express") })
    }

    @Test
    fun seeAllOpensTheList() = RunningApp().use { app ->
        app.homeAsMember()
        app.step("Recently added")
        // The special palette's "see all" opens its object list with the stand-in's titles.
        assertTrue(app.waitFor { app.fragments().any { it is SpecialPaletteObjectListFragment } && app.texts().contains("The Last Lantern") })
        app.activity.onBackPressed(); app.idle()
        app.step("Drama picks")
        // A genre palette's "see all" opens the genre list.
        assertTrue(app.waitFor { app.fragments().any { it is GenreListFragment } && app.texts().contains("Harbor Lights") })
    }

    @Test
    fun pullToRefreshShowsTheErrorWhileTheBackendIsDownThenRetries() = RunningApp().use { app ->
        app.homeAsMember()
        val canvas = app.fragments().filterIsInstance<CanvasFragment>().first()
        app.server.unavailable = true
        app.pullToRefresh()
        // The canvas keeps its rows; its state holds the error and the spinner stops.
        assertTrue(app.waitFor { canvas.viewModel.canvasState.value.error is NetworkException })
        assertFalse(app.views().filterIsInstance<SwipeRefreshLayout>().first().isRefreshing)
        app.server.unavailable = false
        app.pullToRefresh()
        assertTrue(app.waitFor { canvas.viewModel.canvasState.value.run { error == null && canvas != null && !isRefreshing } })
        assertTrue(app.waitFor { app.texts().containsAll(listOf("Recently added", "Drama picks")) })
    }

    @Test
    fun aHomeCommunicationOfHalfEachSideIsTallerThanWideOnATallScreen() = RunningApp().use { app ->
        app.homeAsMember()
        val home = app.fragments().filterIsInstance<HomeFragment>().single()
        // as the in-app message's callback hands it on: half the width and half the height, centred
        home.showHomeCommunication(HomeCommunication(
            HomeCommunicationValues("Notice", "Season 2 is here.", "", "", "", Color.BLACK, Color.BLUE, Color.WHITE, Color.GRAY, Color.BLACK, 50, 50, 50, 50),
            ActionContext("HomeCommunicationArea", emptyMap(), "m1")
        ))
        app.idle()
        val banner = home.requireView().findViewById<View>(R.id.home_communication_area_container).layoutParams
        assertTrue("${banner.width} x ${banner.height}", banner.height > banner.width)
    }

    @Test
    fun titleOnTheCanvasOpensItsPage() = RunningApp().use { app ->
        app.homeAsMember()
        val canvasList = app.views().filterIsInstance<RecyclerView>().first { it.adapter is ConcatAdapter }
        // The billboard's page on screen shows Paper Moon Express, a film: its title page is the episode screen.
        app.views(app.views(canvasList).filterIsInstance<ViewPager2>().first()).first { it.isClickable }.performClick()
        app.idle()
        app.follow()
        assertTrue(app.waitFor { app.activity.javaClass.simpleName == "EpisodeActivity" && app.texts().contains("Paper Moon Express") })
    }
}
