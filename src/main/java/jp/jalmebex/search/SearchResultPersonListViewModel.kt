/*
 * Turns search keywords into paged lists of people and emits tracking and click events. Each
 * keyword sent to dispatchAction fetches the page recorded in state, appends the results and
 * advances the page counter. Clicks are throttled before they become ItemClick events. Each resume
 * signal waits for a positive totalCount, then emits TrackSearchScreen.
 */
package jp.jalmebex.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.jalmebex.extensions.throttleFirst
import jp.jalmebex.model.attributes.Attribute
import jp.jalmebex.searchusecase.SearchUseCase
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

class SearchResultPersonListViewModel @Inject constructor(private val useCase: SearchUseCase) : ViewModel() {

    companion object {
        private const val DEFAULT_PAGE_COUNT = 1
        private const val MAX_PAGE_LIMIT = 20
    }

    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    val resumeEvent = Channel<Unit>()

    val dispatchAction = Channel<Action.Search>()
    private val _action = dispatchAction.receiveAsFlow()
        .onEach { action ->
            val nextPage = state.value.nextPage
            val isFirst = state.value.isFirst
            useCase.fetchPersons(action.keyword, nextPage, MAX_PAGE_LIMIT, isFirst)
                .catch {
                    Timber.e(it)
                    // Replacing the state with a fresh State drops all loaded persons and resets
                    // nextPage to 1, so the next search counts as a first page again.
                    _state.emit(State(isError = true, isLoading = false))
                }
                .collectLatest { result ->
                    Timber.d("attribute=$result")
                    val persons = result.attributes ?: listOf()
                    // New results are appended to the existing list. For example, 20 loaded
                    // persons plus a page of 20 gives 40, and nextPage moves from 2 to 3. A null
                    // attributes list appends nothing but still advances the page.
                    _state.emit(state.value.copy(persons = state.value.persons.toMutableList().apply { addAll(persons) }).copy(
                            isError = false,
                            isLoading = false,
                            totalCount = if (isFirst) result.totalCount ?: 0 else state.value.totalCount,
                            nextPage = nextPage + 1,
                            willAppend = !isFirst
                    ))
                    // Because isFirst is true only for page 1, the person-search event fires once
                    // per fresh result set.
                    if (isFirst) {
                        _event.emit(Event.TrackSearchPerson(result.totalCount ?: 0))
                    }
                }
        }
        .launchIn(viewModelScope)

    val dispatchButtonAction = Channel<Action.ClickItem>()

    private val _buttonAction = dispatchButtonAction.receiveAsFlow()
        .throttleFirst()
        .onEach {
            _event.emit(Event.ItemClick(it.attributeId, it.name, it.position))
        }
        .launchIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
        _action.cancel()
        _buttonAction.cancel()
    }

    init {
        resumeEvent.receiveAsFlow()
            .mapLatest { _ ->
                val totalCount = state.filter { it.totalCount > 0 }.first().totalCount
                _event.emit(Event.TrackSearchScreen(totalCount))
            }
            .launchIn(viewModelScope)
    }

    /**
     * nextPage starts at DEFAULT_PAGE_COUNT, so a new State always reports isFirst.
     */
    data class State(
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val persons: List<Attribute> = listOf(),
        val nextPage: Int = DEFAULT_PAGE_COUNT,
        val totalCount: Int = 0,
        val willAppend: Boolean = false
    ) {
        // True while the first page has not been loaded yet
        val isFirst: Boolean
            get() = nextPage == DEFAULT_PAGE_COUNT
    }

    sealed class Action {
        data class Search(val keyword: String) : Action()

        data class ClickItem(val attributeId: Int, val name: String, val position: Int) : Action()
    }

    sealed class Event {
        data class TrackSearchScreen(val totalCount: Int) : Event()

        data class TrackSearchPerson(val count: Int) : Event()

        data class ItemClick(val attributeId: Int, val name: String, val position: Int) : Event()
    }
}
