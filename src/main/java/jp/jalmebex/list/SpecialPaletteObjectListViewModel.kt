/*
 * A ViewModel that loads paged list items of several kinds and publishes them as one screen state.
 * The UI sends Action values into a channel, and a single coroutine started in init handles them
 * one at a time. For each kind it calls either the list use case or the token use case, then hands
 * each result to an append helper and each failure to an error handler. Paging reads nextPage and
 * isFirst from the current state, and a refresh replaces that state first. The coroutine is
 * cancelled in onCleared.
 */
package jp.jalmebex.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.listusecase.ListUseCase
import jp.jalmebex.tokenusecase.TokenUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class SpecialPaletteObjectListViewModel @Inject constructor(
    internal val useCase: ListUseCase,
    private val tokenUseCase: TokenUseCase,
) : ViewModel() {

    /**
     * Internal rather than private, so code in the same module can emit into it; state is the
     * read-only view the UI collects.
     */
    internal val _state: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * A rendezvous channel: send suspends until the loop below receives, so a sender waits while
     * an earlier fetch is still being collected.
     */
    val dispatchAction = Channel<Action>()

    private val _action: Job

    init {
        // Each action's inner collectLatest must return before onEach finishes, so fetches run
        // strictly in the order sent and never overlap.
        _action = dispatchAction.receiveAsFlow()
            .onEach {
                // SetPaletteSetting matches no branch here and is dropped by the empty else.
                when (it) {
                    is Action.GetMetas -> {
                        // A refresh drops the loaded items and starts again from the first page.
                        if (it.isRefresh) {
                            _state.emit(State(isRefreshing = true))
                        }
                        // This reads nextPage only after any refresh emit, so a refresh always
                        // asks for page 1 with isFirst true; without a refresh it uses whatever
                        // page the last append stored.
                        useCase.getMetasByContext(it.paletteContext, _state.value.nextPage, it.limit, state.value.isFirst)
                            .catch { e -> HomesErrorHandler(this@SpecialPaletteObjectListViewModel)(this, e) }
                            .collectLatest { homes -> appendMetas(it, homes) }
                    }
                    is Action.GetViewingBookmark -> {
                        if (it.isRefresh) {
                            _state.emit(State(isRefreshing = true))
                        }
                        tokenUseCase.tokenProcessor(FetchViewingBookmarks(this, it))
                            .catch { e -> handleViewingBookmarksError(e) }
                            .collectLatest { marks -> handleViewingBookmarks(marks, it) }
                    }
                    is Action.GetRecommend -> {
                        if (it.isRefresh) {
                            _state.emit(State(isRefreshing = true))
                        }
                        tokenUseCase.tokenProcessor(FetchRecommends(this, it))
                            .catch { e -> RecommendErrorHandler(this@SpecialPaletteObjectListViewModel)(this, e) }
                            .collectLatest { recommend -> RecommendAppendHandler(this)(recommend) }
                    }
                    is Action.GetRelatedWithLastWatchMetas -> {
                        if (it.isRefresh) {
                            _state.emit(State(isRefreshing = true))
                        }
                        // This passes the fetcher's invoke as a function reference, where the
                        // other branches pass the fetcher object itself.
                        tokenUseCase.tokenProcessor(RecommendFetcher(this, it)::invoke)
                            .catch { e -> handleNetworkError(e) }
                            .collectLatest { recommend -> RecommendAppendWithNameHandler(this)(recommend) }
                    }
                    is Action.GetFavorite -> {
                        if (it.isRefresh) {
                            _state.emit(State(isRefreshing = true))
                        }
                        tokenUseCase.tokenProcessor(FavoriteFetcher(this, it)::invoke)
                            .catch { e -> FavoritesErrorHandler(this@SpecialPaletteObjectListViewModel)(this, e) }
                            .collectLatest { favorites -> FavoritesAppendHandler(this, it)(favorites) }
                    }
                    is Action.GetRental -> {
                        if (it.isRefresh) {
                            _state.emit(State(isRefreshing = true))
                        }
                        tokenUseCase.tokenProcessor(FetchRentals(this, it))
                            .catch { e -> handleRentalsError(e) }
                            .collectLatest { rental -> appendRentals(rental) }
                    }
                    is Action.GetStudioList -> {
                        if (it.isRefresh) {
                            _state.emit(State(isRefreshing = true))
                        }
                        // The studio sort order comes from the action, not from State.sortOrder.
                        useCase.fetchStudioList(_state.value.nextPage, it.limit, state.value.isFirst, it.sortOrder)
                            .catch { e -> handleStudioListError(it, e) }
                            .collectLatest { attributes -> appendAttributes(attributes) }
                    }
                    else -> {}
                }
            }.launchIn(
                viewModelScope
            )
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the action loop, so no fetch started after this point can write into the state.
        _action.cancel()
    }

    /**
     * This is the whole screen state, replaced through copy. hasCalledApi turns true after a
     * loaded page or any failed load, so an empty list after a call can be told apart from one
     * before it. error is only cleared when a fresh State replaces it, such as on a refresh.
     */
    data class State(
        val items: List<CommonListItem> = listOf(),
        val hasCalledApi: Boolean = false,
        val willAppend: Boolean = false,
        val totalCount: Int = 0,
        val nextPage: Int = PAGE_DEFAULT,
        val error: Throwable? = null,
        val isBadgeVisible: Boolean = false,
        val isRefreshing: Boolean = false,
        val sortOrder: String? = null,
        val title: String? = ""
    ) {
        /**
         * True only while nextPage equals PAGE_DEFAULT. For example, a fresh State() has nextPage
         * 1, so this is true; once nextPage becomes 2 it is false.
         */
        val isFirst: Boolean
            get() = nextPage == PAGE_DEFAULT
    }

    /**
     * Every fetch action carries a page limit that defaults to 20, an isRefresh flag that decides
     * whether the state is reset first, and an isBadgeVisible flag.
     */
    sealed class Action {
        data class GetMetas(
            val limit: Int = MAX_PAGE_LIMIT,
            val paletteContext: String,
            val isBadgeVisible: Boolean,
            val isRefresh: Boolean
        ) : Action()

        data class GetStudioList(
            val limit: Int = MAX_PAGE_LIMIT,
            val sortOrder: String,
            val isRefresh: Boolean,
            val isBadgeVisible: Boolean
        ) : Action()

        data class GetViewingBookmark(
            val limit: Int = MAX_PAGE_LIMIT,
            val isBadgeVisible: Boolean,
            val isRefresh: Boolean
        ) : Action()

        data class GetFavorite(
            val limit: Int = MAX_PAGE_LIMIT,
            val isBadgeVisible: Boolean,
            val isRefresh: Boolean
        ) : Action()

        data class GetRecommend(
            val limit: Int = MAX_PAGE_LIMIT,
            val isBadgeVisible: Boolean,
            val isRefresh: Boolean
        ) : Action()

        /**
         * The key is not read in this file; the whole action is passed to RecommendFetcher.
         */
        data class GetRelatedWithLastWatchMetas(
            val limit: Int = MAX_PAGE_LIMIT,
            val isBadgeVisible: Boolean,
            val isRefresh: Boolean,
            val key: String
        ) : Action()

        /**
         * Unlike GetStudioList, the sort order is not passed directly here; it travels inside the
         * action given to FetchRentals.
         */
        data class GetRental(
            val limit: Int = MAX_PAGE_LIMIT,
            val sortOrder: String,
            val isRefresh: Boolean,
            val isBadgeVisible: Boolean
        ) : Action()

        /**
         * This is the only action without a limit or a refresh flag.
         */
        data class SetPaletteSetting(
            val titleTypeSetting: String,
            val textAreaSetting: String,
            val tipsSetting: String,
        ) : Action()
    }

    companion object {
        /**
         * This is the default page size for every fetch action.
         */
        private const val MAX_PAGE_LIMIT: Int = 20
        /**
         * Pages are numbered from 1, and isFirst compares against this value.
         */
        private const val PAGE_DEFAULT = 1
    }

}
