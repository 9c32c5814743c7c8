/*
 * Turns actions sent into a channel into state updates for a paged favorites list, plus one-shot
 * events after deletions. One collector starts when the view model is built and handles each
 * Action in turn. GetFavorites gets a user id and token through the token use case, fetches one
 * page and merges it into State. Delete removes the matching entries once the call succeeds and
 * emits a tracking event. Paging data (nextPage, lastEvaluatedKey, hasFetchedAll) lives only in
 * State, so each fetch reads what the previous one left behind.
 */
package jp.jalmebex.mylist.favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import jp.jalmebex.android.NetworkException
import jp.jalmebex.mylistusecase.MyListUseCase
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

import timber.log.Timber

class FavoriteViewModel @Inject constructor(
    private val useCase: MyListUseCase,
    private val tokenUseCase: TokenUseCase
) : ViewModel() {
    /**
     * Created with no replay or buffer, so an event emitted while nothing is collecting is
     * dropped, and emit waits for every current subscriber to receive it.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    data class State(
        val favorites: List<FavoriteContent> = emptyList(),
        val isRemoveSuccessful: Boolean = false, // お気に入り削除成功状態か
        val willAppend: Boolean = false, // 追加読み込みをするか
        val totalCount: Int = 0, // お気に入りの総件数
        val nextPage: Int = PAGE_DEFAULT, // 次に読み込むページ番号
        val hasCalledApi: Boolean = false, // マイリスト一覧取得APIが呼び出し済みか
        val sortOrder: String = "desc",
        val error: Throwable? = null,
        val isRefreshing: Boolean = false, // Pull to Refresh の描画フラグ
        val lastEvaluatedKey: String? = null, // Pagination lastEvaluatedKey
        val lastGetItemCount: Int = 0, // 前回のお気に入り取得数
        var invalidData: Boolean = true, // データが無効か
        var hasFetchedAll: Boolean = false, // 全てのお気に入り取得か

        ) {
        // nextPage starts at PAGE_DEFAULT (1), and each successful fetch adds one to it. So
        // isFirst holds only until the first page lands, or again after a resetPage action emits a
        // fresh State.
        val isFirst get() = nextPage == PAGE_DEFAULT
    }

    // 非同期処理を行うロジック
    sealed class Action {
        /**
         * limit defaults to MAX_PAGE_LIMIT. With resetPage true, the handler restarts from a new
         * State that carries sortOrder, and isRefresh becomes its refreshing flag.
         */
        data class GetFavorites(
            val limit: Int = MAX_PAGE_LIMIT,
            val sortOrder: String,
            val isRefresh: Boolean = false,
            val resetPage: Boolean = false
        ) : Action()

        /**
         * Each pair is (id, parentMetaId). Only the ids go to the delete call, while the full
         * pairs are matched against loaded entries.
         */
        data class Delete(val ids: List<Pair<Int, Int?>>) : Action()
    }

    sealed class Event {
        /**
         * Built without arguments, ids holds the single pair (1, 1). The Delete handler always
         * passes the deleted pairs.
         */
        data class TrackDeleteFavorites(
            val ids: List<Pair<Int, Int?>> = listOf(
                Pair(1, 1)
            )
        ) : Event()
    }

    private val _state: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    // 非同期処理を行うロジック
    val dispatchAction: Channel<Action> = Channel()
    /**
     * The channel is a rendezvous channel, so send suspends until this collector takes the action.
     * onEach runs each action to completion before receiving the next, so actions never overlap.
     */
    private val _action: Job = dispatchAction
        .receiveAsFlow()
        .onEach { action ->
            when (action) {
                is Action.GetFavorites -> {

                    // Replacing the whole state drops loaded favorites, totalCount and
                    // lastEvaluatedKey. The fetch below then reads nextPage 1, isFirst true and a
                    // null key.
                    if (action.resetPage) //sort orderのリセット＆refresh時のpageリセット
                        _state.emit(State(
                            sortOrder = action.sortOrder,
                            isRefreshing = action.isRefresh
                        ))

                    // ToDo: nextPage, totalCount等はレスポンスから見て、Presentationサイドで算出する
                    tokenUseCase.tokenProcessor { userId, token ->
                        useCase.fetchFavorites(
                            userId,
                            token,
                            state.value.nextPage,
                            action.limit,
                            action.sortOrder,
                            state.value.isFirst,
                            state.value.lastEvaluatedKey
                        )
                    }.catch { throwable ->
                        // TODO: 本当にエラーレスポンスだけ受け取るように整理する
                        // ToDo: エラーを潰すとか弾くとか
                        when (val e = throwable) {
                            is NetworkException -> {
                                // NetworkException replaces the whole state, so loaded favorites
                                // are dropped. Any other throwable keeps the loaded data, records
                                // the error and clears the refreshing flag.
                                _state.emit(
                                    State(
                                        hasCalledApi = true,
                                        error = e,
                                        invalidData = false
                                    ) // ToDo: ネットワークエラーが返るケースがあるため errorモデルを分ける必要がある
                                )
                            }
                            else -> {
                                // nextPage and lastEvaluatedKey are kept, so a later GetFavorites
                                // asks for the same page again.
                                _state.emit(
                                    state.value.copy(
                                        hasCalledApi = true,
                                        error = e,
                                        isRefreshing = false,
                                        invalidData = false
                                    )
                                )
                            }
                        }
                    }.collectLatest { favorite ->
                        Timber.d("$favorite")
                        // Builds one FavoriteContent from each meta in this response page.
                        val nextPageFavorites = favorite.getFavoriteMetas().map { FavoriteContent(it) }
                        // Query条件を指定しない場合のPagination End の判定
                        var isLast = false
                        // The first check compares totalCount with this page's size only, so it
                        // fires for a single-page result, e.g. 12 items with totalCount 12.
                        if (favorite.totalCount != null && favorite.totalCount == nextPageFavorites.size) {
                            isLast = true
                        } else if (!favorite.lastEvaluatedKey.isNullOrEmpty()) {
                            isLast = false
                        } else if ((!state.value.lastEvaluatedKey.isNullOrEmpty() && favorite.lastEvaluatedKey == null) || nextPageFavorites.size != 20) {
                            isLast = true
                        }

                        // Every field is computed from the state before this emit. For example,
                        // after the first page nextPage goes from 1 to 2, totalCount comes from
                        // the response, and willAppend stays false. Later pages set willAppend and
                        // keep the first totalCount.
                        _state.emit(
                            state.value.copy(
                                favorites = if (action.resetPage) {
                                    // A reset request replaces the list, while other requests
                                    // append the page to what is loaded.
                                    nextPageFavorites
                                } else {
                                    state.value.favorites + nextPageFavorites
                                },
                                willAppend = state.value.isFirst.not(),
                                totalCount = if (state.value.isFirst) favorite.totalCount
                                    ?: 0 else state.value.totalCount,
                                nextPage = state.value.nextPage + 1,
                                hasCalledApi = true,
                                sortOrder = action.sortOrder,
                                isRefreshing = false,
                                lastEvaluatedKey = favorite.lastEvaluatedKey,
                                lastGetItemCount = nextPageFavorites.size,
                                invalidData = false, // Reset
                                hasFetchedAll = isLast
                            )
                        )
                        // These logs run after the emit, so they show the updated values.
                        Timber.d("★★★: Model: totalCount=${state.value.totalCount}, next_page=${state.value.nextPage}")
                        Timber.d("★★★: Model: lastEvaluatedKey=${state.value.lastEvaluatedKey}")
                        Timber.d("★★★: Model: lastGetItemCount=${state.value.lastGetItemCount}")

                    }
                }
                is Action.Delete -> {
                    // Copies the pairs unchanged for the tracking event.
                    val allIds = action.ids.map { Pair(it.first, it.second) }
                    val ids = action.ids.map { it.first }
                    // On failure, only error is set; the list stays the same and no event is sent.
                    // A false result changes nothing.
                    tokenUseCase.tokenProcessor { userId, token ->
                        useCase.deleteFavorites(userId, token, ids)
                    }
                        .catch { throwable ->
                            // TODO: 本当にエラーレスポンスだけ受け取るように整理する
                            // ToDo: エラーを潰すとか弾くとか
                            _state.emit(
                                state.value.copy(error = throwable)
                            )
                        }
                        .collectLatest { success ->
                            if (success) {
                                // Drops entries whose (id, parentMetaId) equals any requested
                                // pair. totalCount falls by the number of requested pairs, whether
                                // or not each one was loaded. Deleting 3 pairs, one of which is
                                // not in the list, still lowers the total by 3.
                                _state.emit(
                                    state.value.copy(
                                        favorites = state.value.favorites.filter { fav ->
                                            action.ids.contains(
                                                Pair(
                                                    fav.id,
                                                    fav.parentMetaId
                                                )
                                            ).not()
                                        },
                                        isRemoveSuccessful = true,
                                        totalCount = state.value.totalCount - action.ids.size,
                                        sortOrder = state.value.sortOrder,
                                    )
                                )
                                // Sent after the state update, with every requested pair.
                                _event.emit(
                                    Event.TrackDeleteFavorites(
                                        ids = allIds
                                    )
                                )
                            }
                        }
                }
            }
        }
        .launchIn(viewModelScope)

    /**
     * Cancelling the collector ends action handling, so actions sent afterwards are never
     * processed.
     */
    override fun onCleared() {
        super.onCleared()
        // ViewModel が破棄されたときに、アクション処理をキャンセルする
        _action.cancel()
    }
    /**
     * Suspends and returns the use case's login check directly, without touching State.
     */
    suspend fun isLoggedIn(): Boolean {
        return useCase.confirmIsLoggedIn()
    }

    companion object {
        /**
         * Default page size for GetFavorites. The end-of-list check compares page sizes with the
         * matching literal 20.
         */
        private const val MAX_PAGE_LIMIT = 20
        private const val PAGE_DEFAULT = 1
    }
}
