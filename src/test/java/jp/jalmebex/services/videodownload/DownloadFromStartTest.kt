/*
 * Runs downloads the way the app starts them, from its links: the title page's and episode
 * screen's download buttons, offline play from My list, cancelling, the Wi-Fi-only refusal, and
 * removal when another account signs in. Shared steps live in `DownloadSteps` as `RunningApp`
 * extensions. `signedIn` registers disk space, marks member 40 paid and stores the config, and
 * `openTitle` dismisses the on-boarding dialogs. Whether a download exists on disk is judged by
 * `mediaFiles`, which collects the files named "media" under the app's download directory.
 */
package jp.jalmebex.services.videodownload

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import jp.jalmebex.episode.EpisodeFragment
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Downloads as the app runs them from its start: the title and episode screens' buttons, the bound download service, snackbars, My list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp", shadows = [SystemNetworkCallbacks::class])
class DownloadFromStartTest {

    @Test
    fun anEpisodeFromTheTitlePageDownloadsIsListedInMyListPlaysOfflineAndIsDeleted() = RunningApp().use { app ->
        val top = app.playDownloadedOffline(withoutConnection = true)
        // Played with no connection, the download keeps when its offline play started.
        val downloads = EntryPointAccessors.fromApplication(app.context, VideoDownloadTask.RepositoryProvider::class.java).downloadRepository
        assertTrue(app.waitFor { runBlocking { downloads.findAllVideos().first() }.single().offlinePlayStartTime != null })

        // Back on the list and on Wi-Fi, the row's download button deletes it.
        app.onWifi()
        // Points the helper back at the top screen, so the row lookup below searches its views.
        app.activity = top
        app.clickInRow("#1 The Keeper", "episode_download_state")
        app.clickInDialog("削除する")
        // Both the row and the files must be gone, so a deletion that only hides the row would
        // fail.
        assertTrue(app.waitFor { "#1 The Keeper" !in app.texts() && app.mediaFiles().isEmpty() })
    }

    @Test
    fun withWifiOnlySetOnAMobileConnectionTheDownloadIsRefused() = RunningApp().use { app ->
        app.openTitle(110)
        app.onMobile()
        app.tapInRow("#1 #1 The Keeper", "program_download_state")
        app.clickInDialog("ダウンロード")
        // The message is looked up inside each dialog's own window, not in the activity's views.
        assertTrue(app.waitFor { app.fragments().any { it is DialogFragment && "Wi-Fi接続時のみダウンロードする設定になっています" in app.texts(it.requireDialog().window!!.decorView) } })
        // `idle` runs any remaining work before confirming that the refusal left no files.
        app.idle()
        assertTrue(app.mediaFiles().isEmpty())
    }

    /** Opens the episode screen of [metaId] by its watch link and starts its download from its button; returns that button. */
    private fun RunningApp.downloadOnEpisodeScreen(metaId: Int): View {
        signedIn()
        // Delivers the watch link as a new intent to the running activity, instead of starting
        // another one.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
            activity, Intent(Intent.ACTION_VIEW, Uri.parse("jpparavi://watch/$metaId")).setClassName(context, activity.javaClass.name)
        )
        assertTrue(waitFor { follow() != null })
        val episode = fragments().filterIsInstance<EpisodeFragment>().single()
        assertTrue(waitFor { episode.viewModel.state.value.content != null })
        // The button id is resolved by name at runtime.
        val button = episode.requireView().findViewById<View>(context.resources.getIdentifier("episode_download_button", "id", context.packageName))
        button.performClick()
        idle()
        // `tapInDialog` returns without idling, so `watch` can see the first texts the download
        // shows.
        tapInDialog("ダウンロード")
        return button
    }

    @Test
    fun onTheEpisodeScreenTheSnackbarFollowsTheDownloadAndTheButtonDeletesIt() = RunningApp().use { app ->
        val button = app.downloadOnEpisodeScreen(112)
        // `watch` keeps every text seen, so a snackbar that has already disappeared still counts.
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
        // This reads the episode's stored downloads on each call, so the wait sees every change.
        val stored = { runBlocking { episode.viewModel.episodeUseCase.getDownloadVideos(listOf(112)).first() } }
        val idleImage = button.findViewById<View>(app.context.resources.getIdentifier("download_idle_image", "id", app.context.packageName))
        // All three must hold: the record is gone, the files are gone, and the button is back to
        // its idle image.
        assertTrue(app.waitFor { stored().isEmpty() && app.mediaFiles().isEmpty() && idleImage.isShown })
        // Idling once more and checking again shows that no late write restored the record or the
        // files.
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
        // After logout, the app is either on `LoginActivity` or has moved to another activity.
        assertTrue(app.waitFor { app.activity.javaClass.simpleName == "LoginActivity" || app.follow() != null })
        listOf("login_mail_address_text=second@example.com", "login_password_text=secret99", "ログイン").forEach(app::step)
        assertTrue(app.waitFor {
            // When the profile screen lists "Second", it is picked inside the wait, and the wait
            // repeats until the top screen is reached.
            if (app.activity.javaClass.simpleName == "ProfileActivity" && "Second" in app.texts()) app.step("Second")
            app.activity.javaClass.simpleName == "TopActivity" || app.follow() != null
        })
        // The first account's downloaded file is removed once the other account is in.
        assertTrue(app.waitFor { app.mediaFiles().isEmpty() })
    }
}
