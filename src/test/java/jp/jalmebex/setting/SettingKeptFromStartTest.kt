/*
 * Each test runs two RunningApp instances one after the other over the same app data. The first
 * changes settings on the settings screen, and the second opens that screen again and checks the
 * changes were kept. openSettings stores the config before starting from the home deep link, then
 * walks through the account tab.
 */
package jp.jalmebex.setting

import android.view.View
import android.widget.CompoundButton
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Settings chosen from the account tab's settings screen and read again after a restart (a second start, same app data). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class SettingKeptFromStartTest {
    private fun RunningApp.openSettings() {
        storeConfig()
        start("jpparavi://home")
        step("アカウント")
        step("設定")
        waitFor { fragments().any { it is SettingFragment } }
    }

    /**
     * The order of these titles is the order of the expected lists below; their shown values start
     * as true, false, true.
     */
    private val switchTitles = listOf("連続再生", "バックグラウンド再生", "Wi-Fi接続時のみダウンロード")

    /** The switch of the row that shows [title]. */
    private fun RunningApp.switchOf(title: String): Boolean {
        // Starts from the TextView showing the title and climbs parent by parent until a view that
        // contains the item_switch.
        var row: View = views().first { it is android.widget.TextView && it.text.toString() == title }
        while (row.findViewById<CompoundButton>(R.id.item_switch) == null) row = row.parent as View
        return row.findViewById<CompoundButton>(R.id.item_switch).isChecked
    }

    /** The texts of the settings row whose id is named [idName]. */
    private fun RunningApp.row(idName: String) =
        texts(views().first { it.id == context.resources.getIdentifier(idName, "id", context.packageName) })

    @Test
    fun eachSwitchIsKeptAfterARestart() {
        RunningApp().use { app ->
            app.openSettings()
            assertEquals(listOf(true, false, true), switchTitles.map { app.switchOf(it) })
            // Stepping on each title once flips its switch, which gives false, true, false.
            switchTitles.forEach(app::step)
            assertTrue(app.waitFor { switchTitles.map { app.switchOf(it) } == listOf(false, true, false) })
        }
        RunningApp().use { app ->
            app.openSettings()
            // The second start only reads the switches; they must show what the first run left.
            assertTrue(app.waitFor { switchTitles.map { app.switchOf(it) } == listOf(false, true, false) })
        }
    }

    @Test
    fun theChosenCaptionAndBitratesAreKeptAfterARestart() {
        RunningApp().use { app ->
            app.openSettings()
            // Each pair is a row's id name and the choice text to pick on the screen that row
            // opens.
            listOf("layout_selectable_closed_caption" to "日本語[cc]", "layout_selectable_player_bitrate" to "High",
                "layout_selectable_download_bitrate" to "Low").forEach { (row, choice) ->
                app.clickId(row)
                app.step(choice)
                // Waits until the settings screen is shown again and its row includes the chosen
                // text.
                assertTrue(app.waitFor { app.fragments().any { it is SettingFragment } && choice in app.row(row) })
            }
        }
        RunningApp().use { app ->
            app.openSettings()
            assertTrue(app.waitFor { app.row("layout_selectable_closed_caption").contains("日本語[cc]") })
            // The row's texts are exactly its title followed by the chosen value.
            assertEquals(listOf("画質", "High"), app.row("layout_selectable_player_bitrate"))
            assertEquals(listOf("画質", "Low"), app.row("layout_selectable_download_bitrate"))
        }
    }
}
