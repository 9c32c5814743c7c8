package jp.jalmebex.episode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.android.DeviceService
import jp.jalmebex.android.EpisodeState
import jp.jalmebex.android.RecommendsState
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.android.SeriesState
import jp.jalmebex.episodeusecase.EpisodeUseCase
import jp.jalmebex.extensions.throttleFirst
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.model.meta.HierarchyType
import jp.jalmebex.tokenusecase.TokenUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class EpisodeViewModel @Inject constructor(
    private val episodeUseCase: EpisodeUseCase,
    private val tokenUseCase: TokenUseCase,
    private val resourceResolver: ResourceResolver,
    private val leanplumManager: LeanplumManager,
    private val deviceService: DeviceService,
    private val jsonConverter: JsonConverter,
) : ViewModel() {

    /**
     * The callback reads _state only when invoked, so the timer must not call back before _state
     * below is initialized.
     */
    private val nextEpisodeCountTimer = NextEpisodeCountTimer(object : NextEpisodeCountTimerCallback {
        override fun onProgress(progress: Int) {
            viewModelScope.launch { nextEpisodeProgress(progress) }
        }

        override fun onFinish() {
            // nextEpisode is read when the countdown ends, not when it starts; if it is null then,
            // nothing is emitted.
            _state.value.nextEpisode?.let {
                viewModelScope.launch { nextEpisodeFinished(it) }
            }
        }
    })

    private val _state: MutableStateFlow<State> = MutableStateFlow(value = State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * With replay = 1, a collector that subscribes later, such as a recreated view, receives the
     * last event again.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow(replay = 1)
    val event: SharedFlow<Event> = _event.asSharedFlow()

    private val _episodesState: MutableStateFlow<EpisodeState> = MutableStateFlow(value = EpisodeState())
    val episodesState: StateFlow<EpisodeState> = _episodesState.asStateFlow()

    private val _seriesState: MutableStateFlow<SeriesState> = MutableStateFlow(value = SeriesState())
    val seriesState: StateFlow<SeriesState> = _seriesState.asStateFlow()

    private val _recommendsState: MutableStateFlow<RecommendsState> = MutableStateFlow(value = RecommendsState())
    val recommendsState: StateFlow<RecommendsState> = _recommendsState.asStateFlow()

    private val _playSettingState: MutableStateFlow<PlaySettingState> = MutableStateFlow(value = PlaySettingState())
    private val playSettingState: StateFlow<PlaySettingState> = _playSettingState.asStateFlow()

    /**
     * A rendezvous channel: the sender suspends until the resume flow in init takes the value.
     */
    private val resumeEvent = Channel<Unit>()

    var tabPosition: Int = 1

    init {
        // On resume, wait for loaded content and then report the episode screen
        resumeEvent.receiveAsFlow()
            .mapLatest {
                // GetMeta clears content to null, so a resume during a reload waits for the new
                // content instead of reporting the previous one. mapLatest drops a pending wait
                // when another resume arrives, giving one track event per latest resume.
                val content = state.filter { it.content != null }.first().content
                Timber.d("catch resumeEvent ${content?.parentMetaId} ${content?.episodeNumber}")
                Event.TrackEpisodeScreen(
                    content?.parentMetaId,
                    content?.episodeNumber ?: 0)
                    .let { _event.emit(it) }
            }
            .launchIn(viewModelScope)

        // combine emits only after each of the three setting flows has emitted at least once.
        combine(
            episodeUseCase.getPlaybackRateAsFlow(),
            episodeUseCase.isContinuousPlayAsFlow(),
            episodeUseCase.getClosedCaptionAsFlow()
        ) { playbackRate, isContinuousPlay, closedCaption ->
            PlaySettingState(playbackRate, isContinuousPlay, closedCaption)
        }
            .mapLatest { _playSettingState.emit(it) }
            .launchIn(viewModelScope)

        episodeUseCase.getDownloadRepositoryEvent()
            .onEach(downloadRepositoryHandler())
            .launchIn(viewModelScope)
    }

    private val dispatchAction = Channel<Action>()
    /**
     * Actions run one at a time in this single collector, and each branch suspends until its flow
     * completes, so a long request delays every later action. It is declared after _state and the
     * other flows because property initializers run in declaration order.
     */
    private val _action: Job = dispatchAction.receiveAsFlow()
        // Ignore actions that arrive in quick succession
        .throttleFirst()
        .onEach { action ->
            when (action) {
                is Action.GetMeta -> {
                    // Loading resets error and content before the request, so observers never see
                    // the old content paired with the new metaId.
                    _state.emit(_state.value.copy(
                        metaId = action.metaId,
                        isLoading = true,
                        isError = false,
                        content = null))
                    tokenUseCase.tokenProcessor(action.fetchForAction())
                        .collectLatest(action.fetchActionResult())
                }
                is Action.AddFavorite -> {
                    tokenUseCase.tokenProcessor(action.addFavoriteRequest())
                        .catch(action.addFavoriteError())
                        .collectLatest(action.addFavoriteResult())
                }
                is Action.DeleteFavorite -> {
                    tokenUseCase.tokenProcessor(action.deleteFavoriteRequest())
                        .catch(action.deleteFavoriteError())
                        .collectLatest(action.deleteFavoriteResult())
                }
                is Action.ShowReviewDialog -> {
                    // The countdown is cancelled first, so auto-advance cannot fire while the
                    // dialog or login screen is shown.
                    nextEpisodeCountTimer.cancel()
                    when (episodeUseCase.isLoggedIn()) {
                        true -> Event.ShowReviewDialog(action.metaId, action.score, action.occurrenceRect)
                        else -> Event.ToLogin(action.metaId, R.string.ask_to_login_rating)
                    }.also { _event.emit(it) }
                }
                is Action.RegisterScore -> {
                    tokenUseCase.tokenProcessor(action.registerScoreRequest())
                        .catch(action.registerScoreError())
                        .collectLatest(action.registerScoreResult())
                }
                is Action.GetEpisodes -> {
                    (action.hierarchyType?.let { listOf(it) }
                        ?: episodesState.value.episodeMap
                            .map { (key, value) -> HierarchyType(value.name, key) })
                        .let { tokenUseCase.tokenProcessor(action.getEpisodesRequest(it)) }
                        .catch(action.getEpisodesError())
                        .collectLatest(action.getEpisodesResult())
                }
                is Action.GetSeries -> {
                    episodeUseCase.getSeries(action.metaId)
                        .catch(action.getSeriesError())
                        .collectLatest(action.getSeriesResult())
                }
                is Action.GetRecommends -> {
                    // The reference id comes from the current recommendsState, not from the
                    // action.
                    episodeUseCase.getRecommendMetas(recommendsState.value.refId)
                        .catch(action.getRecommendsError())
                        .collectLatest(action.getRecommendsResult())
                }
                is Action.RequestDetailOpen -> {
                    // If detail is null it stays null, so the request has no effect until detail
                    // is loaded.
                    _state.emit(_state.value.copy(
                        detail = _state.value.detail?.copy(isExpanded = true)
                    ))
                }
                is Action.RequestDetailClose -> {
                    _state.emit(_state.value.copy(
                        detail = _state.value.detail?.copy(isExpanded = false)
                    ))
                }
                is Action.RequestShare -> {
                    _event.emit(Event.ShowShare(action.message))
                }
                is Action.RequestLinkTextSelected -> {
                    _event.emit(Event.ClickLinkText(action.id, action.type))
                }
                is Action.RequestDownload -> {
                    download(
                        request = action.videoDownloadRequest,
                        metaId = action.metaId,
                        parentMetaId = action.parentMetaId,
                        episodeNumber = action.episodeNumber,
                        ratingKey = action.ratingKey
                    )
                }
                Action.RequestGoToLogin -> {
                    // The login event carries the metaId of the last GetMeta, which is null before
                    // any was dispatched.
                    _event.emit(Event.ToLogin(_state.value.metaId, null))
                }
            }
        }
        .launchIn(viewModelScope)
}
