/*
 * Tests the settings view models, the setting screen and the player sheet over the real
 * SettingUseCaseImpl, the shared-preference stores and a Room search history. init stores an app
 * config whose three playback rates and three renditions the choice screens list. Each check
 * builds a fresh view model through settings() or a constructor, then idles the main looper before
 * reading state, so values come back out of the stores rather than from a view model that changed
 * them. The setting screen is hosted with fakes, and removals records what its download client is
 * asked to do.
 */
package jp.jalmebex.setting

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.switchmaterial.SwitchMaterial
import jp.jalmebex.AppModule
import jp.jalmebex.android.DeviceService
import jp.jalmebex.home.FakeTokenUseCase
import jp.jalmebex.home.dispatch
import jp.jalmebex.home.idleMain
import jp.jalmebex.home.json
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.preference.PreferenceImpl
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.preference.UserPreferenceImpl
import jp.jalmebex.room.di.RoomModule
import jp.jalmebex.searchhistory.SearchHistoryRepositoryImpl
import jp.jalmebex.setting.closedcaption.SettingClosedCaptionViewModel
import jp.jalmebex.setting.dialog.PlayerSettingDialogFragment
import jp.jalmebex.setting.dialog.PlayerSettingFragment
import jp.jalmebex.setting.dialog.PlayerSettingFragment_GeneratedInjector
import jp.jalmebex.setting.dialog.PlayerSettingViewModel
import jp.jalmebex.setting.downloadbitrate.SettingDownloadBitrateViewModel
import jp.jalmebex.setting.playbackrate.SettingPlaybackRateFragment
import jp.jalmebex.setting.playbackrate.SettingPlaybackRateFragment_GeneratedInjector
import jp.jalmebex.setting.playbackrate.SettingPlaybackRateViewModel
import jp.jalmebex.setting.playerbitrate.SettingPlayerBitrateViewModel
import jp.jalmebex.settingusecase.SettingUseCaseImpl
import jp.jalmebex.sharedpreference.PreferenceRepositoryImpl
import jp.jalmebex.sharedpreference.UserPreferenceRepositoryImpl
import jp.jalmebex.testing.HiltHostApp
import jp.jalmebex.testing.fake
import jp.jalmebex.testing.hiltHost
import jp.jalmebex.testing.hostFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings screen and its choice screens' view models over the real setting use case, preference stores and search history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApp::class)
class SettingScreensTest {
    /**
     * JUnit creates a new instance per test, so these stores and the database are set up again for
     * every test.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = PreferenceRepositoryImpl(PreferenceImpl(context))
    private val database = RoomModule.provideSearchHistoryDatabase(context)
    private val searchHistory = SearchHistoryRepositoryImpl(RoomModule.provideSearchHistoryDao(database))
    /**
     * The use case writes to the same preferences instance the tests read back directly.
     */
    private val useCase = SettingUseCaseImpl(searchHistory, UserPreferenceRepositoryImpl(UserPreferenceImpl(context)), preferences)

    init {
        // Renditions are automatic, High (3,000,000 to 6,000,000) and Low (500,000 to 1,500,000),
        // so index 1 picks High on the player list; rates 0.5, 1.0 and 1.5 sit at positions 0, 1
        // and 2.
        preferences.putObject(PreferenceKey.CONFIG, json(AppsConfig::class.java, """{
            "playback_rates": [{"label": "0.5x", "rate": 0.5}, {"label": "1.0x", "rate": 1.0}, {"label": "1.5x", "rate": 1.5}],
            "renditions": [{"label": "自動", "max_bitrate": 0, "min_bitrate": 0},
                {"label": "High", "max_bitrate": 6000000, "min_bitrate": 3000000}, {"label": "Low", "max_bitrate": 1500000, "min_bitrate": 500000}]}"""))
    }

    @After
    fun closeDatabase() = database.close()

    /**
     * Each call builds a new view model and idles the main looper, so work it queued on the main
     * thread has run before its state is read.
     */
    private fun settings() =
        SettingViewModel(useCase, DeviceService(context, AppModule.provideBuildConfigResolver()), FakeTokenUseCase(null))
            .also { idleMain() }

    /**
     * In the same order as the expected lists: continuous play, background play, Wi-Fi only,
     * auto-delete watched.
     */
    private fun SettingViewModel.State.switches() =
        listOf(isValidContinuousPlay, isValidBackgroundPlay, isValidWifiOnly, canAutoDeleteWatched)

    @Test
    fun eachSwitchIsKeptInThePreferenceStoreAndReadBack() {
        // The defaults: continuous play on, background play off, Wi-Fi only on, auto-delete off.
        assertEquals(listOf(true, false, true, false), settings().state.value.switches())

        // one view model per change: its action loop lets one action through per half second
        settings().dispatchAction.dispatch(SettingViewModel.Action.ChangeValidContinuousPlay(false))
        settings().dispatchAction.dispatch(SettingViewModel.Action.ChangeValidBackgroundPlay(true))
        settings().dispatchAction.dispatch(SettingViewModel.Action.ChangeValidWifiOnly(false))
        settings().dispatchAction.dispatch(SettingViewModel.Action.ChangeAutoDeleteWatched(true))

        // A fresh view model reads all four flipped values back from the stores.
        assertEquals(listOf(false, true, false, true), settings().state.value.switches())
    }

    @Test
    fun aChosenBitrateAndCaptionAreKeptAndShownAsChosen() {
        // Index 1 of the player list is High.
        SettingPlayerBitrateViewModel(useCase).also { idleMain() }
            .dispatchAction.dispatch(SettingPlayerBitrateViewModel.Action.ChangedRendition(1))
        // downloads leave out the automatic rendition: index 1 is Low
        SettingDownloadBitrateViewModel(useCase).also { idleMain() }
            .dispatchAction.dispatch(SettingDownloadBitrateViewModel.Action.ChangedRendition(1))
        SettingClosedCaptionViewModel(useCase).also { idleMain() }
            .dispatchAction.dispatch(SettingClosedCaptionViewModel.Action.ChangedClosedCaption(1))

        val state = settings().state.value
        assertEquals(
            listOf("High", "Low", "日本語[cc]"),
            listOf(state.playerBitrate, state.downloadBitrate, state.closedCaption)
        )
        // Each fresh choice view model marks index 1 as chosen, read from the stored values.
        assertEquals(
            listOf(1, 1, 1),
            listOf(
                SettingPlayerBitrateViewModel(useCase).also { idleMain() }.state.value.selectedIndex,
                SettingDownloadBitrateViewModel(useCase).also { idleMain() }.state.value.selectedIndex,
                SettingClosedCaptionViewModel(useCase).also { idleMain() }.state.value.selectedIndex,
            )
        )
    }

    @Test
    fun aSwitchsFlowCollectedAgainGivesTheValueStoredSince() = runBlocking {
        // The same flow object is collected twice, so the second read showing false proves it
        // reads the store when collected, not when created.
        val continuousPlay = useCase.isValidContinuousPlayAsFlow()
        assertEquals(true, continuousPlay.first())
        useCase.putValidContinuousPlay(false)
        // collected once more, as a screen that stops and starts again does
        assertEquals(false, continuousPlay.first())
    }

    /**
     * Each call the fake download client gets is added as its name followed by its arguments, so
     * removeAll called with no arguments reads removeAll[].
     */
    private val removals = mutableListOf<String>()

    private fun settingScreen(): SettingFragment {
        val fragment = SettingFragment()
        // The router and analytics fakes ignore every call; the settings() view model is the one
        // the fragment is given.
        hostFragment(fragment, SettingFragment_GeneratedInjector::class.java, {
            it.settingRouter = fake()
            it.downloadServiceClient = fake { name, args -> removals += name + args; Unit }
            it.leanplumManager = fake { _, _ -> Unit }
        }, settings())
        idleMain()
        return fragment
    }

    /**
     * Idles after the click so the dialog or state change it causes is in place before the next
     * check.
     */
    private fun SettingFragment.tap(row: Int) {
        requireView().findViewById<View>(row).performClick()
        idleMain()
    }

    /** Answers the open question dialog with its positive button. */
    private fun SettingFragment.confirm(question: Int) {
        // The question dialog is found by the SelectableDialog tag in the fragment's child
        // manager.
        val dialog = childFragmentManager.findFragmentByTag("SelectableDialog") as DialogFragment
        assertEquals(getString(question), dialog.requireDialog().findViewById<TextView>(R.id.selectable_dialog_message).text)
        // Waiting 600 ms, longer than half a second, lets the confirming action through instead of
        // having it dropped.
        Thread.sleep(600) // the action loop lets one action through per half second
        dialog.requireDialog().findViewById<View>(R.id.selectable_dialog_positive_button).performClick()
        idleMain()
    }

    @Test
    fun tappingASwitchRowStoresTheOtherValueAndTheSwitchShowsIt() {
        val screen = settingScreen()
        val wifiOnly = screen.requireView().findViewById<View>(R.id.layout_switch_only_wifi).findViewById<SwitchMaterial>(R.id.item_switch)
        assertTrue(wifiOnly.isChecked)

        // Taps the row rather than the switch, and the row's handler stores the other value.
        screen.tap(R.id.layout_switch_only_wifi)

        assertFalse(wifiOnly.isChecked)
        assertEquals(false, preferences.getValue<Boolean>(PreferenceKey.DOWNLOAD_WIFI_ONLY))
    }

    @Test
    fun searchHistoryIsDeletedOnlyOnceTheQuestionIsConfirmed() {
        runBlocking {
            // collect runs each save to the end: one keyword for profile -1 and one for profile 7.
            searchHistory.saveHistory("anonymous", ANONYMOUS).collect()
            searchHistory.saveHistory("member", 7).collect()
        }
        val screen = settingScreen()

        screen.tap(R.id.layout_selectable_delete_search_result)
        // Before confirming, the history for the anonymous profile is still there.
        assertEquals(listOf("anonymous"), histories(ANONYMOUS))

        screen.confirm(R.string.ask_delete_history)
        // Deletion can end after the click returns, so this polls. Profile 7's entry must survive,
        // because only the anonymous profile's history is deleted.
        waitFor { histories(ANONYMOUS).isEmpty() }
        assertEquals(listOf("member"), histories(7))
    }

    @Test
    fun allDownloadsAreRemovedOnlyOnceTheQuestionIsConfirmed() {
        val screen = settingScreen()

        screen.tap(R.id.layout_selectable_all_delete)
        // Tapping only opens the question; nothing is removed yet.
        assertEquals(listOf<String>(), removals)

        screen.confirm(R.string.ask_delete_all_download)
        assertEquals(listOf("removeAll[]"), removals)
    }

    @Test
    fun aRateChosenFromThePlayerSheetIsKeptAndTheSheetShowsIt() {
        // Hosts the sheet and the rate screen with their view models over the same use case; only
        // PlayerSettingFragment gets the analytics fake.
        val host = hiltHost(
            listOf(PlayerSettingFragment_GeneratedInjector::class.java, SettingPlaybackRateFragment_GeneratedInjector::class.java),
            { (it as? PlayerSettingFragment)?.leanplumManager = fake { _, _ -> Unit } },
            PlayerSettingViewModel(useCase), SettingPlaybackRateViewModel(useCase)
        )
        // showNow adds the sheet at once, and its child manager holds the screens the sheet shows.
        val sheet = PlayerSettingDialogFragment().also { it.showNow(host.supportFragmentManager, null) }.childFragmentManager
        idleMain()
        // Looked up again on each call, because the sheet's single child is replaced while the
        // rate list is open.
        val rateRow = { sheet.fragments.single().requireView().findViewById<ViewGroup>(R.id.layout_selectable_playback_rate) }
        assertEquals("1.0x", (rateRow().getChildAt(1) as TextView).text)

        rateRow().performClick()
        idleMain()
        sheet.fragments.single { it is SettingPlaybackRateFragment }.requireView()
            .findViewById<RecyclerView>(R.id.playback_rate_recyclerview).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idleMain()

        assertEquals(1.5f, preferences.getValue<Float>(PreferenceKey.PLAYBACK_RATE))
        assertEquals("1.5x", (rateRow().getChildAt(1) as TextView).text)
    }

    /**
     * Maps each history entry of the profile to its keyword, in the order the repository gives
     * them.
     */
    private fun histories(profileId: Int) = runBlocking { searchHistory.getHistories(profileId).first().map { it.keyword } }

    /**
     * Polls every 10 ms and idles the main looper between checks; after 5 s, check throws
     * IllegalStateException with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idleMain()
            Thread.sleep(10)
        }
    }

    private companion object {
        /**
         * The profile id under which the tests expect deletion to happen while FakeTokenUseCase
         * holds null.
         */
        const val ANONYMOUS = -1
    }
}
