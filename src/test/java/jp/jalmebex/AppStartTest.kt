package jp.jalmebex

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer
import jp.jalmebex.activities.SplashActivity
import jp.jalmebex.activities.MigrationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherIntentOnAFreshInstallLeadsToMigration() {
        val server = BackendServer().start()
        System.setProperty(AppModule.BACKEND_PROPERTY, server.rootUrl)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val next = shadowOf(splash).nextStartedActivity
        // The app's Hilt graph starts the splash; with no migration done yet it routes to the migration screen.
        assertEquals(MigrationActivity::class.java.name, next?.component?.className)
    }
}
