/*
 * A screen model for a vertical palette list that turns actions sent on dispatchAction into
 * use-case flows and writes their results into shared state. A single collector, started when the
 * object is built and stopped in onCleared, takes one action at a time, so a later action waits
 * until the earlier action's flow completes. Each branch either calls ListUseCase directly or
 * passes a request through tokenUseCase.tokenProcessor, routes failures to a handler in catch, and
 * hands each emission to a collector. Handlers and collectors receive this object and update
 * _state, _paletteValueState or _event.
 */
package jp.jalmebex.list

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.listusecase.ListUseCase
import jp.jalmebex.tokenusecase.TokenUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import retrofit2.HttpException

/**
 * The dependencies and flows are internal rather than private because the helper classes in each
 * branch get this instance and read or write them directly.
 */
class SpecialPaletteVerticalViewModel @Inject constructor(
    internal val useCase: ListUseCase,
    internal val tokenUseCase: TokenUseCase,
    internal val resourceResolver: ResourceResolver,
) : ViewModel() {

    /**
     * nextPage is the page number the next request asks for. It starts at PAGE_DEFAULT; the
     * handlers carry it over unchanged, so every request of this screen asks for that page.
     */
    data class State(
        val items: List<SpecialPaletteVerticalItem> = listOf(),
        val hasCalledApi: Boolean = false,
        val willAppend: Boolean = false,
        val totalCount: Int = 0,
        val nextPage: Int = PAGE_DEFAULT,
        val error: Throwable? = null,
        val isBadgeVisible: Boolean = false,
        val isRefreshing: Boolean = false,
        val sortOrder: String? = null,
        val title: String? = "",
    ) {
        /**
         * True only while nextPage equals PAGE_DEFAULT: nextPage 1 gives true and nextPage 2 gives
         * false. The GetMetas and GetStudioList branches pass it along with nextPage.
         */
        val isFirst: Boolean get() = nextPage == PAGE_DEFAULT
    }

    /**
     * Only this object and the helpers it passes itself to write here. The UI reads the read-only
     * view below.
     */
    internal val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    /**
     * Defaults apply until GetHeaderAndVisibility delivers a value: listType "vertical",
     * spanCount 1, and no badge.
     */
    data class PaletteValueState(
        val title: String? = "",
        val isBadgeVisible: Boolean = false,
        val artType: String? = "",
        val listType: String = "vertical",
        val spanCount: Int = 1,
        val metaId: Int? = 0,
    )

    /**
     * Held apart from State so that a list refresh, which replaces State entirely, leaves header
     * values such as the title and span count untouched.
     */
    internal val _paletteValueState = MutableStateFlow(PaletteValueState())
    val paletteValueState = _paletteValueState.asStateFlow()

    /**
     * Each subtype is matched by exactly one branch of the when in the action loop.
     */
    sealed class Action {
        data class GetHeaderAndVisibility(val paletteIdKey: String) : Action()
        data class AddFavorite(val metaId: Int) : Action()
        data class DeleteFavorite(val metaId: Int) : Action()
        data class GetMetas(
            val paletteContext: String,
            val isBadgeVisible: Boolean,
            val isRefresh: Boolean,
        ) : Action()

        data class GetStudioList(
            val sortOrder: String,
            val isRefresh: Boolean,
            val isBadgeVisible: Boolean,
        ) : Action()

        data class GetViewingBookmark(
            val isBadgeVisible: Boolean,
            val isRefresh: Boolean,
        ) : Action()

        data class GetFavorite(
            val isBadgeVisible: Boolean,
            val isRefresh: Boolean,
        ) : Action()

        data class GetRecommend(
            val isBadgeVisible: Boolean,
            val isRefresh: Boolean,
        ) : Action()

        data class GetRelatedWithLastWatchMetas(
            val isBadgeVisible: Boolean,
            val isRefresh: Boolean,
            val key: String,
        ) : Action()

        data class GetRental(
            val sortOrder: String,
            val isRefresh: Boolean,
            val isBadgeVisible: Boolean,
        ) : Action()
    }

    sealed class Event {
        data class ToLogin(@StringRes val messageResId: Int?) : Event()
        data class ShowFavoriteCustomToast(val message: String) : Event()
    }

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects event is
     * lost. While a collector is present, emit suspends the action loop until that collector has
     * taken the event.
     */
    internal val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * A rendezvous channel, so send suspends until the action loop is ready. That loop is blocked
     * while an earlier action's flow is still running.
     */
    val dispatchAction = Channel<Action>()

    private val _action = dispatchAction.receiveAsFlow().onEach { action ->
        when (action) {
            is Action.GetHeaderAndVisibility -> {
                // Failures are dropped by the empty catch, so paletteValueState keeps its current
                // values, at first the defaults. With collectLatest, a newer emission cancels the
                // update still running for the older one.
                useCase.fetchPalettesInfos(action.paletteIdKey)
                    .catch { }
                    .collectLatest { PaletteValueUpdater(this)(it) }
            }

            is Action.AddFavorite -> {
                // In catch, this is the failing flow's collector and is passed to the handler
                // together with the ViewModel.
                tokenUseCase.tokenProcessor(addFavoriteFlowFactory(action))
                    .catch { AddFavoriteErrorHandler(this@SpecialPaletteVerticalViewModel)(this, it) }
                    .collectLatest { AddFavoriteCollector(this, action)(it) }
            }

            is Action.DeleteFavorite -> {
                // Same path as AddFavorite, but the request object is built from the action and
                // its invoke is passed as the function reference.
                tokenUseCase.tokenProcessor(DeleteFavoriteRequest(this, action)::invoke)
                    .catch { RemoveFavoriteErrorHandler(this@SpecialPaletteVerticalViewModel)(this, it) }
                    .collectLatest { RemoveFavoriteCollector(this, action)(it) }
            }

            is Action.GetMetas -> {
                // nextPage and isFirst are read once, when the action is handled. A refresh in
                // another branch that ran earlier therefore changes which page is asked for here.
                useCase.getMetasByContext(action.paletteContext, _state.value.nextPage, null, state.value.isFirst)
                    .catch { NetworkErrorHandler(this@SpecialPaletteVerticalViewModel)(this, it) }
                    .collectLatest { applyHomes(it, action) }
            }

            is Action.GetStudioList -> {
                // Unlike the GetMetas handler, this error handler also receives the action, which
                // carries sortOrder and the refresh and badge flags.
                useCase.fetchStudioList(_state.value.nextPage, null, state.value.isFirst, action.sortOrder)
                    .catch { NetworkErrorAttributesHandler(this@SpecialPaletteVerticalViewModel, action)(this, it) }
                    .collectLatest { AttributesUpdater(this)(it) }
            }

            is Action.GetViewingBookmark -> {
                tokenUseCase.tokenProcessor(ViewingBookmarkFetcher(this)::invoke)
                    .catch { NetworkErrorBookmarkHandler(this@SpecialPaletteVerticalViewModel)(this, it) }
                    .collectLatest { ViewingBookmarksUpdater(this, action)(it) }
            }

            is Action.GetRecommend -> {
                tokenUseCase.tokenProcessor(VerticalRecommendFetcher(this)::invoke)
                    .catch { NetworkErrorRecommendHandler(this@SpecialPaletteVerticalViewModel)(this, it) }
                    .collectLatest(SpecialPaletteVerticalViewModelRecommendAction(this))
            }

            is Action.GetRelatedWithLastWatchMetas -> {
                // relatedFlowFactory and relatedErrorHandler are called for each action and return
                // the request and the catch handler.
                tokenUseCase.tokenProcessor(relatedFlowFactory(action))
                    .catch(relatedErrorHandler())
                    .collectLatest { handleRelatedRecommend(it) }
            }

            is Action.GetFavorite -> {
                // リフレッシュ時は状態を初期化してから取得する。
                if (action.isRefresh) {
                    // A new State drops the items, totalCount, sortOrder and any error. nextPage 1
                    // equals PAGE_DEFAULT, so isFirst is true for the fetch that follows.
                    _state.emit(State(isRefreshing = true, nextPage = 1))
                }

                // The fetch gets only the ViewModel and reads paging from state. The collector
                // also gets the action for its flags.
                tokenUseCase.tokenProcessor(SpecialPaletteVerticalViewModelFavoriteFetch(this))
                    .catch(SpecialPaletteVerticalViewModelFavoriteError(this))
                    .collectLatest(SpecialPaletteVerticalViewModelFavoriteCollect(this, action))
            }

            is Action.GetRental -> {
                // リフレッシュ時は状態を初期化してから取得する。
                if (action.isRefresh) {
                    // Same reset as GetFavorite, applied before the rental fetch so that the
                    // earlier items do not stay on screen during the refresh.
                    _state.emit(State(isRefreshing = true, nextPage = 1))
                }

                // The action goes to the fetch here, not to the collector, so sortOrder shapes the
                // request.
                tokenUseCase.tokenProcessor(SpecialPaletteVerticalViewModelRentalFetch(this, action))
                    .catch(SpecialPaletteVerticalViewModelRentalError(this))
                    .collectLatest(SpecialPaletteVerticalViewModelRentalCollect(this))
            }
        }
    }.launchIn(viewModelScope)

    companion object {
        // The refresh branches write a literal 1, which matches this value, so isFirst holds after
        // a refresh.
        private const val PAGE_DEFAULT = 1
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job returned by launchIn ends the action loop, so actions sent afterwards
        // are never taken from the channel.
        _action.cancel()
    }
}
