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
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class SpecialPaletteObjectListViewModel @Inject constructor(
    private val useCase: ListUseCase,
    private val tokenUseCase: TokenUseCase,
) : ViewModel() {

    private val _state: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Created with no capacity, so send suspends until the loop below takes the action, and
     * trySend fails while an earlier action is still being collected.
     */
    val dispatchAction = Channel<Action>()

    private val _action: Job

    init {
        // Actions are handled one at a time. onEach suspends until that action's flow has been
        // fully collected, so a later action waits for the running fetch to finish.
        _action = dispatchAction.receiveAsFlow()
            .onEach {
                // SetPaletteSetting falls into the else branch and changes no state here.
                when (it) {
                    is Action.GetMetas -> {
                        // A refresh drops the loaded items and starts again from the first page.
                        if (it.isRefresh) {
                            // This is emitted before nextPage and isFirst are read for the call,
                            // so a refreshed request always starts from PAGE_DEFAULT with isFirst
                            // true.
                            _state.emit(State(isRefreshing = true))
                        }
                        // The catch turns a failure into state rather than rethrowing. An
                        // exception escaping here would end the launchIn job, and no later action
                        // would be handled. It only covers the upstream flow, and items and page
                        // stay as they were.
                        useCase.getMetasByContext(
                            it.paletteContext,
                            page = _state.value.nextPage,
                            limit = it.limit,
                            isFirst = state.value.isFirst
                        ).catch { e ->
                            _state.emit(
                                _state.value.copy(
                                    hasCalledApi = true,
                                    error = e.toCommonException(),
                                    isRefreshing = false
                                )
                            )
                        }.collectLatest { value ->
                            value?.let { response ->
                                _state.emit(
                                    _state.value.copy(
                                        nextPage = _state.value.nextPage,
                                        totalCount = response.totalCount,
                                        items = if (_state.value.willAppend) {
                                            // The page joins the loaded list only when willAppend
                                            // is set. Every result resets the flag, so the next
                                            // result replaces items unless the flag is set again.
                                            _state.value.items + response.togetherItemsList
                                        } else response.togetherItemsList,
                                        hasCalledApi = true,
                                        willAppend = false,
                                        isRefreshing = false
                                    )
                                )
                            }
                        }
                    }
                    is Action.GetViewingBookmark -> {
                        if (it.isRefresh) {
                            _state.emit(State(isRefreshing = true))
                        }
                        // A token failure marks the call as done but sets no error. flowOf(null)
                        // then makes the collector skip its update, so the loaded items stay as
                        // they are.
                        val tokenFlow = tokenUseCase.tokenProcessor { tokenResult ->
                            if (tokenResult is Result.Error) {
                                _state.emit(
                                    _state.value.copy(
                                        hasCalledApi = true,
                                        isRefreshing = false
                                    )
                                )
                                flowOf(null)
                            } else {
                                useCase.fetchViewingBookmark(
                                    page = _state.value.nextPage,
                                    limit = it.limit,
                                    isFirst = state.value.isFirst,
                                    tokenId = tokenResult.getSuccess()?.getIdToken(),
                                    isBadgeVisible = it.isBadgeVisible
                                )
                            }
                        }.catch {
                            // Inside catch, it is the thrown error, which shadows the action.
                            _state.emit(
                                _state.value.copy(
                                    hasCalledApi = true,
                                    error = it.toCommonException(),
                                    isRefreshing = false
                                )
                            )
                        }

                        // With collectLatest, a newer emission cancels an update that has not
                        // finished yet.
                        tokenFlow.collectLatest { value ->
                            value?.let { response ->
                                _state.emit(
                                    _state.value.copy(
                                        totalCount = response.totalCount,
                                        items = if (_state.value.willAppend) {
                                            _state.value.items + response.togetherItemsList
                                        } else response.togetherItemsList,
                                        hasCalledApi = true,
                                        willAppend = false,
                                        isRefreshing = false
                                    )
                                )
                            }
                        }
                    }
                    is Action.GetRecommend -> {
                        if (it.isRefresh) {
                            _state.emit(State(isRefreshing = true))
                        }
                        val tokenFlow = tokenUseCase.tokenProcessor { tokenResult ->
                            if (tokenResult is Result.Error) {
                                _state.emit(
                                    _state.value.copy(
                                        hasCalledApi = true,
                                        isRefreshing = false
                                    )
                                )
                                flowOf(null)
                            } else {
                                useCase.fetchRecommend(
                                    tokenId = tokenResult.getSuccess()?.getIdToken(),
                                )
                            }
                        }.catch {
                            _state.emit(
                                _state.value.copy(
                                    hasCalledApi = true,
                                    error = it.toCommonException(),
                                    isRefreshing = false
                                )
                            )
                        }

                        // Recommendations are not paged. Items are always replaced, and willAppend
                        // is left as it was.
                        tokenFlow.collectLatest { value ->
                            value?.let { response ->
                                _state.emit(
                                    _state.value.copy(
                                        totalCount = response.totalCount,
                                        items = response.togetherItemsList,
                                        hasCalledApi = true,
                                        isRefreshing = false
                                    )
                                )
                            }
                        }

                    }
                    is Action.GetRelatedWithLastWatchMetas -> {
                        if (it.isRefresh) {
                            _state.emit(State(isRefreshing = true))
                        }
                        val tokenFlow = tokenUseCase.tokenProcessor { tokenResult ->
                            if (tokenResult is Result.Error) {
                                _state.emit(
                                    _state.value.copy(
                                        hasCalledApi = true,
                                        isRefreshing = false
                                    )
                                )
                                flowOf(null)
                            } else {
                                useCase.fetchRelatedWithLastWatchMetas(
                                    tokenId = tokenResult.getSuccess()?.getIdToken(),
                                    key = it.key
                                )
                            }
                        }.catch {
                            _state.emit(
                                _state.value.copy(
                                    hasCalledApi = true,
                                    error = it.toCommonException(),
                                    isRefreshing = false
                                )
                            )
                        }

                        // This works like the recommend branch, but it also takes the title from
                        // the response.
                        tokenFlow.collectLatest { value ->
                            value?.let { response ->
                                _state.emit(
                                    _state.value.copy(
                                        totalCount = response.totalCount,
                                        items = response.togetherItemsList,
                                        hasCalledApi = true,
                                        isRefreshing = false,
                                        title = response.title
                                    )
                                )
                            }
                        }
                    }
                    is Action.GetFavorite -> {
                        if (it.isRefresh) {
                            _state.emit(State(isRefreshing = true))
                        }
                        tokenUseCase.tokenProcessor { tokenResult ->
                            if (tokenResult is Result.Error) {
                                _state.emit(
                                    _state.value.copy(
                                        hasCalledApi = true,
                                        isRefreshing = false
                                    )
                                )
                                flowOf(null)
                            } else {
                                useCase.fetchFavorite(
                                    page = _state.value.nextPage,
                                    limit = it.limit,
                                    isFirst = state.value.isFirst,
                                    tokenId = tokenResult.getSuccess()?.getIdToken(),
                                    isBadgeVisible = it.isBadgeVisible
                                )
                            }
                        }.catch {
                            _state.emit(
                                _state.value.copy(
                                    hasCalledApi = true,
                                    error = it.toCommonException(),
                                    isRefreshing = false
                                )
                            )
                        }.collectLatest { value ->
                            value?.let { response ->
                                _state.emit(
                                    _state.value.copy(
                                        totalCount = response.totalCount,
                                        items = if (_state.value.willAppend) {
                                            _state.value.items + response.togetherItemsList
                                        } else response.togetherItemsList,
                                        hasCalledApi = true,
                                        willAppend = false,
                                        isRefreshing = false
                                    )
                                )
                            }
                        }
                    }
                    is Action.GetRental -> {
                        if (it.isRefresh) {
                            _state.emit(State(isRefreshing = true))
                        }
                        tokenUseCase.tokenProcessor { tokenResult ->
                            if (tokenResult is Result.Error) {
                                _state.emit(
                                    _state.value.copy(
                                        hasCalledApi = true,
                                        isRefreshing = false
                                    )
                                )
                                flowOf(null)
                            } else {
                                useCase.fetchRental(
                                    page = _state.value.nextPage,
                                    limit = it.limit,
                                    isFirst = state.value.isFirst,
                                    tokenId = tokenResult.getSuccess()?.getIdToken(),
                                    isBadgeVisible = it.isBadgeVisible
                                )
                            }
                        }.catch {
                            _state.emit(
                                _state.value.copy(
                                    hasCalledApi = true,
                                    error = it.toCommonException(),
                                    isRefreshing = false
                                )
                            )
                        }.collectLatest { value ->
                            value?.let { response ->
                                _state.emit(
                                    _state.value.copy(
                                        totalCount = response.totalCount,
                                        items = if (_state.value.willAppend) {
                                            _state.value.items + response.togetherItemsList
                                        } else response.togetherItemsList,
                                        hasCalledApi = true,
                                        willAppend = false,
                                        isRefreshing = false
                                    )
                                )
                            }
                        }
                    }
                    is Action.GetStudioList -> {
                        if (it.isRefresh) {
                            _state.emit(State(isRefreshing = true))
                        }
                        useCase.fetchStudioList(
                            page = _state.value.nextPage,
                            limit = it.limit,
                            isFirst = state.value.isFirst,
                            sortOrder = it.sortOrder
                        ).catch { e ->
                            if ((e as? CommonException)?.httpErrorException?.statusCode == 404) {
                                // A 404 counts as an empty studio list. State is rebuilt with no
                                // items and no error, which also clears isRefreshing, sortOrder
                                // and the page. Only a CommonException carries the status code, so
                                // any other throwable takes the general path.
                                _state.emit(State(hasCalledApi = true))
                            } else {
                                // The requested sortOrder is kept alongside the error.
                                _state.emit(
                                    _state.value.copy(
                                        hasCalledApi = true,
                                        error = e.toCommonException(),
                                        sortOrder = it.sortOrder,
                                        isRefreshing = false
                                    )
                                )
                            }
                        }.collectLatest { value ->
                            value?.let { response ->
                                _state.emit(
                                    _state.value.copy(
                                        totalCount = response.totalCount,
                                        items = if (_state.value.willAppend) {
                                            // Studio results come from response.studios rather
                                            // than togetherItemsList, but the append rule is the
                                            // same.
                                            _state.value.items + response.studios
                                        } else response.studios,
                                        hasCalledApi = true,
                                        willAppend = false,
                                        isRefreshing = false
                                    )
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }.launchIn(
                viewModelScope
            )
    }

    override fun onCleared() {
        super.onCleared()
        // This stops the action loop. viewModelScope is also cancelled when the ViewModel is
        // cleared.
        _action.cancel()
    }

    /**
     * This is the whole screen state, replaced through copy. hasCalledApi turns true after any
     * finished attempt, including a token failure, so an empty list after a call can be told apart
     * from one before it. error is only cleared when a fresh State replaces it, such as on a
     * refresh or a studio 404.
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
        val title: String = ""
    ) {
        /**
         * This is true only while nextPage equals PAGE_DEFAULT (1). It is sent with every paged
         * request.
         */
        val isFirst: Boolean
            get() = nextPage == PAGE_DEFAULT
    }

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

        data class GetRelatedWithLastWatchMetas(
            val limit: Int = MAX_PAGE_LIMIT,
            val isBadgeVisible: Boolean,
            val isRefresh: Boolean,
            val key: String
        ) : Action()

        data class GetRental(
            val limit: Int = MAX_PAGE_LIMIT,
            val sortOrder: String,
            val isRefresh: Boolean,
            val isBadgeVisible: Boolean
        ) : Action()

        data class SetPaletteSetting(
            val titleTypeSetting: String,
            val textAreaSetting: String,
            val tipsSetting: String,
        ) : Action()
    }

    companion object {
        /**
         * Default limit for every action when the caller gives none. GetRecommend and
         * GetRelatedWithLastWatchMetas never send it.
         */
        private const val MAX_PAGE_LIMIT: Int = 20
        private const val PAGE_DEFAULT = 1
    }

}
