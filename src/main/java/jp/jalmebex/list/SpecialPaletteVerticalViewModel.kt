package jp.jalmebex.list

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.ktor.http.HttpStatusCode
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
 * Drives one paged palette list. Requests come in as Action values through dispatchAction and are
 * handled in arrival order. List data goes to state, palette settings go to paletteValueState, and
 * one-shot UI signals go out through event.
 */
class SpecialPaletteVerticalViewModel @Inject constructor(
    private val useCase: ListUseCase,
    private val tokenUseCase: TokenUseCase,
    private val resourceResolver: ResourceResolver,
) : ViewModel() {

    /**
     * nextPage is the page number the next request asks for. It starts at PAGE_DEFAULT and is
     * incremented after each successful page. items may end with a single Loading entry.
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
         * True only before the first successful page, and again after a refresh resets nextPage to
         * 1.
         */
        val isFirst: Boolean get() = nextPage == PAGE_DEFAULT
    }

    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    /**
     * Defaults apply until GetHeaderAndVisibility delivers a value: listType "vertical", which
     * suppresses favorite toasts, spanCount 1, and no badge.
     */
    data class PaletteValueState(
        val title: String? = "",
        val isBadgeVisible: Boolean = false,
        val artType: String? = "",
        val listType: String = "vertical",
        val spanCount: Int = 1,
        val metaId: Int? = 0,
    )

    private val _paletteValueState = MutableStateFlow(PaletteValueState())
    val paletteValueState = _paletteValueState.asStateFlow()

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

    /**
     * One-shot signals for the screen. The toast message is already resolved to text when it is
     * emitted.
     */
    sealed class Event {
        data class ToLogin(@StringRes val messageResId: Int?) : Event()
        data class ShowFavoriteCustomToast(val message: String) : Event()
    }

    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Rendezvous channel: send suspends until the collector below takes the action. Actions are
     * handled one at a time, so a new action is not taken until the flow of the current one has
     * finished collecting.
     */
    val dispatchAction = Channel<Action>()

    /**
     * Each action's flow is collected inside onEach. A flow that keeps emitting therefore holds
     * back every later action sent through dispatchAction.
     */
    private val _action = dispatchAction.receiveAsFlow().onEach { action ->
        when (action) {
            is Action.GetHeaderAndVisibility -> {
                // collectLatest takes palette values for as long as this flow emits. Each value
                // replaces paletteValueState wholesale and copies its badge flag and title into
                // State.
                useCase.fetchPalettesInfos(action.paletteIdKey)
                    .collectLatest { paletteValueState ->
                        _paletteValueState.update { paletteValueState }
                        _state.update { state ->
                            state.copy(
                                isBadgeVisible = paletteValueState.isBadgeVisible,
                                title = paletteValueState.title,
                            )
                        }
                    }
            }

            is Action.AddFavorite -> {
                tokenUseCase.tokenProcessor {
                    addFavorite(metaId = action.metaId)
                }.catch { error ->
                    _state.update { it.copy(error = error) }
                }.collectLatest {
                    // Only non-"vertical" list types update the item and show the toast. For
                    // "vertical", including the default before GetHeaderAndVisibility has
                    // delivered a value, a successful add leaves state unchanged.
                    val showFavoriteCustomToast = _paletteValueState.value.listType != "vertical"
                    if (showFavoriteCustomToast) {
                        _state.update {
                            val newItems = it.items.toMutableList().apply {
                                // indexOfFirst gives -1 when no Meta carries this metaId, and the
                                // list is then left as it was.
                                val index = indexOfFirst { item ->
                                    (item as? SpecialPaletteVerticalItem.Meta)?.model?.metaId == action.metaId
                                }
                                if (index != Int.MAX_VALUE && index >= 0) {
                                    // The rebuilt item takes its list position as index, whereas
                                    // the loading paths store totalPage + 1.
                                    val updatedItem = (get(index) as SpecialPaletteVerticalItem.Meta).model.copy(isFavorite = true)
                                    set(index, SpecialPaletteVerticalItem.Meta(index, updatedItem))
                                }
                            }
                            // spanCount is passed as the format argument of the message. event has
                            // no replay, so if nothing is subscribed the emit returns at once and
                            // the toast is lost.
                            _event.emit(Event.ShowFavoriteCustomToast(resourceResolver.getString(R.string.add_favorite_body, _paletteValueState.value.spanCount)))
                            it.copy(items = newItems)
                        }
                    }
                }
            }

            is Action.DeleteFavorite -> {
                tokenUseCase.tokenProcessor {
                    deleteFavorite(metaId = action.metaId)
                }.catch { error ->
                    _state.update { it.copy(error = error) }
                }.collectLatest {
                    // Same rule as for adding: only non-"vertical" lists flip isFavorite, here to
                    // false, and show the remove message.
                    val showFavoriteCustomToast = _paletteValueState.value.listType != "vertical"
                    if (showFavoriteCustomToast) {
                        _state.update {
                            val newItems = it.items.toMutableList().apply {
                                val index = indexOfFirst { item ->
                                    (item as? SpecialPaletteVerticalItem.Meta)?.model?.metaId == action.metaId
                                }
                                if (index != Int.MAX_VALUE && index >= 0) {
                                    val updatedMeta = (get(index) as SpecialPaletteVerticalItem.Meta).model.copy(isFavorite = false)
                                    set(index, SpecialPaletteVerticalItem.Meta(index, updatedMeta))
                                }
                            }
                            _event.emit(Event.ShowFavoriteCustomToast(resourceResolver.getString(R.string.remove_favorite_body, _paletteValueState.value.spanCount)))
                            it.copy(items = newItems)
                        }
                    }
                }
            }

            is Action.GetMetas -> {
                // The page number is read from state when the request is made. nextPage rises only
                // on success, so after a failure or a 304 the same page is requested again.
                // isFirst makes willInjectBooks true only while nextPage is still 1.
                useCase.getMetasByContext(
                    context = action.paletteContext,
                    ptly = _state.value.nextPage,
                    etag = null,
                    willInjectBooks = state.value.isFirst,
                ).catch { error ->
                    _state.update { it.copy(error = error, willAppend = false, isRefreshing = false) }
                }.collectLatest { currentUseCaseResult ->
                    // ETag 及び レスポンスコード 304 対応に伴う処理分岐
                    currentUseCaseResult.fold(
                        onSuccess = { packet ->
                            val canBadgeVisible: Boolean = !action.isBadgeVisible
                            val targetMetas = if (canBadgeVisible) {
                                packet.metas
                            } else {
                                // API 取得後、限定状態を加味Metas を更新
                                packet.addLimitedState().metas
                            }
                            with(packet) {
                                // Every item from one response gets the same index, that
                                // response's totalPage + 1.
                                val newItems: MutableList<SpecialPaletteVerticalItem> = targetMetas.metas.map { meta ->
                                    SpecialPaletteVerticalItem.Meta(totalPage + 1, meta)
                                }.toMutableList()

                                // Loading is added only to the first successful page, and only if
                                // willAppend was already set. After that success hasCalledApi
                                // stays true, so later pages never add a loader. For example, a
                                // first page of 20 with willAppend set gives 21 items ending in
                                // Loading. The second page of 20 removes that loader and adds its
                                // items, giving 40.
                                if (_state.value.willAppend && _state.value.hasCalledApi.not()) {
                                    newItems += SpecialPaletteVerticalItem.Loading
                                }

                                _state.update {
                                    it.copy(
                                        nextPage = it.nextPage + 1,
                                        items = it.items.toMutableList().apply {
                                            // Loaders from earlier pages are removed before the
                                            // new page is added, so at most one Loading remains,
                                            // always at the end.
                                            removeAll { item -> item is SpecialPaletteVerticalItem.Loading }
                                            addAll(newItems)
                                        },
                                        hasCalledApi = true,
                                        willAppend = false,
                                        totalCount = targetMetas.totalCount,
                                        error = null,
                                        sortOrder = null,
                                        isRefreshing = false,
                                        isBadgeVisible = canBadgeVisible,
                                    )
                                }
                            }
                        },
                        onFailure = { error ->
                            val code = error.status
                            if (code == HttpStatusCode.NotModified) {
                                // A 304 from the ETag check means nothing changed. The error is
                                // cleared and refreshing stops, while items, totalCount and
                                // nextPage keep their values.
                                _state.update {
                                    it.copy(
                                        willAppend = false,
                                        isRefreshing = false,
                                        sortOrder = null,
                                        error = null,
                                    )
                                }
                            } else {
                                _state.update { it.copy(error = error, willAppend = false, isRefreshing = false) }
                            }
                        },
                    )
                }
            }

            is Action.GetStudioList -> {
                useCase.fetchStudioList(
                    ptly = _state.value.nextPage,
                    etag = null,
                    willInjectBooks = state.value.isFirst,
                    condition = action.sortOrder,
                ).catch { error ->
                    when (error) {
                        is HttpException -> {
                            // Here a 304 arrives as a thrown HttpException rather than a failed
                            // result. It is handled the same way: the error is cleared and items
                            // and nextPage are kept.
                            if (error.code() == 304) {
                                _state.update {
                                    it.copy(
                                        willAppend = false,
                                        isRefreshing = false,
                                        sortOrder = null,
                                        error = null,
                                    )
                                }
                            } else {
                                _state.update { it.copy(error = error, willAppend = false, isRefreshing = false) }
                            }
                        }

                        else -> {
                            _state.update { it.copy(error = error, willAppend = false, isRefreshing = false) }
                        }
                    }
                }.collectLatest { packet ->
                    with(packet) {
                        // Studio results have no badge handling, and isBadgeVisible in State is
                        // left as it was.
                        val newItems: MutableList<SpecialPaletteVerticalItem> = studios.map { studio ->
                            SpecialPaletteVerticalItem.Studio(totalPage + 1, studio)
                        }.toMutableList()

                        if (_state.value.willAppend && _state.value.hasCalledApi.not()) {
                            newItems += SpecialPaletteVerticalItem.Loading
                        }

                        _state.update {
                            it.copy(
                                nextPage = it.nextPage + 1,
                                items = it.items.toMutableList().apply {
                                    removeAll { item -> item is SpecialPaletteVerticalItem.Loading }
                                    addAll(newItems)
                                },
                                hasCalledApi = true,
                                willAppend = false,
                                totalCount = totalCount,
                                error = null,
                                sortOrder = null,
                                isRefreshing = false,
                            )
                        }
                    }
                }
            }

            is Action.GetViewingBookmark -> {
                // There is no 304 branch here. Any failed result, like any thrown error, sets
                // error.
                tokenUseCase.tokenProcessor {
                    getViewingWithWatchStatus(ptly = _state.value.nextPage, willInjectBooks = state.value.isFirst)
                }.catch { error ->
                    _state.update { it.copy(error = error, willAppend = false, isRefreshing = false) }
                }.collectLatest { currentUseCaseResult ->
                    currentUseCaseResult.fold(
                        onSuccess = { packet ->
                            val canBadgeVisible: Boolean = !action.isBadgeVisible
                            val targetMetas = if (canBadgeVisible) {
                                packet.metas
                            } else {
                                // API 取得後、限定状態を加味Metas を更新
                                packet.addLimitedState().metas
                            }
                            with(packet) {
                                val newItems: MutableList<SpecialPaletteVerticalItem> = targetMetas.metas.map { meta ->
                                    SpecialPaletteVerticalItem.Meta(totalPage + 1, meta)
                                }.toMutableList()

                                if (_state.value.willAppend && _state.value.hasCalledApi.not()) {
                                    newItems += SpecialPaletteVerticalItem.Loading
                                }

                                _state.update {
                                    it.copy(
                                        nextPage = it.nextPage + 1,
                                        items = it.items.toMutableList().apply {
                                            removeAll { item -> item is SpecialPaletteVerticalItem.Loading }
                                            addAll(newItems)
                                        },
                                        hasCalledApi = true,
                                        willAppend = false,
                                        totalCount = targetMetas.totalCount,
                                        error = null,
                                        sortOrder = null,
                                        isRefreshing = false,
                                        isBadgeVisible = canBadgeVisible,
                                    )
                                }
                            }
                        },
                        onFailure = { error ->
                            _state.update { it.copy(error = error, willAppend = false, isRefreshing = false) }
                        },
                    )
                }
            }

            is Action.GetRecommend -> {
                tokenUseCase.tokenProcessor {
                    getRecommend(ptly = _state.value.nextPage, willInjectBooks = state.value.isFirst)
                }.catch { error ->
                    _state.update { it.copy(error = error, willAppend = false, isRefreshing = false) }
                }.collectLatest { currentUseCaseResult ->
                    currentUseCaseResult.fold(
                        onSuccess = { packet ->
                            val canBadgeVisible: Boolean = !_paletteValueState.value.isBadgeVisible
                            val targetMetas = if (canBadgeVisible) {
                                // Unlike GetMetas, the badge flag comes from paletteValueState,
                                // not from the action. The limited state is applied only after
                                // GetHeaderAndVisibility has stored isBadgeVisible = true. Until
                                // then the default false keeps the raw list.
                                packet.recommends
                            } else {
                                // API 取得後、限定状態を加味Metas を更新
                                packet.addRecommendLimitedState().recommends
                            }
                            with(packet) {
                                val newItems: MutableList<SpecialPaletteVerticalItem> = targetMetas.recommends.map { meta ->
                                    SpecialPaletteVerticalItem.Recommend(index = totalPage + 1, model = meta)
                                }.toMutableList()

                                if (_state.value.willAppend && _state.value.hasCalledApi.not()) {
                                    newItems += SpecialPaletteVerticalItem.Loading
                                }

                                _state.update { state ->
                                    state.copy(
                                        items = state.items.toMutableList().apply {
                                            // 前回のAPI実行時に追加されたLoadingをlistから削除
                                            removeAll { item ->
                                                item is SpecialPaletteVerticalItem.Loading
                                            }
                                            // APIから取得したアイテムを表示用listに追加
                                            addAll(newItems)
                                        },
                                        totalCount = targetMetas.totalCount,
                                        willAppend = false,
                                        hasCalledApi = true,
                                        nextPage = state.nextPage + 1,
                                        error = null,
                                        sortOrder = null,
                                        isRefreshing = false,
                                        isBadgeVisible = canBadgeVisible,
                                    )
                                }
                            }
                        },
                        onFailure = { error ->
                            _state.update { it.copy(error = error, willAppend = false, isRefreshing = false) }
                        },
                    )
                }
            }

            is Action.GetRelatedWithLastWatchMetas -> {
                tokenUseCase.tokenProcessor {
                    getLastWatchMetaRelated(
                        key = action.key,
                    )
                }.catch { error ->
                    _state.update { it.copy(error = error, willAppend = false, isRefreshing = false) }
                }.collectLatest { currentUseCaseResult ->
                    currentUseCaseResult.fold(
                        onSuccess = { packet ->
                            val canBadgeVisible: Boolean = !_paletteValueState.value.isBadgeVisible
                            val targetRelatedItems = if (canBadgeVisible) {
                                // Only the first component of relatedItems is shown. totalCount
                                // below is also taken from that first component of the unmodified
                                // packet.
                                packet.relatedItems.first.metas
                            } else {
                                // API 取得後、限定状態を加味Metas を更新
                                packet.addRelatedLimitedState().relatedItems.first.metas
                            }
                            with(packet) {
                                val newItems: MutableList<SpecialPaletteVerticalItem> = targetRelatedItems.map { related ->
                                    SpecialPaletteVerticalItem.Related(
                                        index = packet.totalPage + 1,
                                        model = related,
                                    )
                                }.toMutableList()

                                if (_state.value.willAppend && _state.value.hasCalledApi.not()) {
                                    newItems += SpecialPaletteVerticalItem.Loading
                                }

                                // Unlike the other list loads, sortOrder is not cleared here.
                                _state.update {
                                    val item = it.copy(
                                        items = it.items.toMutableList().apply {
                                            removeAll { item ->
                                                item is SpecialPaletteVerticalItem.Loading
                                            }
                                            addAll(newItems)
                                        },
                                        nextPage = it.nextPage + 1,
                                        willAppend = false,
                                        hasCalledApi = true,
                                        error = null,
                                        totalCount = packet.relatedItems.first.totalCount,
                                        isRefreshing = false,
                                        isBadgeVisible = canBadgeVisible,
                                    )
                                    item
                                }
                            }
                        },
                        onFailure = { error ->
                            _state.update { it.copy(error = error, willAppend = false, isRefreshing = false) }
                        },
                    )
                }
            }

            is Action.GetFavorite -> {
                // リフレッシュ時は状態を初期化してから取得する。
                if (action.isRefresh) {
                    // Replacing the whole State resets nextPage to 1, so isFirst is true for the
                    // request below. Items, title, sortOrder and the badge flag return to their
                    // defaults, while paletteValueState is left untouched.
                    _state.emit(State(isRefreshing = true, nextPage = 1))
                }

                tokenUseCase.tokenProcessor {
                    getFavorites(ptly = _state.value.nextPage, willInjectBooks = state.value.isFirst)
                }.catch { error ->
                    _state.update { it.copy(error = error, willAppend = false, isRefreshing = false) }
                }.collectLatest { currentUseCaseResult ->
                    currentUseCaseResult.fold(onSuccess = { packet ->
                        with(packet) {
                            val newItems: MutableList<SpecialPaletteVerticalItem> = favorite.favorite.map { meta ->
                                SpecialPaletteVerticalItem.Meta(
                                    index = totalPage + 1,
                                    model = meta,
                                )
                            }.toMutableList()

                            if (_state.value.willAppend && _state.value.hasCalledApi.not()) {
                                newItems += SpecialPaletteVerticalItem.Loading
                            }

                            // Favorites store action.isBadgeVisible as given, not negated, and
                            // apply no limited state.
                            _state.update {
                                it.copy(
                                    nextPage = it.nextPage + 1,
                                    items = it.items.toMutableList().apply {
                                        removeAll { item -> item is SpecialPaletteVerticalItem.Loading }
                                        addAll(newItems)
                                    },
                                    hasCalledApi = true,
                                    willAppend = false,
                                    totalCount = favorite.totalCount,
                                    error = null,
                                    sortOrder = null,
                                    isRefreshing = false,
                                    isBadgeVisible = action.isBadgeVisible,
                                )
                            }
                        }
                    }, onFailure = { error ->
                        val code = error.status
                        if (code == HttpStatusCode.NotModified) {
                            _state.update {
                                it.copy(
                                    willAppend = false,
                                    isRefreshing = false,
                                    error = null,
                                )
                            }
                        } else {
                            _state.update { it.copy(error = error, willAppend = false, isRefreshing = false) }
                        }
                    })
                }
            }

            is Action.GetRental -> {
                // リフレッシュ時は状態を初期化してから取得する。
                if (action.isRefresh) {
                    // Same reset as for favorites. Page 1 is fetched with willInjectBooks set, and
                    // earlier items are dropped before the new ones arrive.
                    _state.emit(State(isRefreshing = true, nextPage = 1))
                }

                tokenUseCase.tokenProcessor {
                    getRental(
                        ptly = _state.value.nextPage,
                        willInjectBooks = state.value.isFirst,
                        condition = action.sortOrder,
                    )
                }.catch { error ->
                    _state.update { it.copy(error = error, willAppend = false, isRefreshing = false) }
                }.collectLatest { packet ->
                    with(packet) {
                        // This response is not wrapped in a result. Every failure, HTTP errors
                        // included, goes through catch and sets error, and no 304 case is singled
                        // out.
                        val newItems: MutableList<SpecialPaletteVerticalItem> = rental.rental.map { meta ->
                            SpecialPaletteVerticalItem.Meta(
                                index = totalPage + 1,
                                model = meta,
                            )
                        }.toMutableList()

                        if (_state.value.willAppend && _state.value.hasCalledApi.not()) {
                            newItems += SpecialPaletteVerticalItem.Loading
                        }

                        _state.update {
                            it.copy(
                                nextPage = it.nextPage + 1,
                                items = it.items.toMutableList().apply {
                                    removeAll { item -> item is SpecialPaletteVerticalItem.Loading }
                                    addAll(newItems)
                                },
                                hasCalledApi = true,
                                willAppend = false,
                                totalCount = rental.totalCount,
                                error = null,
                                sortOrder = null,
                                isRefreshing = false,
                            )
                        }
                    }
                }
            }
        }
    }.launchIn(viewModelScope)

    companion object {
        private const val PAGE_DEFAULT = 1
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling this job stops reading dispatchAction, so actions sent afterwards are never
        // taken.
        _action.cancel()
    }
}
