package jp.jalmebex.episode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.jalmebex.android.DeviceService
import jp.jalmebex.android.EpisodeState
import jp.jalmebex.android.RecommendsState
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.android.SeriesState
import jp.jalmebex.android.Tab
import jp.jalmebex.episodeusecase.EpisodeUseCase
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.tokenusecase.TokenUseCase
import kotlin.Unit
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class EpisodeViewModel(
    private val episodeUseCase: EpisodeUseCase,
    private val tokenUseCase: TokenUseCase,
    private val resourceResolver: ResourceResolver,
    private val leanplumManager: LeanplumManager,
    private val deviceService: DeviceService,
    private val jsonConverter: JsonConverter,
    private val nextEpisodeCountTimer: NextEpisodeCountTimer,
) : ViewModel() {
    private var currentTab: Tab? = null

    /**
     * StateFlow drops a new value equal to the current one, so collectors see only changes.
     */
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state

    /**
     * There is no replay or buffer. Events emitted while nothing collects are dropped, and emit
     * suspends until every collector takes the event.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event

    private val _episodesState = MutableStateFlow(EpisodeState())
    val episodesState: StateFlow<EpisodeState> = _episodesState

    private val _seriesState = MutableStateFlow(SeriesState())
    val seriesState: StateFlow<SeriesState> = _seriesState

    private val _recommendsState = MutableStateFlow(RecommendsState())
    val recommendsState: StateFlow<RecommendsState> = _recommendsState

    private val _playSettingState = MutableStateFlow(PlaySettingState())
    val playSettingState: StateFlow<PlaySettingState> = _playSettingState

    private val resumeEvent = Channel<Unit>()

    private var tabPosition = 0

    /**
     * This is a rendezvous channel: a sender suspends until the loop below takes its action, so
     * actions are never buffered.
     */
    private val dispatchAction = Channel<Action>()

    // Processes dispatched actions one at a time, in order
    private val _action: Job = viewModelScope.launch {
        // The loop takes the next action only after handleAction returns, so handlers never
        // overlap. It ends when the channel closes or viewModelScope is cancelled.
        for (action in dispatchAction) {
            handleAction(action)
        }
    }
}
