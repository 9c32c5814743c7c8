package jp.jalmebex.services.videodownload

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import jp.jalmebex.activities.EpisodeActivity
import jp.jalmebex.episode.EpisodeFragment
import jp.jalmebex.program.OnBoardingDownloadDialogFragment
import jp.jalmebex.program.OnBoardingFavoriteDialogFragment
import jp.jalmebex.program.ProgramFragment
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/** Downloads as the app runs them from its start: the title and episode screens' buttons, the bound download service, snackbars, My list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp", shadows = [SystemNetworkCallbacks::class])
class DownloadFromStartTest {

    /** The member (paid) signed in on Wi-Fi with room on the device. */
    private fun RunningApp.signedIn() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 600_000, 600_000)
        server.setPaid(40, true)
        storeConfig()
        onWifi()
        start("jpparavi://home")
        signIn(profile = "Member")
    }

    /** The title page of [metaId] past its on-boarding. */
    private fun RunningApp.openTitle(metaId: Int) {
        signedIn()
        deliver(Intent(Intent.ACTION_VIEW, Uri.parse("jpparavi://title/$metaId")).setPackage(context.packageName))
        assertTrue(waitFor { fragments().filterIsInstance<ProgramFragment>().lastOrNull()?.viewModel?.state?.value?.content != null })
        if (fragments().any { it is OnBoardingDownloadDialogFragment }) clickInDialog("OK")
        if (waitFor(2000) { fragments().any { it is OnBoardingFavoriteDialogFragment } }) clickInDialog("OK")
    }

    /** Taps the view [idName] of the list row that shows [text] and holds such a view (other lists may show the same text). */
    private fun RunningApp.tapInRow(text: String, idName: String) {
        val id = context.resources.getIdentifier(idName, "id", context.packageName)
        views().first { view ->
            var row = view
            while (row.parent !is RecyclerView) row = row.parent as? View ?: return@first false
            view.id == id && text in texts(row)
        }.performClick()
        idle()
    }

    /** Taps [text] in the newest dialog without waiting, so what follows at once can be watched. */
    private fun RunningApp.tapInDialog(text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        assertTrue(waitFor { fragments().any { it is DialogFragment } })
        find(fragments().filterIsInstance<DialogFragment>().last().requireDialog().window!!.decorView)!!.performClick()
    }

    /** The texts shown from now until [done] holds for them. */
    private fun RunningApp.watch(done: (Set<String>) -> Boolean): Set<String> {
        val seen = mutableSetOf<String>()
        assertTrue(waitFor(20000) { seen += texts(); done(seen) })
        return seen
    }

    private fun RunningApp.mediaFiles() = File(context.filesDir, "STRMovieFileDir").walk().filter { it.name == "media" }.toList()

    @Test
    fun anEpisodeFromTheTitlePageDownloadsIsListedInMyListPlaysOfflineAndIsDeleted() = RunningApp().use { app ->
        app.openTitle(110)
        app.tapInRow("#1 #1 The Keeper", "program_download_state")
        app.tapInDialog("ダウンロード")
        // The top screen's snackbar follows the task to its end.
        app.watch { "#1 The Keeper" in it && "ダウンロードが完了しました" in it }
        assertEquals(1, app.mediaFiles().size)

        // My list's downloads tab, opened by its link.
        app.deliver(Intent(Intent.ACTION_VIEW, Uri.parse("jpparavi://mylist/download")).setPackage(app.context.packageName))
        assertTrue(app.texts().toString(), app.waitFor { "#1 The Keeper" in app.texts() })
        val top = app.activity
        app.clickInRow("#1 The Keeper")
        assertEquals(EpisodeActivity::class.java, app.follow()?.javaClass)
        val player = app.fragments().filterIsInstance<EpisodeFragment>().single().playerViewModel
        assertTrue(app.waitFor(20000) { player.state.value.strMedia?.isOfflinePlay == true })

        // Back on the list, the row's download button deletes it.
        app.activity = top
        app.clickInRow("#1 The Keeper", "episode_download_state")
        app.clickInDialog("削除する")
        assertTrue(app.waitFor { "#1 The Keeper" !in app.texts() && app.mediaFiles().isEmpty() })
    }

    @Test
    fun withWifiOnlySetOnAMobileConnectionTheDownloadIsRefused() = RunningApp().use { app ->
        app.openTitle(110)
        app.onMobile()
        app.tapInRow("#1 #1 The Keeper", "program_download_state")
        app.clickInDialog("ダウンロード")
        assertTrue(app.waitFor { app.fragments().any { it is DialogFragment && "Wi-Fi接続時のみダウンロードする設定になっています" in app.texts(it.requireDialog().window!!.decorView) } })
        app.idle()
        assertTrue(app.mediaFiles().isEmpty())
    }

    /** Opens the episode screen of [metaId] by its watch link and starts its download from its button; returns that button. */
    private fun RunningApp.downloadOnEpisodeScreen(metaId: Int): View {
        signedIn()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
            activity, Intent(Intent.ACTION_VIEW, Uri.parse("jpparavi://watch/$metaId")).setClassName(context, activity.javaClass.name)
        )
        assertTrue(waitFor { follow() != null })
        val episode = fragments().filterIsInstance<EpisodeFragment>().single()
        assertTrue(waitFor { episode.viewModel.state.value.content != null })
        val button = episode.requireView().findViewById<View>(context.resources.getIdentifier("episode_download_button", "id", context.packageName))
        button.performClick()
        idle()
        tapInDialog("ダウンロード")
        return button
    }

    @Test
    fun onTheEpisodeScreenTheSnackbarFollowsTheDownloadAndTheButtonDeletesIt() = RunningApp().use { app ->
        val button = app.downloadOnEpisodeScreen(112)
        app.watch { "#2 Fog" in it && "ダウンロードが完了しました" in it }

        // A finished download's button offers to delete it.
        button.performClick()
        app.tapInDialog("削除する")
        assertTrue(app.waitFor { app.mediaFiles().isEmpty() })
    }

    @Test
    fun onTheEpisodeScreenARunningDownloadIsCancelledByItsButton() = RunningApp().use { app ->
        app.server.holdStreams = true
        val button = app.downloadOnEpisodeScreen(112)
        app.watch { "#2 Fog" in it && "ダウンロード中（1件）" in it }
        button.performClick()
        assertTrue(app.waitFor { app.fragments().any { it is DialogFragment && "ダウンロードを中止しますか？" in app.texts(it.requireDialog().window!!.decorView) } })
        app.clickInDialog("中止する")
        app.server.holdStreams = false
        val episode = app.fragments().filterIsInstance<EpisodeFragment>().single()
        val stored = { runBlocking { episode.viewModel.episodeUseCase.getDownloadVideos(listOf(112)).first() } }
        val idleImage = button.findViewById<View>(app.context.resources.getIdentifier("download_idle_image", "id", app.context.packageName))
        assertTrue(app.waitFor { stored().isEmpty() && app.mediaFiles().isEmpty() && idleImage.isShown })
        app.idle()
        assertTrue(stored().isEmpty() && app.mediaFiles().isEmpty())
    }

    @Test
    fun signingInToAnotherAccountRemovesTheDownloadsOfTheAccountBefore() = RunningApp().use { app ->
        app.openTitle(110)
        app.tapInRow("#1 #1 The Keeper", "program_download_state")
        app.clickInDialog("ダウンロード")
        assertTrue(app.waitFor { app.mediaFiles().size == 1 })
        app.step("アカウント")
        app.click("ログアウト")
        app.clickInDialog("ログアウト")
        assertTrue(app.waitFor { app.activity.javaClass.simpleName == "LoginActivity" || app.follow() != null })
        listOf("login_mail_address_text=second@example.com", "login_password_text=secret99", "ログイン").forEach(app::step)
        assertTrue(app.waitFor {
            if (app.activity.javaClass.simpleName == "ProfileActivity" && "Second" in app.texts()) app.step("Second")
            app.activity.javaClass.simpleName == "TopActivity" || app.follow() != null
        })
        assertTrue(app.waitFor { app.mediaFiles().isEmpty() })
    }
}
