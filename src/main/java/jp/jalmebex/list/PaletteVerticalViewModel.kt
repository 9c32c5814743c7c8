/*
 * Drives a vertical palette list screen. Callers send Actions into a channel, and one coroutine in
 * viewModelScope handles them in the order they arrive: it fetches a page of objects with each
 * object's favorite flag, loads the palette's header and display values, or adds and removes a
 * favorite. Results are published as two StateFlows: State holds the items, and PaletteValueState
 * holds header, badge and art type. One-off toasts and login prompts go out through the Event
 * SharedFlow. Items are built with the badge flag from PaletteValueState, so
 * GetHeaderAndVisibility must finish before GetObjects for badges to show.
 */
package jp.jalmebex.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.android.AnonymousException
import jp.jalmebex.android.NetworkException
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.listusecase.ListUseCase
import jp.jalmebex.tokenusecase.TokenUseCase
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

/**
 * Its three dependencies are supplied by constructor injection.
 */
class PaletteVerticalViewModel @Inject constructor(
    private val useCase: ListUseCase,
    private val tokenUseCase: TokenUseCase,
    private val resourceResolver: ResourceResolver
) : ViewModel() {

    companion object {
        /**
         * First page number; State starts on it and isFirst compares against it.
         */
        private const val PAGE_DEFAULT = 1
    }

    /**
     * Internal rather than private, so code in the same module can emit into it; outside the
     * module only the read-only state below is exposed.
     */
    internal val _state: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Read at the moment items are built, so its badge flag has to be set before GetObjects runs
     * for it to reach the items.
     */
    internal val _paletteValueState: MutableStateFlow<PaletteValueState> =
        MutableStateFlow(PaletteValueState())
    val paletteValueState: StateFlow<PaletteValueState> = _paletteValueState.asStateFlow()

    /**
     * No replay and no buffer: an event emitted while nothing collects is dropped, and while a
     * collector is attached, emit suspends the action loop until that collector takes it.
     */
    internal val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Rendezvous channel: send suspends until the loop below receives. Each action's flows are
     * collected inside onEach, so the next action is not received until the current one finishes.
     */
    val dispatchAction = Channel<Action>()
    /**
     * The Job returned by launchIn, kept so onCleared can cancel the loop.
     */
    private val _action = dispatchAction
        .receiveAsFlow()
        .onEach { action ->
            when (action) {
                is Action.GetObjects -> {
                    // Requests with the current nextPage and true as the third argument; nothing
                    // in this class changes nextPage, so it stays at PAGE_DEFAULT unless other
                    // code sets _state.
                    useCase.fetchPaletteContentsVerticalList(action.paletteIdKey, _state.value.nextPage, true)
                        .catch { e ->
                            if (e is NetworkException) {
                                // Replaces the whole state with defaults plus the error, so
                                // existing items are emptied and nextPage is back to PAGE_DEFAULT.
                                // Any other exception type is swallowed with no state change.
                                _state.emit(
                                    State(
                                        hasCalledApi = true,
                                        error = e
                                    )
                                )
                            }
                        }
                        .collectLatest { paletteObjects ->
                            val currentState = _state.value

                            // Copying and then clearing always yields an empty list, so the page
                            // replaces what was shown: with 20 items shown and a page of 10
                            // objects, the list ends with 10, not 30.
                            val currentList = _state.value.items.toMutableList().apply { clear() }
                            // A null objects field is treated as an empty page, which still emits
                            // a state with no items.
                            val objectList = paletteObjects.objects ?: listOf()

                            currentList.addAll(
                                objectList.map { paletteObject ->
                                    // Look up the favorite status of each object before building its item
                                    var item = PaletteVerticalItem()
                                    // Each favorite lookup runs to completion before the next
                                    // object is mapped, so one page costs one request per object.
                                    // If the flow emits nothing, the default PaletteVerticalItem
                                    // stays in the list; if it fails, the object is kept as not
                                    // favorite.
                                    tokenUseCase.tokenProcessor { clientId, accessToken ->
                                        useCase.isFavorite(
                                            clientId,
                                            accessToken,
                                            paletteObject.meta?.metaId ?: 0
                                        )
                                    }
                                        .catch { e ->
                                            item = PaletteVerticalItem(
                                                paletteObject,
                                                _paletteValueState.value.isBadgeVisible,
                                                "poster",
                                                false
                                            )
                                            if (e is NetworkException) {
                                                // Only a NetworkException produces an error state.
                                                _state.emit(
                                                    State(
                                                        hasCalledApi = true,
                                                        error = e
                                                    )
                                                )
                                            }
                                        }.collectLatest { isFavorite ->
                                            item = PaletteVerticalItem(
                                                paletteObject,
                                                _paletteValueState.value.isBadgeVisible,
                                                "poster",
                                                isFavorite
                                            )
                                        }
                                    // The lambda's result; after a failed lookup it is the
                                    // non-favorite item set in catch.
                                    item
                                }
                            )

                            // Built from currentState, captured before the favorite lookups, so an
                            // error state emitted by a failed lookup is replaced here. willAppend
                            // and nextPage read _state.value at this later point, and willAppend
                            // is false only when nextPage equals PAGE_DEFAULT. A null totalCount
                            // becomes 0.
                            _state.emit(
                                currentState.copy(
                                    items = currentList,
                                    hasCalledApi = true,
                                    willAppend = !_state.value.isFirst(),
                                    totalCount = paletteObjects.totalCount ?: 0,
                                    nextPage = _state.value.nextPage,
                                    isRefreshing = false
                                )
                            )
                        }
                }
                is Action.GetHeaderAndVisibility -> {
                    // Failures are only logged, and PaletteValueState keeps its previous value.
                    useCase.fetchPalettesInfos(action.paletteIdKey)
                        .catch { Timber.e(it) }
                        .collectLatest { paletteResponse ->
                            paletteResponse.palettes?.firstOrNull()?.let {
                                // Example: artTypeOnList "same_with_canvas" with artType "x" gives
                                // "x"; any other artTypeOnList, null included, is used as it
                                // stands.
                                val artType = if (it.values?.artTypeOnList == "same_with_canvas") {
                                    it.values?.artType
                                } else {
                                    it.values?.artTypeOnList
                                }
                                // A null, empty or whitespace-only header falls back to the
                                // palette name, which may itself be null.
                                val header = if (!it.header.isNullOrBlank()) it.header else it.name
                                // Missing values or a missing badge flag means no badge.
                                val badge = it.values?.badgeOnList ?: false

                                // Positional arguments fill title, isBadgeVisible, artType and
                                // listType, while spanCount and metaId keep their defaults of 1
                                // and 0. Null or empty palettes emit nothing.
                                _paletteValueState.emit(
                                    PaletteValueState(
                                        header, badge, artType, "vertical"
                                    )
                                )
                            }
                        }
                }
                is Action.AddFavorite -> {
                    // tokenProcessor hands the client id and access token to the block; the
                    // resulting flow yields whether the add succeeded.
                    tokenUseCase.tokenProcessor { clientId, accessToken ->
                        useCase.addFavorite(clientId, accessToken, action.metaId)
                    }
                        .catch {
                            // An anonymous user is sent to login instead of being shown an error
                            // toast. No failure changes the item state.
                            when (it) {
                                is AnonymousException.AnonymousTryFavoriteException -> {
                                    _event.emit(Event.ToLogin(R.string.ask_to_login_favorite))
                                }
                                else -> {
                                    _event.emit(
                                        Event.ShowFavoriteCustomToast(
                                            resourceResolver.getString(
                                                R.string.toast_text_add_favorite_error
                                            )
                                        )
                                    )
                                }
                            }
                        }
                        .collectLatest { isSuccess ->
                            if (isSuccess) {
                                // Every item whose id equals metaId is marked and all others are
                                // kept. If none match, the list is unchanged but the success toast
                                // is still shown.
                                _state.emit(
                                    _state.value
                                        .copy(
                                            items = _state.value.items.map { item ->
                                                if (item.id == action.metaId) {
                                                    item.copy(isFavorite = true)
                                                } else item
                                            }
                                        )
                                )

                                _event.emit(
                                    Event.ShowFavoriteCustomToast(
                                        resourceResolver.getString(
                                            R.string.toast_text_add_favorite
                                        )
                                    )
                                )
                            } else {
                                // A false result leaves the items untouched.
                                _event.emit(
                                    Event.ShowFavoriteCustomToast(
                                        resourceResolver.getString(R.string.toast_text_add_favorite_error)
                                    )
                                )
                            }
                        }
                }
                is Action.DeleteFavorite -> {
                    // Same token flow as AddFavorite, here yielding whether the removal succeeded.
                    tokenUseCase.tokenProcessor { clientId, accessToken ->
                        useCase.deleteFavorite(clientId, accessToken, action.metaId)
                    }
                        .catch {
                            // Unlike AddFavorite, every failure here, the anonymous case included,
                            // is logged and shown as the remove-error toast; no login event is
                            // emitted.
                            Timber.e(it)
                            _event.emit(
                                Event.ShowFavoriteCustomToast(
                                    resourceResolver.getString(R.string.toast_text_remove_favorite_error)
                                )
                            )
                        }
                        .collectLatest { isSuccess ->
                            if (isSuccess) {
                                // Mirror of the add path: matching items are set to not favorite,
                                // and the others are kept.
                                _state.emit(
                                    _state.value
                                        .copy(
                                            items = _state.value.items.map { item ->
                                                if (item.id == action.metaId) {
                                                    item.copy(isFavorite = false)
                                                } else item
                                            }
                                        )
                                )

                                _event.emit(
                                    Event.ShowFavoriteCustomToast(
                                        resourceResolver.getString(
                                            R.string.toast_text_remove_favorite
                                        )
                                    )
                                )
                            } else {
                                _event.emit(
                                    Event.ShowFavoriteCustomToast(
                                        resourceResolver.getString(R.string.toast_text_remove_favorite_error)
                                    )
                                )
                            }
                        }
                }
            }
        }
        .launchIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
        // Cancels the action loop; an action still being handled stops at its next suspension
        // point.
        _action.cancel()
    }

    /**
     * Inputs sent through dispatchAction. The palette keys are passed straight to the use case,
     * and metaId is matched against item ids.
     */
    sealed class Action {
        data class GetObjects(val paletteIdKey: String) : Action()
        data class GetHeaderAndVisibility(val paletteIdKey: String) : Action()
        data class AddFavorite(val metaId: Int) : Action()
        data class DeleteFavorite(val metaId: Int) : Action()
    }

    /**
     * Snapshot of the list screen; every change is a new instance emitted into _state.
     */
    data class State(
        val items: List<PaletteVerticalItem> = listOf(),
        val hasCalledApi: Boolean = false,
        val willAppend: Boolean = false,
        val totalCount: Int = 0,
        val nextPage: Int = PAGE_DEFAULT,
        val error: Throwable? = null,
        val isRefreshing: Boolean = false,
        val metaId: Int = 0
    ) {
        /**
         * True while nextPage is still 1, which makes GetObjects set willAppend to false.
         */
        fun isFirst() = nextPage == PAGE_DEFAULT
    }

    /**
     * The defaults "vertical" and spanCount 1 describe a single-column list. title and artType
     * start as empty strings but can become null from the response.
     */
    data class PaletteValueState(
        val title: String? = "",
        val isBadgeVisible: Boolean = false,
        val artType: String? = "",
        val listType: String = "vertical",
        val spanCount: Int = 1,
        val metaId: Int? = 0
    )

    /**
     * One-off outputs carried by the event flow and not kept as state.
     */
    sealed class Event {
        /**
         * Holds a string resource id, which AddFavorite sets to the ask-to-login message; the type
         * also allows null.
         */
        data class ToLogin(val messageResId: Int?) : Event()
        data class ShowFavoriteCustomToast(val message: String) : Event()
    }
}
