/*
 * Drives a paged genre list: actions sent on dispatchAction are handled one at a time, each
 * resolving a title and genre type (from state or an attribute lookup) and then requesting the
 * next page of genres. Each page's items are appended to the exposed StateFlow, along with the
 * next page number, the total count from the first page and any error. A refresh action resets the
 * state first, so paging restarts at page 1 and, for a nonzero genre id, the attribute is looked
 * up again.
 */
package jp.jalmebex.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.android.NetworkException
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.java.enums.GenreType
import jp.jalmebex.java.enums.ServiceType
import jp.jalmebex.listusecase.ListUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import timber.log.Timber

@ExperimentalCoroutinesApi
class GenreViewModel @Inject constructor(
    private val useCase: ListUseCase,
    private val resourceResolver: ResourceResolver
) : ViewModel() {

    companion object {
        /**
         * Default page size used as GetMetas.limit when the caller gives none.
         */
        private const val MAX_PAGE_LIMIT = 20
        /**
         * First page number; a fresh State starts here, and isFirst compares against it.
         */
        private const val PAGE_DEFAULT = 1
    }

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Default capacity makes this a rendezvous channel: a send waits until the collector below
     * takes the action, and the collector takes the next one only after the current load finishes.
     */
    val dispatchAction = Channel<Action>()

    data class State(
        val attributeName: String? = null,
        val title: String? = null,
        val genreType: String? = null,
        val items: List<CommonListItem> = listOf(),
        val sortOrder: String = "desc",
        val hasCalledApi: Boolean = false,
        val willAppend: Boolean = false,
        val totalCount: Int = 0,
        val nextPage: Int = PAGE_DEFAULT,
        val error: Throwable? = null,
        val isRefreshing: Boolean = false,
        val paletteSortOrder: String? = null
    ) {
        // True only before the first successful page, since each success increments nextPage.
        val isFirst: Boolean
            get() = nextPage == PAGE_DEFAULT
    }

    sealed class Action {
        data class GetMetas(
            val genreId: Int,
            val serviceType: ServiceType,
            val paletteSortOrder: String,
            val productionFrom: Int,
            val productionTo: Int,
            val duration: String?,
            val fromSearch: Boolean,
            val isRefresh: Boolean = false,
            val limit: Int = MAX_PAGE_LIMIT,
            val descriptionHiddenFlag: Boolean = false
        ) : Action()
    }

    /**
     * onEach suspends inside collectLatest until the page flow completes, so actions are processed
     * strictly in order.
     */
    private val _action = dispatchAction.receiveAsFlow().onEach { action ->
        when (action) {
            is Action.GetMetas -> {

                if (action.isRefresh) {
                    // A brand-new State clears items, title and genreType too, which forces the
                    // attribute lookup below to run again for a nonzero genre id.
                    _state.emit(State(nextPage = 1, isRefreshing = true))
                }

                // Look up the attribute only when neither title nor genre type is known yet
                val getTitleAndType = if (!state.value.title.isNullOrEmpty() || !state.value.genreType.isNullOrEmpty() || action.genreId == 0) {
                    // Reuses stored values, possibly null when genreId is 0 and nothing was loaded
                    // yet.
                    flow { emit(state.value.title to state.value.genreType) }
                } else {
                    useCase.fetchAttribute(action.genreId).map {
                        it.name to it.type
                    }
                }
                // nextPage and isFirst are read from state at call time, so they describe the page
                // being fetched.
                getTitleAndType.flatMapLatest { (title, genreType) ->
                    useCase.fetchGenres(
                        action.genreId,
                        genreType ?: "",
                        action.serviceType,
                        action.paletteSortOrder,
                        action.productionFrom,
                        action.productionTo,
                        action.duration,
                        state.value.nextPage,
                        action.limit,
                        state.value.isFirst
                    ).map {
                        Triple(title, genreType, it)
                    }
                }
                    .catch {
                        @Suppress("KotlinConstantConditions")
                        if (it is NetworkException) {
                            // A NetworkException replaces the whole state, dropping loaded items
                            // and resetting the page to 1. Any other exception is recorded while
                            // keeping the loaded items.
                            _state.emit(
                                State(hasCalledApi = true, error = it)
                            )
                        } else {
                            // Resetting isRefreshing ends the refresh indicator even though the
                            // load failed.
                            _state.emit(
                                _state.value.copy(hasCalledApi = true, error = it, isRefreshing = false)
                            )
                        }
                    }.collectLatest { (title, genreType, genre) ->
                        Timber.d("title :${title}, type :${genreType}, genre :$genre")
                        // Copying this snapshot keeps fields the result does not set, such as
                        // sortOrder.
                        val prev = _state.value

                        // On later pages the stored title already carries the suffix, and
                        // adjustTitle leaves it unchanged because isFirst is false, so the suffix
                        // is added once.
                        val adjustedTitle = adjustTitle(title, genreType, action.fromSearch)

                        val items = _state.value.items.toMutableList()
                        items.addAll(genre.getGenreMetas().map { CommonListItem.invoke(it, action.descriptionHiddenFlag) })
                        // Example: with nextPage 1 the total comes from the response and nextPage
                        // becomes 2 with willAppend false; the next call keeps that total, sets
                        // willAppend true and moves to 3.
                        val totalCount = if (_state.value.isFirst) {
                            genre.totalCount ?: 0
                        } else {
                            _state.value.totalCount
                        }
                        val nextPage = _state.value.nextPage + 1
                        _state.emit(
                            prev.copy(
                                attributeName = title,
                                title = adjustedTitle,
                                genreType = genreType,
                                items = items,
                                hasCalledApi = true,
                                willAppend = !_state.value.isFirst,
                                totalCount = totalCount,
                                nextPage = nextPage,
                                error = null,
                                isRefreshing = false,
                                paletteSortOrder = action.paletteSortOrder
                            )
                        )
                    }
            }
        }
    }.launchIn(viewModelScope)

    /**
     * Called before the new state is emitted, so isFirst here refers to the page just loaded.
     */
    private fun adjustTitle(title: String?, genreType: String?, fromSearch: Boolean): String? {
        return if (fromSearch) {
            resourceResolver.getString(R.string.list_title_filtering_search)
        } else {
            title.let {
                val type = GenreType.of(genreType ?: "")
                // A null title stays null; the type's suffix is appended only on the first page.
                if (_state.value.isFirst) return it?.plus(type.titleSuffix)

                it
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops consuming further actions from dispatchAction.
        _action.cancel()
    }
}
