/*
 * Robolectric tests that drive the app through RunningApp from its start. A launcher start must
 * end on MigrationActivity. A start from a link must open TopActivity, stay there after signing in
 * and show a HomeFragment among its fragments.
 */
package jp.jalmebex

import jp.jalmebex.activities.MigrationActivity
import jp.jalmebex.activities.TopActivity
import jp.jalmebex.home.HomeFragment
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherLeadsToTheMigrationGuidance() = RunningApp().use { app ->
        app.start()
        // Every launch sends the splash's Migration action, which routes to the migration screen.
        assertEquals(MigrationActivity::class.java, app.follow()?.javaClass)
    }

    @Test
    fun linkOpensTheTopScreenAndSigningInComesBackToIt() = RunningApp().use { app ->
        assertEquals(TopActivity::class.java, app.start("jpparavi://home").javaClass)
        // Signing in must return to the same activity rather than open another.
        app.signIn(profile = "Member")
        assertEquals(TopActivity::class.java, app.activity.javaClass)
        assertTrue(app.fragments().any { it is HomeFragment })
    }
}
