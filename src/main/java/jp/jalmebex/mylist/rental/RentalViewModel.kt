/*
 * Loads the user's rentals page by page into a state flow. A collector started at construction
 * takes GetRentals actions from dispatchAction one at a time. For each action it fetches a page
 * with a token, then the entitlements for that page's rights. It merges the rentals, paired with
 * their entitlements, into State, which tracks the next page, the total count and errors.
 */
package jp.jalmebex.mylist.rental

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.jalmebex.android.NetworkException
import jp.jalmebex.mylistusecase.MyListUseCase
import jp.jalmebex.tokenusecase.TokenUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

@HiltViewModel
class RentalViewModel @Inject constructor(
    private val useCase: MyListUseCase,
    private val tokenUseCase: TokenUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()
    /**
     * A default Channel has no buffer, so send suspends until the collector below takes the
     * action. The collector takes no new action until the previous action's collection has
     * finished.
     */
    val dispatchAction = Channel<Action>()

    private val _action: Job = dispatchAction.receiveAsFlow().onEach { action ->
        if (action !is Action.GetRentals) return@onEach
        // With resetPage, state goes back to defaults, so nextPage is 1 and isFirst is true before
        // the fetch reads them. Without it, the page after the last loaded one is requested.
        if (action.resetPage) _state.emit(State(order = action.order, isRefreshing = action.isRefresh))
        tokenUseCase.tokenProcessor { id, token ->
            useCase.fetchRentals(id, token, _state.value.nextPage, action.limit, action.order, _state.value.isFirst)
                .flatMapLatest { rental ->
                    val rightIds = rental.metas?.flatMap { videoRental ->
                        videoRental.rightMetas?.map { rightMeta -> rightMeta.rightId }
                            ?: emptyList()
                    } ?: emptyList()
                    // Right ids from every meta on the page go into one list, which is empty when
                    // metas or rightMetas are null. That list is sent in a single entitlement
                    // request.
                    useCase.fetchEntitlements(token, rightIds).transformLatest { entitlement ->
                        // Pair each rental meta with the user entitlement covering one of its rights
                        val contents = rental.metas?.map { videoRental ->
                            val ent = entitlement.entitlements?.find { uE -> videoRental.rightMetas?.any { it.rightId == uE.rightId } == true }
                            RentalContent(videoRental, ent)
                        } ?: emptyList()
                        emitAll(flowOf(rental to contents))
                    }
                }
        }.catch { e ->
            if (e is NetworkException) {
                // A NetworkException replaces the state with defaults plus the error, dropping
                // loaded rentals. Other exceptions keep loaded rentals and record the error.
                _state.emit(State(hasCalledApi = true, error = e))
            } else {
                _state.emit(_state.value.copy(hasCalledApi = true, error = e, isRefreshing = false))
            }
        }.collectLatest { (rental, contents) ->
            Timber.d(rental.toString())
            // Example: starting from nextPage 1, the first page sets totalCount from the response
            // (0 if null), willAppend to false and nextPage to 2. The next page appends its
            // contents, keeps totalCount, sets willAppend to true and nextPage to 3.
            _state.value.copy(
                rentals = if (action.resetPage) contents
                else _state.value.rentals + contents,
                order = action.order,
                hasCalledApi = true,
                willAppend = !_state.value.isFirst,
                totalCount = if (_state.value.isFirst) rental.totalCount ?: 0 else _state.value.totalCount,
                nextPage = _state.value.nextPage + 1,
                isRefreshing = false
            ).let {
                _state.emit(it)
            }
        }
    }.launchIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
        // Stops the action collector. The viewModelScope it was launched in is also cancelled when
        // the ViewModel is cleared.
        _action.cancel()
    }

    suspend fun isLoggedIn() = useCase.confirmIsLoggedIn()

    data class State(
        val rentals: List<RentalContent> = emptyList(),
        val order: String = "desc",
        val hasCalledApi: Boolean = false,
        val willAppend: Boolean = false,
        val totalCount: Int = 0,
        val nextPage: Int = PAGE_DEFAULT,
        val error: Throwable? = null,
        val isRefreshing: Boolean = false
    ) {
        // nextPage starts at PAGE_DEFAULT and grows by one for each merged page, so isFirst holds
        // only before the first page is merged or after a reset.
        val isFirst get() = nextPage == PAGE_DEFAULT
    }

    sealed class Action {
        data class GetRentals(val limit: Int = MAX_PAGE_LIMIT, val order: String, val isRefresh: Boolean = false, val resetPage: Boolean = false) : Action()
    }

    companion object {
        private const val MAX_PAGE_LIMIT = 20
        private const val PAGE_DEFAULT = 1
    }
}
