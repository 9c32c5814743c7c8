package jp.jalmebex.mylist

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.model.download.VideoDownloadStatus
import jp.jalmebex.model.download.VideoType
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.mylist.download.DownloadViewModel
import jp.jalmebex.mylist.favorite.FavoriteViewModel
import jp.jalmebex.testing.json
import jp.jalmebex.mylist.history.HistoryViewModel
import jp.jalmebex.mylist.rental.RentalViewModel
import jp.jalmebex.mylist.watching.WatchingViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The my list pages' view models over the real use case, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyListViewModelsTest {
    private val backend = StandInBackend()

    @After
    fun tearDown() = backend.stop()

    private fun <T> kotlinx.coroutines.channels.Channel<T>.dispatch(action: T) =
        check(trySend(action).isSuccess) { "the action loop was not waiting" }

    @Test
    fun theTabsAreFavouritesWatchingRentalsThenDownloadsWhereTheDeviceDownloads() {
        val viewModel = MyListViewModel(backend.useCase, backend.deviceService)
        viewModel.dispatchAction.dispatch(MyListViewModel.Action.Init)
        val tabs = viewModel.state.await { it.tabs.isNotEmpty() }.tabs
        assertEquals(
            listOf(MyListViewModel.Tab.Favorite(), MyListViewModel.Tab.Watching(), MyListViewModel.Tab.Rental(), MyListViewModel.Tab.Download()),
            tabs
        )
    }

    @Test
    fun favouritesListNewestFirstAndARemovedOneLeavesListAndServer() = runBlocking {
        val token = backend.signIn()
        backend.favorites.add(40, token, 200).first()
        backend.favorites.add(40, token, 300).first()
        val viewModel = FavoriteViewModel(backend.useCase, backend.tokenUseCase)

        viewModel.dispatchAction.dispatch(FavoriteViewModel.Action.GetFavorites(sortOrder = "desc", resetPage = true))
        assertEquals(listOf(300, 200), viewModel.state.await { it.hasCalledApi }.favorites.map { it.id })

        viewModel.dispatchAction.dispatch(FavoriteViewModel.Action.Delete(listOf(300 to null)))
        val state = viewModel.state.await { it.isRemoveSuccessful }
        assertEquals(listOf(200), state.favorites.map { it.id })
        assertEquals(1, state.totalCount)
        assertEquals(listOf(200), backend.favorites.fetch(40, token, 1, 20, "desc", true, null).first()!!.userFavorites!!.map { it.meta.metaId })
    }

    @Test
    fun noFavouritesIsAnEmptyListAfterTheCallSoTheEmptyViewShows() {
        backend.signIn()
        val viewModel = FavoriteViewModel(backend.useCase, backend.tokenUseCase)
        viewModel.dispatchAction.dispatch(FavoriteViewModel.Action.GetFavorites(sortOrder = "desc", resetPage = true))
        val state = viewModel.state.await { it.hasCalledApi }
        assertTrue(state.favorites.isEmpty() && !state.invalidData)
    }

    @Test
    fun watchingListsTheBookmarkedEpisodeWithItsPositionAndARemovedOneLeaves() = runBlocking {
        val token = backend.signIn()
        backend.bookmarks.addViewingBookmark(token, 40, 112, 100, 110, 600, true).first()
        val viewModel = WatchingViewModel(backend.useCase, backend.tokenUseCase)

        viewModel.dispatchAction.dispatch(WatchingViewModel.Action.GetWatchings(resetPage = true))
        val item = viewModel.state.await { it.hasCalledApi }.items.single()
        assertEquals(112, item.bookmarkMetaId)
        assertEquals(600, item.resumePercent)

        viewModel.dispatchAction.dispatch(WatchingViewModel.Action.Delete(listOf(item.id)))
        assertEquals(emptyList<Any>(), viewModel.state.await { it.isRemoveSuccessful }.items)
        viewModel.dispatchAction.dispatch(WatchingViewModel.Action.GetWatchings(resetPage = true))
        assertEquals(emptyList<Any>(), viewModel.state.await { it.hasCalledApi }.items)
    }

    @Test
    fun historyDeletesTheChosenEntriesThenAllOfThem() = runBlocking {
        val token = backend.signIn()
        listOf(111 to 110, 200 to 0, 300 to 0).forEach { (metaId, season) ->
            backend.histories.addViewingHistory(token, 40, metaId, season, null, null, 60, false).first()
        }
        val viewModel = HistoryViewModel(backend.useCase, backend.tokenUseCase)
        viewModel.dispatchAction.dispatch(HistoryViewModel.Action.GetHistories(sortOrder = "desc", resetPage = true))
        assertEquals(listOf(300, 200, 111), viewModel.state.await { it.hasCalledApi }.histories.map { it.id })

        viewModel.dispatchAction.dispatch(HistoryViewModel.Action.Delete(listOf(200)))
        val state = viewModel.state.await { it.isRemoveSuccessful }
        assertEquals(listOf(300, 111), state.histories.map { it.id })
        assertEquals(2, state.totalCount)

        viewModel.dispatchAction.dispatch(HistoryViewModel.Action.Delete(state.histories.map { it.id }))
        assertEquals(0, viewModel.state.await { it.histories.isEmpty() }.totalCount)
        viewModel.dispatchAction.dispatch(HistoryViewModel.Action.GetHistories(sortOrder = "desc", resetPage = true))
        assertTrue(viewModel.state.await { it.hasCalledApi }.histories.isEmpty())
    }

    @Test
    fun aRentalShowsItsViewingPeriod() {
        backend.signIn()
        backend.server.setPaid(40, true)
        val viewModel = RentalViewModel(backend.useCase, backend.tokenUseCase)
        viewModel.dispatchAction.dispatch(RentalViewModel.Action.GetRentals(order = "desc", resetPage = true))
        val rental = viewModel.state.await { it.hasCalledApi }.rentals.single()
        assertEquals(300, rental.id)
        assertTrue(rental.tips, rental.tips!!.matches(Regex("視聴期限 : \\d+月\\d+日 \\d\\d:\\d\\d～\\d+月\\d+日 \\d\\d:\\d\\d")))
    }

    @Test
    fun signedOutTheDownloadPageShowsItsEmptyViewAndItsSignInLeadsToLogin() {
        val viewModel = DownloadViewModel(backend.useCase, ResourceResolver(backend.context))
        val events = kotlinx.coroutines.flow.MutableStateFlow(emptyList<DownloadViewModel.Event>())
        viewModel.event.onEach { events.value += it }.launchIn(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main))
        viewModel.dispatchAction.dispatch(DownloadViewModel.Action.Init)
        assertTrue(viewModel.state.await { it.isCompleted }.shouldShowNoContent)

        viewModel.dispatchAction.dispatch(DownloadViewModel.Action.ClickLogin)
        assertEquals(listOf(DownloadViewModel.Event.ToLogin), events.await { it.isNotEmpty() })
    }

    @Test
    fun downloadsListTheProfilesStoredVideosAndARemovedOneLeavesListAndStore() = runBlocking {
        backend.signIn()
        fun video(metaId: Int, profileId: Int, state: VideoDownloadStatus) = DownloadVideo(
            VideoType.STREAKS, metaId, profileId,
            json(EpisodeDetailMeta::class.java, """{"meta_id": $metaId, "short_name": "Episode $metaId"}"""),
            state = state, offlineEffectivePeriod = 0
        )
        backend.downloadStore.insertOrUpdate(listOf(
            video(112, 40, VideoDownloadStatus.COMPLETE), video(113, 40, VideoDownloadStatus.IDLE), video(121, 41, VideoDownloadStatus.COMPLETE)
        ))
        val viewModel = DownloadViewModel(backend.useCase, ResourceResolver(backend.context))
        viewModel.dispatchAction.dispatch(DownloadViewModel.Action.Init)
        val item = viewModel.state.await { it.isCompleted }.items.single()
        assertEquals(listOf(112, "Episode 112"), listOf(item.metaId, item.title))

        backend.downloadHelper.remove(item.downloadVideo, false)
        assertTrue(viewModel.state.await { it.items.isEmpty() }.shouldShowNoContent)
        assertEquals(listOf(113), backend.downloadStore.findVideos(40).first().map { it.metaId })
    }
}
