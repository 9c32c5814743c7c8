/*
 * Holds the my-list screen's tab list in a StateFlow and fills it when an Init action is sent
 * through dispatchAction. A collector launched in viewModelScope at construction takes actions
 * from the channel one at a time, builds the tabs and emits them. onCleared cancels that
 * collector. Until Init is handled, state holds an empty tab list.
 */
package jp.jalmebex.mylist

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.android.DeviceService
import jp.jalmebex.mylistusecase.MyListUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class MyListViewModel @Inject constructor(
    private val myListUseCase: MyListUseCase,
    private val deviceService: DeviceService,
) : ViewModel() {
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Rendezvous channel: send suspends until the collector below takes the action, so callers
     * must send from a coroutine.
     */
    val dispatchAction = Channel<Action>()

    /**
     * Suspends while the use case checks the login status and leaves state unchanged.
     */
    suspend fun isLoggedIn(): Boolean = myListUseCase.confirmIsLoggedIn()

    data class State(
        val tabs: List<Tab> = emptyList(),
    )

    sealed class Tab {
        @get:StringRes
        abstract val stringRes: Int
        // Names a deep link may use to pick this tab; Watching answers to two of them.
        abstract val deepLinkStrings: List<String>

        data class Favorite(
            override val stringRes: Int = R.string.mylist_tab_text_favorite,
            override val deepLinkStrings: List<String> = listOf("favorite"),
        ) : Tab()

        data class Watching(
            override val stringRes: Int = R.string.mylist_tab_text_watching,
            override val deepLinkStrings: List<String> = listOf("continue_watching", "viewing_history"),
        ) : Tab()

        data class Rental(
            override val stringRes: Int = R.string.mylist_tab_text_rental,
            override val deepLinkStrings: List<String> = listOf("on_rental"),
        ) : Tab()

        data class Download(
            override val stringRes: Int = R.string.mylist_tab_text_download,
            override val deepLinkStrings: List<String> = listOf("download"),
        ) : Tab()
    }

    sealed class Action {
        object Init : Action()
    }

    /**
     * Properties initialize in declaration order, so _state and dispatchAction already exist when
     * collection starts. A repeated Init replaces the tab list rather than appending to it.
     */
    private val _action: Job = dispatchAction.receiveAsFlow().onEach { action ->
        when (action) {
            Action.Init -> {
                val state = state.value

                // The download tab is only offered on devices that support downloads
                _state.emit(
                    state.copy(
                        tabs = buildList {
                            add(Tab.Favorite())
                            add(Tab.Watching())
                            add(Tab.Rental())

                            // With download support the tabs are Favorite, Watching, Rental and
                            // Download (four); without it, the first three.
                            if (deviceService.isDownloadSupported()) {
                                add(Tab.Download())
                            }
                        },
                    )
                )
            }
        }
    }.launchIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
        _action.cancel()
    }
}
