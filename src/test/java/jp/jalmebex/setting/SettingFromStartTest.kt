/*
 * Starts the app from a home deep link and stores the config, then opens settings through the
 * account tab. It picks 1.5x as the playback rate and waits until the settings screen shows that
 * rate.
 */
package jp.jalmebex.setting

import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings screens' jobs, reached from the top screen's account tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class SettingFromStartTest {
    private fun RunningApp.openSettings() {
        start("jpparavi://home")
        storeConfig()
        step("アカウント")
        step("設定")
        waitFor { fragments().any { it is SettingFragment } }
    }

    /**
     * The vararg texts is what to look for, while the call texts() reads the screen; waitFor polls
     * until every given text is shown at once.
     */
    private fun RunningApp.shows(vararg texts: String) = waitFor { texts().containsAll(texts.toList()) }

    @Test
    fun aChosenPlaybackRateShowsOnTheSettingsScreen() = RunningApp().use { app ->
        app.openSettings()
        app.step("再生速度")
        app.step("1.5x")
        assertTrue(app.shows("再生速度", "1.5x"))
    }
}
