package jp.jalmebex.program

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import jp.jalmebex.activities.LoginActivity
import jp.jalmebex.activities.EpisodeActivity
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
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

    private fun RunningApp.openTitle(metaId: Int, profile: String? = "Member") {
        start("jpparavi://home")
        signIn(profile = profile)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("jpparavi://title/$metaId")).setPackage(context.packageName)
        if (profile == null) start(link.dataString) else deliver(link)
        assertTrue(waitFor { program()?.viewModel?.state?.value?.content != null })
    }

    private fun RunningApp.program(): ProgramFragment? = fragments().filterIsInstance<ProgramFragment>().lastOrNull()

    @Test
    fun titleShowsSeasonsAndEpisodesAndSwitchesSeasonAndSortOrder() = RunningApp().use { app ->
        app.openTitle(100)
        assertTrue(app.texts().containsAll(listOf("Harbor Lights", "Harbor Lights Season 1", "Harbor Lights Season 2")))
        app.click("Harbor Lights Season 1")
        assertTrue(app.waitFor { app.texts().containsAll(listOf("#1 #1 The Keeper", "#2 #2 Fog", "#3 #3 The Signal")) })
        app.click("並び替え")
        assertTrue(app.waitFor { app.texts().let { it.indexOf("#3 #3 The Signal") in 0 until it.lastIndexOf("#1 #1 The Keeper") } })
        app.click("シリーズ")
        app.click("Harbor Lights Season 2")
        assertTrue(app.waitFor { app.texts().contains("#1 #4 Return") })
    }

    @Test
    fun favouriteIsAddedAndRemoved() = RunningApp().use { app ->
        app.openTitle(110)
        app.click("マイリスト")
        assertTrue(app.waitFor { app.program()!!.viewModel.state.value.action?.isFavorite == true })
        app.click("マイリスト")
        assertTrue(app.waitFor { app.program()!!.viewModel.state.value.action?.isFavorite == false })
    }

    @Test
    fun favouriteSignedOutAsksToSignIn() = RunningApp().use { app ->
        app.openTitle(110, profile = null)
        app.click("マイリスト")
        assertTrue(app.waitFor { app.fragments().any { it is DialogFragment && app.texts(it.requireDialog().window!!.decorView).contains("マイリストに追加するにはログインが必要です") } })
        app.clickInDialog("ログイン")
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
        assertTrue(app.fragments().any { it is OnBoardingDownloadDialogFragment })
        app.clickInDialog("OK")
        assertTrue(app.waitFor { app.fragments().any { it is OnBoardingFavoriteDialogFragment } })
        app.clickInDialog("OK")
        app.deliver(Intent(Intent.ACTION_VIEW, Uri.parse("jpparavi://title/120")).setPackage(app.context.packageName))
        assertTrue(app.waitFor { app.program()?.viewModel?.state?.value?.content?.title == "Harbor Lights Season 2" })
        assertTrue(app.fragments().none { it is OnBoardingDownloadDialogFragment || it is OnBoardingFavoriteDialogFragment })
    }
}
