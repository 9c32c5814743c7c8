package jp.jalmebex.episode

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import jp.jalmebex.activities.EpisodeActivity
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

// The episode screen as the app opens it: a watch link routed into the signed-in top screen.

internal fun RunningApp.episode() = fragments().filterIsInstance<EpisodeFragment>().single()

internal fun RunningApp.player() = episode().playerViewModel

/** Signs in from the top screen, which then gets [link] as a new intent (it is singleTask) and starts the episode; returns the top screen. */
internal fun RunningApp.openEpisode(link: String): FragmentActivity {
    // A home network, as on a device in the country (Robolectric's default network roams).
    val cm = context.getSystemService(ConnectivityManager::class.java)
    val caps = cm.getNetworkCapabilities(cm.activeNetwork)!!
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    start("jpparavi://home")
    signIn(profile = "Member")
    val top = activity
    watch(link)
    return top
}

/** Hands [link] to the current (top) screen and follows it into the episode screen. */
internal fun RunningApp.watch(link: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(context, activity.javaClass.name)
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent)
    assertTrue(waitFor { follow() != null })
    assertEquals(EpisodeActivity::class.java, activity.javaClass)
}

/** Taps the view of the episode screen whose id is named [idName], shown or not. */
internal fun RunningApp.tap(idName: String) {
    val id = context.resources.getIdentifier(idName, "id", context.packageName)
    episode().requireView().findViewById<View>(id).performClick()
    idle(300)
}
