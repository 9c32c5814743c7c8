/*
 * Exercises ProgramViewModel against FakeProgramUseCase and FakeTokenUseCase, with real resource,
 * device and JSON helpers. Each test primes the use case's properties, builds a view model whose
 * events are collected on the main dispatcher, and dispatches actions through its channel. Because
 * dispatch drains the looper, state and the last event can be read right after it. loadSeason
 * supplies one season, its series, two episodes and one recommendation, then loads meta 110.
 */
package jp.jalmebex.program

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import jp.jalmebex.AppModule
import jp.jalmebex.android.AnonymousException
import jp.jalmebex.android.DeviceService
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.android.NetworkException
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.android.Tab
import jp.jalmebex.api.di.ApiModule
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.model.download.VideoDownloadStatus
import jp.jalmebex.model.download.VideoType
import jp.jalmebex.model.meta.EpisodeMeta
import jp.jalmebex.model.meta.ProgramMeta
import jp.jalmebex.model.palettes.Object
import jp.jalmebex.programusecase.EpisodeChildren
import jp.jalmebex.programusecase.SavedEpisode
import jp.jalmebex.programusecase.SavedRecommend
import jp.jalmebex.programusecase.SavedSeries
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.testing.fake
import jp.jalmebex.testing.json
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program page's view model over a use case double: what one GetMeta shows, how errors and
 * favorites end, and which dialog a download click opens.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val useCase = FakeProgramUseCase()
    /**
     * Every event the view model sends, in order; tests read the last one.
     */
    private val events = mutableListOf<ProgramViewModel.Event>()
    /**
     * A main-dispatcher scope, so collection runs on the looper that idleMain drains; it is
     * cancelled after each test.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Season meta 110 under parent 100, with the palette id, default sort and announcement text
     * that the first test checks.
     */
    private val season = """{"meta_id": 110, "schema_id": 3, "name": "Harbor Lights Season 1", "parent_meta_id": 100,
        "recommend_palette_id": 900, "default_sort": "ena", "url": "https://example.com/110",
        "communication_area": "New episodes every Friday"}"""

    /**
     * Event collection starts and the looper is drained before the view model is returned, so
     * events sent by a later dispatch are caught.
     */
    private fun viewModel() = ProgramViewModel(
        useCase,
        FakeTokenUseCase(),
        ResourceResolver(context),
        DeviceService(context, AppModule.provideBuildConfigResolver()),
        JsonConverter(ApiModule.provideMoshi()),
        fake<PreferenceRepository>(),
    ).also { vm -> vm.event.onEach { events += it }.launchIn(scope); idleMain() }

    @After
    fun tearDown() = scope.cancel()

    /**
     * Minimal episode JSON: an id, a short name, a schema and parent season 110.
     */
    private fun episode(id: Int) = json(EpisodeMeta::class.java, """{"id": $id, "short_name": "Episode $id", "schema_id": 1, "parent_meta_id": 110}""")

    private fun loadSeason(favorite: Boolean = true): ProgramViewModel {
        useCase.meta = { json(ProgramMeta::class.java, season) }
        useCase.favorite = favorite
        // Series 100 lists both seasons, 110 and 120; the first test expects 110, the one being
        // shown, to be dropped.
        useCase.series = SavedSeries(100, 2, listOf(110, 120).map { json(ProgramMeta::class.java, """{"meta_id": $it, "schema_id": 3, "name": "S$it"}""") })
        // Both episodes sit under the default group key with sort order "ena".
        useCase.episodes = SavedEpisode(110, "ena", mapOf("default_type_key" to EpisodeChildren("", 2, listOf(episode(111), episode(112)))))
        useCase.recommend = SavedRecommend("900", 1, listOf(json(Object::class.java, """{"type": "meta", "meta": {"meta_id": 200, "schema_id": 2, "name": "Paper Moon"}}""")), "More like this")
        // GetMeta is dispatched only after every property is set, because the use case reads them
        // when its flows are collected.
        return viewModel().also { it.dispatchAction.dispatch(ProgramViewModel.Action.GetMeta(110)) }
    }

    @Test
    fun getMetaShowsTheSeasonWithItsTabsAndLists() {
        val vm = loadSeason()

        val state = vm.state.value
        assertEquals(110, state.content?.metaId)
        assertFalse(state.isLoading)
        assertEquals(true, state.action?.isFavorite)
        assertEquals("New episodes every Friday", state.communication?.communication)
        // The tabs for episodes, series and recommendations appear in that order.
        assertEquals(listOf(Tab.Episode(), Tab.Series(), Tab.Recommend()), state.tabs)
        // Without a bookmark or lead episode the first episode is offered next.
        assertEquals(111, state.nextEpisode?.id)
        assertEquals(listOf(111, 112), vm.episodesState.value.episodeMap.getValue("default_type_key").episodes.map { it.id })
        assertEquals("ena", vm.episodesState.value.sortOrder)
        // The season shown is left out of its own series list.
        assertEquals(listOf(120), vm.seriesState.value.series.map { it.id })
        assertEquals("900", vm.recommendsState.value.refId)
        assertEquals("More like this", vm.recommendsState.value.paletteName)
        assertEquals(listOf(200), vm.recommendsState.value.recommends.map { it.id })
    }

    @Test
    fun aMissingMetaShowsTheNotPublishedMessageAndOtherErrorsTheErrorView() {
        // A not-exist error sets the not-published flag without raising the generic error flag.
        useCase.meta = { throw NetworkException.NotExistMetaError() }
        val hidden = viewModel().also { it.dispatchAction.dispatch(ProgramViewModel.Action.GetMeta(110)) }
        assertTrue(hidden.state.value.isShowNotMeta)
        assertFalse(hidden.state.value.isError)

        useCase.meta = { throw IllegalStateException("offline") }
        // A fresh view model per case, so state from the first case does not carry over.
        val failed = viewModel().also { it.dispatchAction.dispatch(ProgramViewModel.Action.GetMeta(110)) }
        assertTrue(failed.state.value.isError)
        assertFalse(failed.state.value.isLoading)
    }

    @Test
    fun favoriteAddedShowsToastAndAnonymousUserIsAskedToLogIn() {
        useCase.addFavorite = { true }
        val vm = loadSeason(favorite = false)
        // With isFavorite false the request takes the add path, which the state and toast below
        // confirm.
        vm.dispatchAction.dispatch(ProgramViewModel.Action.RequestFavorite(isFavorite = false, metaId = 110, parentMetaId = 100))
        assertEquals(true, vm.state.value.action?.isFavorite)
        assertEquals(
            ProgramViewModel.Event.ShowFavoriteCustomToast(context.getString(R.string.toast_text_add_favorite)),
            events.last()
        )

        useCase.addFavorite = { throw AnonymousException.AnonymousTryFavoriteException }
        // AddFavorite alone runs the add again; the anonymous exception turns into a login request
        // with the favorite prompt.
        vm.dispatchAction.dispatch(ProgramViewModel.Action.AddFavorite)
        assertEquals(ProgramViewModel.Event.ToLogin(R.string.ask_to_login_favorite), events.last())
    }

    /**
     * A download row for episode 111 under profile 40, in the given state.
     */
    private fun video(state: VideoDownloadStatus) =
        DownloadVideo(VideoType.STREAKS, 111, 40, null, state = state, offlineEffectivePeriod = 0)

    /**
     * Each click builds a new view model, but events is shared across them, so last() is this
     * click's event.
     */
    private fun clickDownload(ratingKey: String?): ProgramViewModel.Event {
        val vm = viewModel()
        vm.dispatchAction.dispatch(ProgramViewModel.Action.RequestDownload(VideoDownloadRequest(111), 1, ratingKey))
        return events.last()
    }

    @Test
    fun downloadClickOpensTheDialogForTheVideosState() {
        useCase.downloads = listOf(video(VideoDownloadStatus.PROGRESS))
        // A download in progress offers cancel, and a complete one offers delete; both events are
        // keyed by meta id 111.
        assertEquals(ProgramViewModel.Event.ShowDownloadCancelConfirmDialog(111), clickDownload("G"))
        useCase.downloads = listOf(video(VideoDownloadStatus.COMPLETE))
        assertEquals(ProgramViewModel.Event.ShowDownloadDeleteConfirmDialog(111), clickDownload("G"))

        // Not downloaded yet: the profile's parental control decides between the age limit and the start dialog.
        useCase.downloads = emptyList()
        useCase.profileParentalControl = "PG12"
        assertEquals(ProgramViewModel.Event.ShowAgeLimitConfirmDialog, clickDownload("R15"))
        // With the same profile setting, rating G passes the limit and reaches the start dialog,
        // which carries the HD rendition.
        assertEquals(ProgramViewModel.Event.ShowDownloadStartConfirmDialog(VideoDownloadRequest(111), 1, "HD"), clickDownload("G"))

        useCase.loggedIn = false
        // Signed out, the click asks for a login with the download prompt instead of opening a
        // dialog.
        assertEquals(ProgramViewModel.Event.ToLogin(R.string.ask_to_login_download), clickDownload("G"))
    }
}
