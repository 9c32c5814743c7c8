package jp.jalmebex.setting

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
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
import jp.jalmebex.setting.downloadbitrate.SettingDownloadBitrateViewModel
import jp.jalmebex.setting.playbackrate.SettingPlaybackRateViewModel
import jp.jalmebex.setting.playerbitrate.SettingPlayerBitrateViewModel
import jp.jalmebex.settingusecase.SettingUseCaseImpl
import jp.jalmebex.sharedpreference.PreferenceRepositoryImpl
import jp.jalmebex.sharedpreference.UserPreferenceRepositoryImpl
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings view models over the real setting use case, preference stores and search history. */
@RunWith(RobolectricTestRunner::class)
class SettingViewModelsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = PreferenceRepositoryImpl(PreferenceImpl(context))
    private val database = RoomModule.provideSearchHistoryDatabase(context)
    private val searchHistory = SearchHistoryRepositoryImpl(RoomModule.provideSearchHistoryDao(database))
    private val useCase = SettingUseCaseImpl(searchHistory, UserPreferenceRepositoryImpl(UserPreferenceImpl(context)), preferences)

    init {
        preferences.putObject(PreferenceKey.CONFIG, json(AppsConfig::class.java, """{
            "playback_rates": [{"label": "0.5x", "rate": 0.5}, {"label": "1.0x", "rate": 1.0}, {"label": "1.5x", "rate": 1.5}],
            "renditions": [{"label": "自動", "max_bitrate": 0, "min_bitrate": 0},
                {"label": "High", "max_bitrate": 6000000, "min_bitrate": 3000000}, {"label": "Low", "max_bitrate": 1500000, "min_bitrate": 500000}]}"""))
    }

    @After
    fun closeDatabase() = database.close()

    private fun settings() =
        SettingViewModel(useCase, DeviceService(context, AppModule.provideBuildConfigResolver()), FakeTokenUseCase(null))
            .also { idleMain() }

    private fun SettingViewModel.State.switches() =
        listOf(isValidContinuousPlay, isValidBackgroundPlay, isValidWifiOnly, canAutoDeleteWatched)

    @Test
    fun eachSwitchIsKeptInThePreferenceStoreAndReadBack() {
        assertEquals(listOf(true, false, true, false), settings().state.value.switches())

        // one view model per change: its action loop lets one action through per half second
        settings().dispatchAction.dispatch(SettingViewModel.Action.ChangeValidContinuousPlay(false))
        settings().dispatchAction.dispatch(SettingViewModel.Action.ChangeValidBackgroundPlay(true))
        settings().dispatchAction.dispatch(SettingViewModel.Action.ChangeValidWifiOnly(false))
        settings().dispatchAction.dispatch(SettingViewModel.Action.ChangeAutoDeleteWatched(true))

        assertEquals(listOf(false, true, false, true), settings().state.value.switches())
    }

    @Test
    fun aChosenRateBitrateAndCaptionAreKeptAndShownAsChosen() {
        SettingPlaybackRateViewModel(useCase).also { idleMain() }
            .dispatchAction.dispatch(SettingPlaybackRateViewModel.Action.ChangedPlaybackRate(2))
        SettingPlayerBitrateViewModel(useCase).also { idleMain() }
            .dispatchAction.dispatch(SettingPlayerBitrateViewModel.Action.ChangedRendition(1))
        // downloads leave out the automatic rendition: index 1 is Low
        SettingDownloadBitrateViewModel(useCase).also { idleMain() }
            .dispatchAction.dispatch(SettingDownloadBitrateViewModel.Action.ChangedRendition(1))
        SettingClosedCaptionViewModel(useCase).also { idleMain() }
            .dispatchAction.dispatch(SettingClosedCaptionViewModel.Action.ChangedClosedCaption(1))

        val state = settings().state.value
        assertEquals(
            listOf("1.5x", "High", "Low", "日本語[cc]"),
            listOf(state.playbackRate, state.playerBitrate, state.downloadBitrate, state.closedCaption)
        )
        assertEquals(
            listOf(2, 1, 1, 1),
            listOf(
                SettingPlaybackRateViewModel(useCase).also { idleMain() }.state.value.selectedIndex,
                SettingPlayerBitrateViewModel(useCase).also { idleMain() }.state.value.selectedIndex,
                SettingDownloadBitrateViewModel(useCase).also { idleMain() }.state.value.selectedIndex,
                SettingClosedCaptionViewModel(useCase).also { idleMain() }.state.value.selectedIndex,
            )
        )
    }

    @Test
    fun askingToDeleteSearchHistoryOnlyOpensTheDialogAndTheConfirmedDeleteClearsTheCurrentProfiles() {
        runBlocking {
            searchHistory.saveHistory("anonymous", ANONYMOUS).collect()
            searchHistory.saveHistory("member", 7).collect()
        }
        val viewModel = settings()
        val events = mutableListOf<SettingViewModel.Event>()
        viewModel.event.onEach { events += it }.launchIn(viewModel.viewModelScope)
        idleMain()

        viewModel.dispatchAction.dispatch(SettingViewModel.Action.RequestOpenSearchResultDeleteDialog)
        assertEquals(listOf(SettingViewModel.Event.OpenSearchResultDeleteDialog), events)
        assertEquals(listOf("anonymous"), histories(ANONYMOUS))

        settings().dispatchAction.dispatch(SettingViewModel.Action.DeleteAllHistory)
        waitFor { histories(ANONYMOUS).isEmpty() }
        assertEquals(listOf("member"), histories(7))
    }

    private fun histories(profileId: Int) = runBlocking { searchHistory.getHistories(profileId).first().map { it.keyword } }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idleMain()
            Thread.sleep(10)
        }
    }

    private companion object {
        const val ANONYMOUS = -1
    }
}
