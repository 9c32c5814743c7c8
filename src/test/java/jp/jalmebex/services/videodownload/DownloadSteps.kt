package jp.jalmebex.services.videodownload

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import jp.jalmebex.activities.EpisodeActivity
import jp.jalmebex.episode.EpisodeFragment
import jp.jalmebex.program.OnBoardingDownloadDialogFragment
import jp.jalmebex.program.OnBoardingFavoriteDialogFragment
import jp.jalmebex.program.ProgramFragment
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowStatFs

// Download steps as the user takes them from the app's start (tests using them run with the SystemNetworkCallbacks shadow).

/** The member (paid) signed in on Wi-Fi with room on the device. */
internal fun RunningApp.signedIn() {
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 600_000, 600_000)
    server.setPaid(40, true)
    storeConfig()
    onWifi()
    start("jpparavi://home")
    signIn(profile = "Member")
}

/** The title page of [metaId] past its on-boarding. */
internal fun RunningApp.openTitle(metaId: Int) {
    signedIn()
    deliver(Intent(Intent.ACTION_VIEW, Uri.parse("jpparavi://title/$metaId")).setPackage(context.packageName))
    assertTrue(waitFor { fragments().filterIsInstance<ProgramFragment>().lastOrNull()?.viewModel?.state?.value?.content != null })
    if (fragments().any { it is OnBoardingDownloadDialogFragment }) clickInDialog("OK")
    if (waitFor(2000) { fragments().any { it is OnBoardingFavoriteDialogFragment } }) clickInDialog("OK")
}

/** Taps the view [idName] of the list row that shows [text] and holds such a view (other lists may show the same text). */
internal fun RunningApp.tapInRow(text: String, idName: String) {
    val id = context.resources.getIdentifier(idName, "id", context.packageName)
    views().first { view ->
        var row = view
        while (row.parent !is RecyclerView) row = row.parent as? View ?: return@first false
        view.id == id && text in texts(row)
    }.performClick()
    idle()
}

/** Taps [text] in the newest dialog without waiting, so what follows at once can be watched. */
internal fun RunningApp.tapInDialog(text: String) {
    fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    assertTrue(waitFor { fragments().any { it is DialogFragment } })
    find(fragments().filterIsInstance<DialogFragment>().last().requireDialog().window!!.decorView)!!.performClick()
}

/** The texts shown from now until [done] holds for them. */
internal fun RunningApp.watch(done: (Set<String>) -> Boolean): Set<String> {
    val seen = mutableSetOf<String>()
    assertTrue(waitFor(20000) { seen += texts(); done(seen) })
    return seen
}

internal fun RunningApp.mediaFiles() = File(context.filesDir, "STRMovieFileDir").walk().filter { it.name == "media" }.toList()

/**
 * Downloads "#1 The Keeper" from the title page of 110 (the top screen's snackbar follows it to its end), then
 * opens it from My list's downloads tab, whose episode screen plays it offline (with the connection lost first if
 * [withoutConnection]); returns the top screen.
 */
internal fun RunningApp.playDownloadedOffline(withoutConnection: Boolean = false): FragmentActivity {
    openTitle(110)
    tapInRow("#1 #1 The Keeper", "program_download_state")
    tapInDialog("ダウンロード")
    watch { "#1 The Keeper" in it && "ダウンロードが完了しました" in it }
    assertEquals(1, mediaFiles().size)

    // My list's downloads tab, opened by its link.
    deliver(Intent(Intent.ACTION_VIEW, Uri.parse("jpparavi://mylist/download")).setPackage(context.packageName))
    assertTrue(texts().toString(), waitFor { "#1 The Keeper" in texts() })
    val top = activity
    if (withoutConnection) offline()
    clickInRow("#1 The Keeper")
    assertEquals(EpisodeActivity::class.java, follow()?.javaClass)
    // With no connection the screen first asks to start the offline licence term.
    if (withoutConnection) {
        assertTrue(waitFor { fragments().any { it is DialogFragment && "オフライン再生を開始すると" in texts(it.requireDialog().window!!.decorView).toString() } })
        clickInDialog("OK")
    }
    val player = fragments().filterIsInstance<EpisodeFragment>().single().playerViewModel
    assertTrue(waitFor(20000) { player.state.value.strMedia?.isOfflinePlay == true })
    return top
}
