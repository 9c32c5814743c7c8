/*
 * Reads the options-provider class name from the app's manifest metadata, as the Cast framework
 * finds it. It creates that class through its no-argument constructor and checks the cast options
 * it builds. The media notification and the expanded controller both target EpisodeActivity, saved
 * sessions resume with the reconnection service on, and launch accepts Android receivers.
 */
package jp.jalmebex.cast

import android.content.Context
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.OptionsProvider
import jp.jalmebex.activities.EpisodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CastOptionsProviderTest {

    @Test
    fun theProviderTheManifestNamesOpensTheEpisodeScreenFromTheNotificationAndAsTheExpandedController() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // as the Cast framework finds it
        val name = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY)
        // A missing metadata entry fails here at name!!, and a wrong class name fails here in
        // Class.forName, so the test also covers the manifest entry.
        val options = (Class.forName(name!!).getDeclaredConstructor().newInstance() as OptionsProvider).getCastOptions(context)

        val media = options.castMediaOptions!!
        assertEquals(EpisodeActivity::class.java.name, media.notificationOptions!!.targetActivityClassName)
        assertEquals(EpisodeActivity::class.java.name, media.expandedControllerActivityClassName)
        assertTrue(options.resumeSavedSession && options.enableReconnectionService)
        assertTrue(options.launchOptions.androidReceiverCompatible)
    }
}
