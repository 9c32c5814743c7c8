/*
 * Drives the program screen end to end inside a RunningApp at a 400dp by 2400dp screen size. Each
 * test opens home, signs in with a profile or none, and routes a title link in. It then waits
 * until the newest ProgramFragment's view model has content. Steps click visible labels and read
 * back view texts, view model state, dialog fragments and the activity shadow's next started
 * intent.
 */
package jp.jalmebex.program

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import jp.jalmebex.activities.LoginActivity
import jp.jalmebex.activities.EpisodeActivity
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The title page as the app opens it: a title link routed into the running top screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class ProgramJourneyTest {

    /**
     * Signed in, the link is delivered to the running screen; with no profile the app is started
     * from the link's data string instead. Either way the helper returns only once content is
     * non-null, so each test begins on a loaded page.
     */
    private fun RunningApp.openTitle(metaId: Int, profile: String? = "Member") {
        start("jpparavi://home")
        signIn(profile = profile)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("jpparavi://title/$metaId")).setPackage(context.packageName)
        if (profile == null) start(link.dataString) else deliver(link)
        assertTrue(waitFor { program()?.viewModel?.state?.value?.content != null })
    }

    /**
     * lastOrNull picks the newest program fragment, so after a second title link the one on top is
     * read.
     */
    private fun RunningApp.program(): ProgramFragment? = fragments().filterIsInstance<ProgramFragment>().lastOrNull()

    @Test
    fun titleShowsSeasonsAndEpisodesAndSwitchesSeasonAndSortOrder() = RunningApp().use { app ->
        app.openTitle(100)
        // The header title and both seasons of the series are on screen before any click.
        assertTrue(app.texts().containsAll(listOf("Harbor Lights", "Harbor Lights Season 1", "Harbor Lights Season 2")))
        app.click("Harbor Lights Season 1")
        assertTrue(app.waitFor { app.texts().containsAll(listOf("#1 #1 The Keeper", "#2 #2 Fog", "#3 #3 The Signal")) })
        app.click("並び替え")
        // After the sort click, the #3 row must come before the last #1 text; this checks the
        // order is reversed without pinning the whole list.
        assertTrue(app.waitFor { app.texts().let { it.indexOf("#3 #3 The Signal") in 0 until it.lastIndexOf("#1 #1 The Keeper") } })
        // Returns to the series tab so the second season can be picked.
        app.click("シリーズ")
        app.click("Harbor Lights Season 2")
        assertTrue(app.waitFor { app.texts().contains("#1 #4 Return") })
    }

    @Test
    fun favouriteIsAddedAndRemoved() = RunningApp().use { app ->
        app.openTitle(110)
        app.click("マイリスト")
        // This reads view model state rather than the screen, and waits because the add runs
        // through the throttled action loop.
        assertTrue(app.waitFor { app.program()!!.viewModel.state.value.action?.isFavorite == true })
        app.click("マイリスト")
        assertTrue(app.waitFor { app.program()!!.viewModel.state.value.action?.isFavorite == false })
    }

    @Test
    fun favouriteSignedOutAsksToSignIn() = RunningApp().use { app ->
        app.openTitle(110, profile = null)
        app.click("マイリスト")
        // Passes only when some dialog fragment's window holds the sign-in prompt text; other
        // dialogs are skipped.
        assertTrue(app.waitFor { app.fragments().any { it is DialogFragment && app.texts(it.requireDialog().window!!.decorView).contains("マイリストに追加するにはログインが必要です") } })
        app.clickInDialog("ログイン")
        // The dialog's login button leaves the screen by starting LoginActivity, which is read
        // from the activity shadow's started intents.
        assertEquals(LoginActivity::class.java.name, shadowOf(app.activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun playFromTheStartOpensTheEpisodeScreen() = RunningApp().use { app ->
        app.openTitle(110)
        app.click("最初から再生する")
        val started = shadowOf(app.activity).nextStartedActivity
        assertEquals(EpisodeActivity::class.java.name, started?.component?.className)
    }

    @Test
    fun shareSendsTheTitleAndRecommendedTitleOpens() = RunningApp().use { app ->
        app.openTitle(110)
        app.click("シェア")
        // Share starts a chooser intent, not a share target directly.
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        app.click("おすすめ")
        // The recommended titles of this season are films, which open on the episode screen.
        app.click("The Last Lantern")
        assertEquals(EpisodeActivity::class.java.name, shadowOf(app.activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun onBoardingForDownloadThenFavouriteShowsOnce() = RunningApp().use { app ->
        app.openTitle(110)
        // Requests a fresh layout pass and then drains the looper, so whatever the screen posts
        // after layout has run before the count.
        app.program()!!.requireView().requestLayout()
        app.idle()
        // Exactly one download onboarding dialog is shown; the favorite one appears only after it
        // is dismissed.
        assertEquals(1, app.fragments().count { it is OnBoardingDownloadDialogFragment })
        app.clickInDialog("OK")
        assertTrue(app.waitFor { app.fragments().any { it is OnBoardingFavoriteDialogFragment } })
        app.clickInDialog("OK")
        // Opening another title after both dialogs were dismissed must show neither again.
        app.deliver(Intent(Intent.ACTION_VIEW, Uri.parse("jpparavi://title/120")).setPackage(app.context.packageName))
        assertTrue(app.waitFor { app.program()?.viewModel?.state?.value?.content?.title == "Harbor Lights Season 2" })
        assertTrue(app.fragments().none { it is OnBoardingDownloadDialogFragment || it is OnBoardingFavoriteDialogFragment })
    }

    @Test
    fun loadMoreAddsTheRestOfALongSeasonOnceThenEnds() = RunningApp().use { app ->
        // Season 1 gets 32 more episodes, 35 in all: 30 on the first page, 5 on the second.
        (4..35).forEach { n ->
            app.server.putMeta("""{"meta_id": ${1100 + n}, "schema_id": 1, "meta_schema_id": 1, "parent_meta_id": 110, "title_meta_id": 100,
                "type": "media", "name": "Harbor Lights #$n", "short_name": "#$n Later", "episode_number": $n, "episode_number_title": "#$n",
                "_sort": $n, "svod_flag": true, "_rights": [2], "_media": {"media_id": ${11000 + n}, "ovp_id": 10, "ovp_video_id": "hl-s1e1"}}""")
        }
        app.openTitle(110)
        // Flattens the episode ids of every group in map order, so the count covers all groups.
        val episodes = { app.program()!!.viewModel.episodesState.value.episodeMap.values.flatMap { group -> group.episodes.map { it.id } } }
        val list = app.activity.findViewById<RecyclerView>(R.id.program_child_recyclerView)
        // As a user's scroll does, the page above the list folds away, and the list shows its end.
        val toTheEnd = {
            app.activity.findViewById<AppBarLayout>(R.id.program_fragment_appbar).setExpanded(false, false)
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            app.idle()
        }
        assertTrue(app.waitFor { episodes().size == 30 })
        toTheEnd()
        app.click("もっと見る")
        // The wait uses >= rather than ==, so it ends on whichever load brought in the rest.
        assertTrue(app.waitFor { episodes().size >= 35 })
        toTheEnd()
        // The three built-in episodes come first, then 1104 through 1135 in order; none is
        // repeated after the second scroll to the end.
        assertEquals(listOf(111, 112, 113) + (1104..1135), episodes())
        // The load-more row is gone once every episode has been fetched.
        assertFalse(app.texts().contains("もっと見る"))
    }
}
