/*
 * Exercises `SearchHomeViewModel`, `SearchResultMetaListViewModel` and
 * `SearchResultPersonListViewModel` over a `SearchUseCaseImpl` built by hand from the app's own
 * providers. It is pointed at a `BackendServer` over HTTP and a Room search history database.
 * `setUp` sets the backend system property before the resolver and Retrofit are built, and
 * registers a Firebase app only when none exists yet. Tests send actions through the view models'
 * channels and poll their StateFlows with `await`, running Robolectric's main looper between
 * polls. `dispatch` spaces out the throttled home actions. `tearDown` closes the database, stops
 * the server and clears the property.
 */
package jp.jalmebex.search

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import jp.jalmebex.AppModule
import jp.jalmebex.android.DeviceService
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.api.SpecialPaletteQueryProvider
import jp.jalmebex.api.di.ApiModule
import jp.jalmebex.attributes.AttributesRepositoryImpl
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.metas.MetaDSearchRepositoryImpl
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.palettes.PalettesRepositoryImpl
import jp.jalmebex.preference.PreferenceImpl
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.room.di.RoomModule
import jp.jalmebex.searchhistory.SearchHistoryRepositoryImpl
import jp.jalmebex.searchusecase.SearchUseCaseImpl
import jp.jalmebex.sharedpreference.PreferenceRepositoryImpl
import jp.jalmebex.searchusecase.SearchUseCase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/**
 * The search view models with the real search use case over the backend stand-in and the search
 * history database.
 */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelsTest {
    /**
     * JUnit creates a new instance for each test, so every test starts its own server and its own
     * database.
     */
    private val server = BackendServer().start()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val moshi = ApiModule.provideMoshi()
    private val preferences = PreferenceRepositoryImpl(PreferenceImpl(context))
    private val database = RoomModule.provideSearchHistoryDatabase(context)
    /**
     * This is built in `setUp`, after the backend property is set, rather than as a field
     * initializer, which would run before it.
     */
    private lateinit var useCase: SearchUseCaseImpl

    @Before
    fun setUp() {
        System.setProperty(AppModule.BACKEND_PROPERTY, server.rootUrl)
        // `initializeApp` fails if a default app is already registered, so it only runs when the
        // list is empty.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("local").build()
            )
        }
        val resolver = AppModule.provideBuildConfigResolver()
        val device = DeviceService(AppModule.provideContext(context), resolver)
        val retrofit = ApiModule.provideRetrofit(ApiModule.provideOkHttpClient(device), resolver, moshi)
        val queries = QueryStringProvider(device, resolver)
        val json = JsonConverter(moshi)
        // The constructor order is: title search, attributes, history, preferences, palettes.
        // `SearchUseCaseImplTest` builds it in the same order.
        useCase = SearchUseCaseImpl(
            MetaDSearchRepositoryImpl(
                ApiModule.provideMetaDSearchApi(retrofit), RequestHeaderProvider(), queries, SpecialPaletteQueryProvider(device), device, json
            ),
            AttributesRepositoryImpl(ApiModule.provideAttributesApi(retrofit, resolver), queries, json),
            SearchHistoryRepositoryImpl(RoomModule.provideSearchHistoryDao(database)),
            preferences,
            PalettesRepositoryImpl(ApiModule.providePalettesApi(retrofit, resolver), queries)
        )
    }

    @After
    fun tearDown() {
        // The database is closed before the server stops. The property is cleared last, so the
        // next test's `setUp` sets its own.
        database.close()
        server.stop()
        System.clearProperty(AppModule.BACKEND_PROPERTY)
    }

    @Test
    fun aWordFindsTheMatchingTitlesAndPeople() {
        val viewModel = SearchHomeViewModel(useCase)
        // Searches use their own channel, `dispatchSearchAction`, so they bypass the 600 ms
        // spacing that `dispatch` applies to home actions. The `trySend` result is not checked
        // here.
        viewModel.dispatchSearchAction.trySend(SearchHomeViewModel.SearchAction.Search("tanabe"))
        // This waits for the state to turn into a search result instead of sleeping a fixed time.
        val state = await(viewModel.state) { it.isSearchResult }

        // The cast member's rental title is found, her person entry too; no unlimited title has her.
        assertEquals(emptyList<String>(), state.svodResults.map { it.title })
        assertEquals(listOf("The Last Lantern"), state.tvodResults.map { it.title })
        assertEquals(listOf("Aiko Tanabe"), state.persons.map { it.name })
        // `isNoResult` stays false because the rental list and the people list are not empty, even
        // though the unlimited list is.
        assertEquals(false, state.isNoResult)
    }

    @Test
    fun aWordMatchingNothingGivesTheNoResultState() {
        val viewModel = SearchHomeViewModel(useCase)
        viewModel.dispatchSearchAction.trySend(SearchHomeViewModel.SearchAction.Search("zeppelin"))

        val state = await(viewModel.state) { it.isSearchResult }
        // The keyword is kept in the state even when nothing matched.
        assertEquals("zeppelin", state.keyword)
        assertTrue(state.isNoResult)
    }

    @Test
    fun anEmptiedQueryDropsThePendingSearchAndSearchesNothing() {
        // `release` holds every result flow at its start. `searched` records each keyword before
        // the hold, so it shows what was requested even if nothing lands.
        val release = CompletableDeferred<Unit>()
        val searched = mutableListOf<String>()
        // Delegation forwards every other use case call unchanged. Only `fetchSearchResult` is
        // wrapped.
        val slow = object : SearchUseCase by useCase {
            override fun fetchSearchResult(keyword: String, isSvod: Boolean, page: Int, limit: Int, withTotalCount: Boolean) =
                useCase.fetchSearchResult(keyword, isSvod, page, limit, withTotalCount)
                    .onStart { searched += keyword; release.await() }
        }
        val viewModel = SearchHomeViewModel(slow)
        viewModel.dispatchSearchAction.trySend(SearchHomeViewModel.SearchAction.Search("tanabe"))
        // Idling here lets the search start and suspend on `release` before the reset is sent.
        idle()
        viewModel.dispatchSearchAction.trySend(SearchHomeViewModel.SearchAction.ResetResult)
        idle()
        // The hold is released only after the reset. The sleep gives the HTTP calls on other
        // threads time to answer, and the final `idle` delivers any result posted to the main
        // looper.
        release.complete(Unit)
        Thread.sleep(300)
        idle()

        // The search sent before the text was cleared never lands, and the reset itself asks nothing.
        assertEquals(listOf("tanabe", "tanabe"), searched)
        // Comparing with a fresh `State()` shows that neither results nor the keyword survived the
        // reset.
        assertEquals(SearchHomeViewModel.State(), viewModel.state.value)
    }

    @Test
    fun aHistoryIsSavedSearchedAgainAndDeleted() {
        // A config with a search palette key, a token and profile 40 let Init load the palette,
        // and history is saved under that profile.
        preferences.putObject(PreferenceKey.CONFIG, moshi.adapter(AppsConfig::class.java).fromJson("""{"search": {"main_palette_key": "search_main"}}""")!!)
        preferences.putObject(PreferenceKey.USER_TOKEN, UserToken("a1", 3600, 7, "r1", null, "Bearer", 7))
        preferences.putObject(PreferenceKey.ACTIVE_USER_PROFILE, moshi.adapter(Profile::class.java).fromJson("""{"id": 40}""")!!)
        val viewModel = SearchHomeViewModel(useCase)

        // Histories show once the search palette and its first ranking page are in.
        dispatch(viewModel, SearchHomeViewModel.Action.Init)
        // History is checked only after the palette items have loaded, following the comment
        // above.
        await(viewModel.paletteState) { it.items.isNotEmpty() }
        assertEquals(21, viewModel.state.value.palette?.paletteId)

        dispatch(viewModel, SearchHomeViewModel.Action.SaveHistory("harbor"))
        dispatch(viewModel, SearchHomeViewModel.Action.SaveHistory("lantern"))
        // Waiting for a size of 2 confirms both saves went through the throttled action loop.
        await(viewModel.state) { it.histories.size == 2 }

        // A history tap searches its keyword again and saves it as the newest.
        viewModel.dispatchSearchAction.trySend(SearchHomeViewModel.SearchAction.Search("harbor"))
        // `SaveHistory` is sent through `dispatch`, so it waits out the throttle after the earlier
        // saves.
        dispatch(viewModel, SearchHomeViewModel.Action.SaveHistory("harbor"))
        // The list runs oldest first. Saving "harbor" again moves it after "lantern", as the
        // repository test shows with "c".
        val searched = await(viewModel.state) { it.isSearchResult && it.histories.map { h -> h.keyword } == listOf("lantern", "harbor") }
        // Titles are sorted because only the set is checked, not the server's order. `mapNotNull`
        // drops titles that are null.
        assertEquals(listOf("Harbor Lights Season 1", "Harbor Lights Season 2"), searched.svodResults.mapNotNull { it.title }.sorted())

        // `DeleteHistory` takes a list of keywords, and only "lantern" is removed.
        dispatch(viewModel, SearchHomeViewModel.Action.DeleteHistory(listOf("lantern")))
        await(viewModel.state) { it.histories.map { h -> h.keyword } == listOf("harbor") }
    }

    @Test
    fun theShowAllListsGiveEveryMatchWithItsCount() {
        val titles = SearchResultMetaListViewModel(useCase)
        titles.dispatchAction.trySend(SearchResultMetaListViewModel.Action.Search("harbor", isSvod = true))
        val shown = await(titles.state) { !it.isLoading }
        // `totalCount` comes with the results. It is 2 here, matching the two meta ids 110 and
        // 120.
        assertEquals(2, shown.totalCount)
        assertEquals(listOf(110, 120), shown.contents.map { it.metaId }.sorted())

        val people = SearchResultPersonListViewModel(useCase)
        people.dispatchAction.trySend(SearchResultPersonListViewModel.Action.Search("mori"))
        assertEquals(listOf("Kenji Mori"), await(people.state) { !it.isLoading }.persons.map { it.name })
    }

    /** Actions pass a 500 ms throttle: each waits out the one before. */
    private fun dispatch(viewModel: SearchHomeViewModel, action: SearchHomeViewModel.Action) {
        // 600 ms exceeds the 500 ms throttle window by 100 ms. After that, a `trySend` that fails
        // is retried every 10 ms with the looper idled, until it is accepted or 10 s pass.
        Thread.sleep(600)
        val end = System.currentTimeMillis() + 10_000
        while (!viewModel.dispatchAction.trySend(action).isSuccess) {
            check(System.currentTimeMillis() < end) { "the action loop is busy" }
            idle()
            Thread.sleep(10)
        }
        idle()
    }

    /**
     * Runs every task queued on Robolectric's paused main looper, which is where the view models
     * post their state updates.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 10 ms for up to 10 s. On timeout, `check` throws `IllegalStateException` with
     * the last value in its message.
     */
    private fun <T> await(flow: StateFlow<T>, until: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (!until(flow.value)) {
            check(System.currentTimeMillis() < end) { "still ${flow.value}" }
            idle()
            Thread.sleep(10)
        }
        return flow.value
    }
}
