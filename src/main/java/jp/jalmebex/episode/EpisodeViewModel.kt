/*
 * Runs an episode screen by turning user requests and repository signals into state for the UI to
 * observe. Requests sent on dispatchAction are throttled and then handled one at a time by a
 * single collector started during construction. Each handler fills one of four state flows,
 * through tokenUseCase.tokenProcessor or episodeUseCase: the main screen, episode groups, series,
 * or recommendations. One-off results such as dialogs, login prompts and tracking go out on event.
 * Download state is kept in two places, the current content and every episode item, and each
 * download update rewrites both. A countdown drives automatic moves to the next episode.
 */
package jp.jalmebex.episode

import android.graphics.Rect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.android.DeviceService
import jp.jalmebex.android.DownloadRepositoryEvent
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.android.EpisodeState
import jp.jalmebex.android.RecommendsState
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.android.SeriesState
import jp.jalmebex.android.Tab
import jp.jalmebex.episode.player.ContentRating
import jp.jalmebex.episode.player.PackedEpisodeMeta
import jp.jalmebex.episode.player.ParentalControl
import jp.jalmebex.episode.player.PlayStartType
import jp.jalmebex.episodeusecase.EpisodeUseCase
import jp.jalmebex.episodeusecase.SavedEpisode
import jp.jalmebex.episodeusecase.SavedRecommend
import jp.jalmebex.episodeusecase.SavedSeries
import jp.jalmebex.extensions.throttleFirst
import jp.jalmebex.java.DownloadState
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.java.enums.GenreType
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.meta.Entitlement
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.meta.HierarchyType
import jp.jalmebex.model.meta.Media
import jp.jalmebex.model.meta.NextEpisodeMeta
import jp.jalmebex.tokenusecase.TokenUseCase
import jp.jalmebex.videodownloadmanager.DownloadErrorMessage
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest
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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class EpisodeViewModel @Inject constructor(
    internal val episodeUseCase: EpisodeUseCase,
    private val tokenUseCase: TokenUseCase,
    internal val resourceResolver: ResourceResolver,
    internal val leanplumManager: LeanplumManager,
    internal val deviceService: DeviceService,
    internal val jsonConverter: JsonConverter,
) : ViewModel() {
    private var currentTab: Tab? = null

    /**
     * The timer callbacks are not suspending, so each one launches its own coroutine in
     * viewModelScope to emit. No emission can happen once that scope is cancelled.
     */
    private val nextEpisodeCountTimer = NextEpisodeCountTimer(object : NextEpisodeCountTimerCallback {
        override fun onProgress(progress: Int) {
            viewModelScope.launch { NextEpisodeTimerTickEmitter(this@EpisodeViewModel, progress).emit() }
        }

        // nextEpisode is read when the countdown ends, not when it starts. If it has been cleared
        // by then, nothing is emitted.
        override fun onFinish() {
            _state.value.nextEpisode?.let {
                viewModelScope.launch { NextEpisodeCompleteEmitter(this@EpisodeViewModel, it).emit() }
            }
        }
    })

    /**
     * Internal rather than private, so any code in this module can write it. Outside the module
     * only the read-only state is visible.
     */
    internal val _state: MutableStateFlow<State> = MutableStateFlow(value = State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * With replay = 1 the latest event is kept and handed to every new collector. A one-off event
     * such as ShowShare is therefore delivered again to a collector that subscribes later, for
     * example after the UI is recreated.
     */
    internal val _event: MutableSharedFlow<Event> = MutableSharedFlow(replay = 1)
    val event: SharedFlow<Event> = _event.asSharedFlow()

    internal val _episodesState: MutableStateFlow<EpisodeState> = MutableStateFlow(value = EpisodeState())
    val episodesState: StateFlow<EpisodeState> = _episodesState.asStateFlow()

    internal val _seriesState: MutableStateFlow<SeriesState> = MutableStateFlow(value = SeriesState())
    val seriesState: StateFlow<SeriesState> = _seriesState.asStateFlow()

    internal val _recommendsState: MutableStateFlow<RecommendsState> = MutableStateFlow(value = RecommendsState())
    val recommendsState: StateFlow<RecommendsState> = _recommendsState.asStateFlow()

    private val _playSettingState: MutableStateFlow<PlaySettingState> = MutableStateFlow(value = PlaySettingState())
    val playSettingState: StateFlow<PlaySettingState> = _playSettingState.asStateFlow()

    /**
     * This is a rendezvous channel, so send() suspends until the init collector takes the value.
     */
    val resumeEvent = Channel<Unit>()

    /**
     * Written only by updateTab, together with currentTab.
     */
    var tabPosition = 0

    init {
        // On resume, wait for loaded content and then report the episode screen
        resumeEvent.receiveAsFlow()
            .mapLatest {
                // Suspends until some GetMeta result has set content. A resume sent while content
                // is still null (GetMeta clears it) is reported only after loading finishes.
                // mapLatest drops a pending wait when another resume arrives, so one burst of
                // resumes yields one tracking event.
                val content = state.filter { it.content != null }.first().content
                Timber.d("catch resumeEvent ${content?.parentMetaId} ${content?.episodeNumber}")
                // A missing episode number is reported as 0.
                Event.TrackEpisodeScreen(
                    content?.parentMetaId,
                    content?.episodeNumber ?: 0)
                    .let { _event.emit(it) }
            }
            .launchIn(viewModelScope)

        // combine emits only after all three settings flows have produced a value, and then again
        // on any change. Until then playSettingState keeps the PlaySettingState defaults.
        combine(
            episodeUseCase.getPlaybackRateAsFlow(),
            episodeUseCase.isContinuousPlayAsFlow(),
            episodeUseCase.getClosedCaptionAsFlow()
        ) { playbackRate, isContinuousPlay, closedCaption ->
            PlaySettingState(playbackRate, isContinuousPlay, closedCaption)
        }
            .mapLatest { _playSettingState.emit(it) }
            .launchIn(viewModelScope)

        // This collection lasts as long as viewModelScope. Every repository event is passed to a
        // handler built with this view model.
        episodeUseCase.getDownloadRepositoryEvent()
            .onEach(EpisodeViewModelDownloadEventHandler(this))
            .launchIn(viewModelScope)
    }

    /**
     * Declared after the init block, and properties are initialised in source order. _action reads
     * this channel while it is initialised, so it must stay below it.
     */
    val dispatchAction = Channel<Action>()
    /**
     * onEach finishes one branch, including any inner collectLatest running to its flow's end,
     * before it takes the next action. Actions are therefore handled one at a time, and a branch
     * whose flow never completes holds back every later action. For GetEpisodes without a
     * hierarchyType, every group already in episodeMap is requested again. Each group becomes one
     * HierarchyType built from its name and key.
     */
    private val _action: Job = dispatchAction.receiveAsFlow()
        // Ignore actions that arrive in quick succession
        .throttleFirst()
        .onEach { action ->
            when (action) {
                is Action.GetMeta -> {
                    // Clearing content makes the resume handler wait for the new episode, and
                    // isLoading lets the UI show progress. Fields not named here, such as detail
                    // and nextEpisode, keep the previous episode's values until the new data
                    // replaces them.
                    _state.emit(_state.value.copy(
                        metaId = action.metaId,
                        isLoading = true,
                        isError = false,
                        content = null))
                    // Each CombineData the token flow emits goes to handleCombineData together
                    // with the action. collectLatest cancels handling of an older value when a
                    // newer one arrives.
                    tokenUseCase.tokenProcessor(ActionGetMetaFlow(this, action))
                        .collectLatest { handleCombineData(it, action) }
                }
                is Action.AddFavorite -> {
                    // catch sits before collectLatest, so it handles only failures of the request
                    // flow. An exception thrown by the result handler is not caught by it.
                    tokenUseCase.tokenProcessor(AddFavoriteRequest(this, action))
                        .catch { AddFavoriteErrorHandler(this@EpisodeViewModel)(this, it) }
                        .collectLatest { AddFavoriteResultHandler(this)(it) }
                }
                is Action.DeleteFavorite -> {
                    tokenUseCase.tokenProcessor(DeleteFavoriteRequest(this, action))
                        .catch { DeleteFavoriteErrorHandler(this@EpisodeViewModel)(this, it) }
                        .collectLatest { DeleteFavoriteResultHandler(this)(it) }
                }
                is Action.ShowReviewDialog -> {
                    // Cancelling here stops the countdown from emitting NextEpisodeComplete while
                    // the review dialog or the login prompt is shown.
                    nextEpisodeCountTimer.cancel()
                    when (episodeUseCase.isLoggedIn()) {
                        true -> Event.ShowReviewDialog(action.metaId, action.score, action.occurrenceRect)
                        else -> Event.ToLogin(action.metaId, R.string.ask_to_login_rating)
                    }.also { _event.emit(it) }
                }
                is Action.RegisterScore -> {
                    // The error and result handlers are objects built with the action, so they
                    // know which metaId and score the request was for.
                    tokenUseCase.tokenProcessor(RegisterScoreRequest(this, action))
                        .catch(ActionTryReviewErrorHandler(this, action))
                        .collectLatest(ActionRegisterScoreHandler(this, action))
                }
                is Action.GetEpisodes -> {
                    (action.hierarchyType?.let { listOf(it) }
                        ?: episodesState.value.episodeMap
                            .map { (key, value) -> HierarchyType(value.name, key) })
                        .let { tokenUseCase.tokenProcessor(GetEpisodesRequest(this, action, it)) }
                        .catch(EpisodesErrorLogger())
                        .collectLatest(EpisodesUpdater(this, action))
                }
                is Action.GetSeries -> {
                    // Unlike the favourite and score requests, this call does not go through
                    // tokenProcessor. fetchNextSeries passes the content's seriesId here as
                    // metaId.
                    episodeUseCase.getSeries(action.metaId)
                        .catch(SeriesErrorLogger())
                        .collectLatest(SeriesUpdater(this))
                }
                is Action.GetRecommends -> {
                    // Sends whatever refId the last recommendations update stored in
                    // recommendsState, so that stored value decides what is fetched next.
                    episodeUseCase.getRecommendMetas(recommendsState.value.refId)
                        .catch(RecommendsErrorLogger())
                        .collectLatest { RecommendsUpdater(this)(it) }
                }
                is Action.RequestDetailOpen -> {
                    // If detail has not been loaded yet it stays null, so open and close change
                    // nothing until then.
                    _state.emit(_state.value.copy(
                        detail = _state.value.detail?.copy(isOpen = true)
                    ))
                }
                is Action.RequestDetailClose -> {
                    _state.emit(_state.value.copy(
                        detail = _state.value.detail?.copy(isOpen = false)
                    ))
                }
                is Action.RequestShare -> {
                    _event.emit(Event.ShowShare(action.message))
                }
                is Action.RequestLinkTextSelected -> {
                    // clickLinkText routes through this action, so link taps are throttled like
                    // every other request.
                    _event.emit(Event.ClickLinkText(action.id, action.type))
                }
                is Action.RequestDownload -> {
                    // download runs inside the action collector, so later actions wait until its
                    // checks and its event emission are done.
                    download(
                        request = action.videoDownloadRequest,
                        metaId = action.metaId,
                        parentMetaId = action.parentMetaId,
                        episodeNumber = action.episodeNumber,
                        ratingKey = action.ratingKey
                    )
                }
                // RequestGoToLogin is an object, so the when branch matches it by equality. metaId
                // is null if no GetMeta has run yet, and no message resource is passed.
                Action.RequestGoToLogin -> {
                    _event.emit(Event.ToLogin(_state.value.metaId, null))
                }
            }
        }
        .launchIn(viewModelScope)

    /**
     * The countdown is not restarted on resume. startNextEpisodeTimer must be called again.
     */
    fun onPause() {
        stopNextEpisodeTimer()
    }

    fun startNextEpisodeTimer() {
        Timber.d("StartNextEpisodeTimer")
        // With no next episode known the timer is not started, because onFinish would have nothing
        // to emit.
        if (state.value.nextEpisode != null) {
            nextEpisodeCountTimer.start()
        }
    }

    fun stopNextEpisodeTimer() {
        nextEpisodeCountTimer.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        nextEpisodeCountTimer.cancel()
        _action.cancel()
    }

    fun updateFavorite(metaId: Int, parentMetaId: Int?, metaIdForFavorite: Int) {
        // If content or its favourite flag is missing, no update is made.
        val isFavorite = state.value.content?.isFavorite
        isFavorite ?: return

        viewModelScope.launch {
            // The task receives the flag as it was at call time, even if state changes before the
            // coroutine runs.
            UpdateFavoriteTask(isFavorite, this@EpisodeViewModel, metaId, parentMetaId, metaIdForFavorite).execute()
        }
    }

    /**
     * The dialog is chosen in this order. A logged-out user gets the login prompt. A download
     * still running or waiting gets the cancel dialog. An incomplete download that failed gets the
     * error dialog. Any other incomplete download gets the start dialog without the age check. A
     * completed download with content loaded gets the delete dialog. Otherwise, with no record or
     * with no content loaded, the age check decides between the age-limit dialog and the start
     * dialog.
     */
    private suspend fun download(
        request: VideoDownloadRequest,
        metaId: Int,
        parentMetaId: Int?,
        episodeNumber: Int?,
        ratingKey: String?
    ) {
        // This runs before the login check. When the rendition flow emits nothing, or emits null,
        // or the label is null, Any?.toString() gives the text "null".
        val rendition = episodeUseCase.getDownloadRendition().map { it?.label }.firstOrNull().toString()
        if (!episodeUseCase.isLoggedIn()) {
            _event.emit(Event.ToLogin(metaId, R.string.ask_to_login_download))
            return
        }
        // The lookup uses request.metaId, not the metaId argument. Only the first record returned
        // is looked at, and an empty list gives null.
        val downloadVideo = episodeUseCase.getDownloadVideos(listOf(request.metaId)).first().firstOrNull()

        if (downloadVideo != null) {
            if (downloadVideo.isDownloading() || downloadVideo.isWaiting()) {
                _event.emit(Event.ShowDownloadCancelConfirmDialog(request.metaId))
                return
            } else if (!downloadVideo.isCompleted()) {
                if (downloadVideo.isError()) {
                    val message = DownloadErrorMessage(
                        downloadVideo.getError(), resourceResolver
                    )
                    _event.emit(Event.ShowDownloadErrorDialog(request, message))
                    return
                }
                // A record that exists but is neither running, failed nor completed goes straight
                // to the start dialog, so the parental check further down is not reached.
                _event.emit(
                    Event.ShowDownloadStartConfirmDialog(
                        request,
                        metaId,
                        parentMetaId,
                        episodeNumber,
                        rendition
                    )
                )
                return
            } else {
                // Without current content, fall through to the parental control check
                val content = state.value.content
                if (content != null) {
                    // isPlaying is true only when the completed download is the episode currently
                    // on screen. For example, request.metaId 12 with content.metaId 12 gives true.
                    _event.emit(
                        Event.ShowDownloadDeleteDialog(
                            request.metaId,
                            request.metaId == content.metaId
                        )
                    )
                    return
                }
            }
        }

        // The stored parental setting is turned into a ParentalControl and checked against the
        // episode's rating key.
        if (isCheckParentalControl(ratingKey, ParentalControl.Companion.valueOf(episodeUseCase.getParentalControl()))) {
            _event.emit(Event.ShowAgeLimitConfirmDialog)
        } else {
            _event.emit(
                Event.ShowDownloadStartConfirmDialog(
                    request,
                    metaId,
                    parentMetaId,
                    episodeNumber,
                    rendition
                )
            )
        }
    }

    /**
     * Returns true when the rating built from ratingKey lists the current parental setting among
     * its targets. True leads to the age-limit dialog instead of the start dialog.
     */
    private fun isCheckParentalControl(ratingKey: String?, parentalControl: ParentalControl) = ContentRating.Companion
        .valueOf(
            ratingKey
        )
        .targets.contains(parentalControl)

    /**
     * Updated re-reads records only for the ids in the event, without the profile filter that
     * updateDownloadState applies. Removed resets those ids to Idle. AllRemoved starts a separate
     * coroutine, so this function returns before that refresh is done.
     */
    internal suspend fun handleDownloadRepositoryEvent(event: DownloadRepositoryEvent) {
        when (event) {
            is DownloadRepositoryEvent.Updated -> {
                updateDownloadStateInternal(
                    episodeUseCase
                        .getDownloadVideos(event.metaIds)
                        .first()
                )
            }
            is DownloadRepositoryEvent.Removed -> resetDownloadState(event.metaIds)
            is DownloadRepositoryEvent.AllRemoved -> refreshAllDownloadState()
        }
    }

    /**
     * Every item is set to Idle unless a stored record is found for it.
     * updateDownloadStateInternal instead leaves unmatched items unchanged.
     */
    fun refreshAllDownloadState() {
        viewModelScope.launch {
            // Content state
            val content =
                state.value.content?.metaId?.let { metaId ->
                episodeUseCase.getDownloadVideos(listOf(metaId))
                    .first()
                    .firstOrNull()
            }

            // With no content loaded, updatedContent is null and content stays null.
            val updatedContent = state.value.content?.copy(
                downloadState = content?.toDownloadState() ?: DownloadState.Idle
            )

            // Ids from every group go into one list, so all groups are covered by a single query
            // below.
            val allIds = episodesState.value.episodeMap.values
                .flatMap { episode -> episode.episodes.map { it.id } }

            val downloads = episodeUseCase.getDownloadVideos(allIds).first()

            // Episodes state
            val updatedEpisodeMap = episodesState.value.episodeMap.mapValues { (_, episode) ->
                episode.copy(
                    episodes = episode.episodes.map { item ->
                        val download = downloads.find { it.metaId == item.id }
                        // Each item searches the whole result list. With 3 groups of 10 episodes
                        // and 30 records, that is up to 30 comparisons per item.
                        item.copy(downloadState = download?.toDownloadState() ?: DownloadState.Idle)
                    }
                )
            }

            // The two flows are emitted one after the other. An observer may briefly see new
            // content beside old episode items.
            _state.emit(state.value.copy(content = updatedContent))
            _episodesState.emit(episodesState.value.copy(episodeMap = updatedEpisodeMap))
        }
    }

    fun updateDownloadState(downloadVideos: List<DownloadVideo>) {
        viewModelScope.launch {
            // Records are filtered by profile before they are applied, so records left out by the
            // filter do not change any item.
            val filteredVideos = episodeUseCase.filterByProfile(downloadVideos).first()
            updateDownloadStateInternal(filteredVideos)
        }
    }

    /**
     * Only the listed ids go back to Idle. Every other item, and content whose id is not listed,
     * keeps its state.
     */
    private suspend fun resetDownloadState(metaIds: List<Int>) {
        val updatedContent = state.value.content?.let { content ->
            if (content.metaId in metaIds) {
                content.copy(downloadState = DownloadState.Idle)
            } else {
                content
            }
        }

        val updatedEpisodeMap = episodesState.value.episodeMap.mapValues { (_, episode) ->
            episode.copy(
                episodes = episode.episodes.map { item ->
                    if (item.id in metaIds) {
                        item.copy(downloadState = DownloadState.Idle)
                    } else {
                        item
                    }
                }
            )
        }

        _state.emit(state.value.copy(content = updatedContent))
        _episodesState.emit(episodesState.value.copy(episodeMap = updatedEpisodeMap))
    }

    /**
     * Only items with a matching record change. For records of id 5 and episodes 5 and 6, episode
     * 5 takes the record's state and episode 6 keeps its own.
     */
    private suspend fun updateDownloadStateInternal(downloadVideos: List<DownloadVideo>) {
        val updatedContent = state.value.content?.let { content ->
            val download = downloadVideos.find { it.metaId == content.metaId }
            if (download != null) {
                content.copy(downloadState = download.toDownloadState())
            } else {
                content
            }
        }

        val updatedEpisodeMap = episodesState.value.episodeMap.mapValues { (_, episode) ->
            episode.copy(
                episodes = episode.episodes.map { item ->
                    val download = downloadVideos.find { it.metaId == item.id }
                    if (download != null) {
                        item.copy(downloadState = download.toDownloadState())
                    } else {
                        item
                    }
                }
            )
        }

        _state.emit(state.value.copy(content = updatedContent))
        _episodesState.emit(episodesState.value.copy(episodeMap = updatedEpisodeMap))
    }

    fun changedMultiView(mediaId: Int) {
        viewModelScope.launch {
            // Exactly the media whose id matches becomes selected. An id not in the list deselects
            // every media.
            _state.emit(state.value.copy(multiViewMedias = state.value.multiViewMedias.map { it.copy(isSelected = it.mediaId == mediaId) }))
        }
    }

    internal fun clickLinkText(id: Int, type: GenreType) {
        viewModelScope.launch {
            // Launched because send() suspends until the action collector takes the value.
            dispatchAction.send(Action.RequestLinkTextSelected(id, type))
        }
    }

    fun updateTab(tab: Tab?, position: Int) {
        currentTab = tab
        tabPosition = position
    }

    fun getNotViewingRightsErrorSentence(): String {
        // The sentence depends on whether the loaded episode is TVOD, as set in state.
        return episodeUseCase.getNotViewingRightsErrorSentence(state.value.isTvod)
    }

    fun isReadPhoneStateGranted(): Boolean {
        return episodeUseCase.isReadPhoneStateGranted()
    }

    fun updateReadPhoneStatePermissionShown() {
        episodeUseCase.updateReadPhoneStatePermissionShown()
    }

    suspend fun fetchNextEpisodes(hierarchyType: HierarchyType?) {
        // Only request more when the group exists and has not been fully fetched yet
        if (episodesState.value.episodeMap[hierarchyType?.key]?.hasFetchedAll == false) {
            dispatchAction.send(Action.GetEpisodes(episodesState.value.sortOrder, hierarchyType))
        }
    }

    suspend fun fetchNextSeries() {
        if (!seriesState.value.hasFetchedAll) {
            // Nothing is requested when content or its seriesId is missing. The seriesId is sent
            // as GetSeries.metaId.
            state.value.content?.seriesId?.let { seriesId ->
                dispatchAction.send(Action.GetSeries(seriesId))
            }
        }
    }

    fun updateEpisodeExpand(key: String) {
        // An unknown key leaves everything unchanged.
        val episodeGroup = episodesState.value.episodeMap[key] ?: return
        val updatedGroup = episodeGroup.copy(isClosed = !episodeGroup.isClosed)
        // The map is copied and changed before the launch, so the emitted map reflects the state
        // at call time.
        val episodeMap = episodesState.value.episodeMap.toMutableMap()
        episodeMap[key] = updatedGroup
        viewModelScope.launch {
            _episodesState.emit(episodesState.value.copy(episodeMap = episodeMap))
        }
    }

    suspend fun fetchNextRecommends() {
        if (!recommendsState.value.hasFetchedAll) {
            dispatchAction.send(Action.GetRecommends)
        }
    }

    fun sendAnalyticsLogEvent(metaId: Int, referrerX: Int, referrerY: Int, paletteId: String) {
        viewModelScope.launch {
            // Each uid the token flow emits is tracked with the same referrer coordinates and
            // palette.
            tokenUseCase.tokenProcessor(SendAnalyticsLogEventFlow)
                .collectLatest { uid ->
                    SendAnalyticsLogEventTracker(this@EpisodeViewModel, metaId, referrerX, referrerY, paletteId).track(uid)
                }
        }
    }

    /**
     * Screen-wide state. GetMeta resets metaId, isLoading, isError and content, and the other
     * fields are filled as data arrives.
     */
    data class State(
        val metaId: Int? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val isShowNotMeta: Boolean = false,
        val thumbnail: Thumbnail? = null,
        val content: EpisodeContent? = null,
        val multiViewMedias: List<MultiViewMedia> = emptyList(),
        val detail: EpisodeDetail? = null,
        val nextEpisode: NextEpisode? = null,
        val enableBackgroundPlay: Boolean = false,
        val tabs: List<Tab> = emptyList(),
        val isTvod: Boolean = false,
        val completeMetaData: Event.CompleteMetaData? = null,
    ) {
        // True when there is no next episode in the same parent series
        val isFinalEpisode: Boolean
            get() = content?.parentMetaId != nextEpisode?.parentMetaId

        /**
         * Returns 1 only for a completed download of the current content. No content, or any other
         * state, gives 0.
         */
        fun isDownload(): Int = when (content?.downloadState == DownloadState.Completed) {
            true -> 1
            false -> 0
        }
    }

    /**
     * These defaults apply until all three settings flows have emitted.
     */
    data class PlaySettingState(
        val playbackRate: Float = 1f,
        val isValidContinuousPlay: Boolean = false,
        val closedCaption: String = "オフ",
    )

    /**
     * Because Event is sealed, a `when` over it can be exhaustive without an else branch, and each
     * new subclass must be handled there. Data-class events compare by value and objects are
     * always equal, so a holder that skips a value equal to its current one would drop a repeated
     * event. Rect is mutable, so changing it after sending changes the event. As a ViewModel this
     * outlives configuration changes, so it must not hold a View or Activity; for that reason,
     * ShowReviewDialog carries only a Rect of the view's window area.
     */
    sealed class Event {
        /**
         * Emitted when a RequestLinkTextSelected action is handled.
         */
        data class ClickLinkText(
            val id: Int,
            val type: GenreType,
        ) : Event()


        /**
         * Also the type of State.completeMetaData, so the same data can be kept in state as well
         * as sent as an event.
         */
        data class CompleteMetaData(
            val ratingKey: String?,
            val packedEpisodeMeta: PackedEpisodeMeta,
            val isAddedPlaybackSessionId: Boolean,
            val playConfirm: PlayConfirm,
            val playStartType: PlayStartType,
        ) : Event()

        /**
         * ログイン画面へ遷移
         * @param metaId メタID
         * @param messageResId ログインを促すメッセージのリソースID
         */
        data class ToLogin(
            val metaId: Int?,
            val messageResId: Int?,
        ) : Event()

        /**
         * 次のエピソード自動再生タイマーの進捗
         */
        data class NextEpisodeTimerTick(
            val progress: Int,
        ) : Event()

        /**
         * 次の動画を再生
         */
        data class NextEpisodeComplete(
            val nextEpisodeMetaId: Int,
        ) : Event()

        /**
         * レビュー詳細ダイアログの表示
         * @param metaId メタID
         * @param score スコア初期値
         * @param occurrenceRect 渡されたViewのウィンドウ内領域
         */
        data class ShowReviewDialog(
            val metaId: Int,
            val score: Int,
            val occurrenceRect: Rect,
        ) : Event()

        /**
         * 年齢制限確認ダイアログの表示
         */
        object ShowAgeLimitConfirmDialog : Event()

        /**
         * ダウンロード開始確認ダイアログの表示
         * @param request ダウンロード用リクエスト
         * @param metaId メタID
         * @param parentMetaId 親のメタID
         * @param episodeNumber エピソード番号
         * @param downloadBitrate ダウンロードするビットレートの種類
         */
        data class ShowDownloadStartConfirmDialog(
            val request: VideoDownloadRequest,
            val metaId: Int,
            val parentMetaId: Int?,
            val episodeNumber: Int?,
            val downloadBitrate: String?,
        ) : Event()

        /**
         * ダウンロード中のキャンセル時にダイアログを表示
         * @param metaId 見出しID
         */
        data class ShowDownloadCancelConfirmDialog(
            val metaId: Int,
        ) : Event()

        /**
         * ダウンロード削除確認ダイアログを表示
         * @param metaId 見出しID
         * @param isPlaying 再生中か
         */
        data class ShowDownloadDeleteDialog(
            val metaId: Int,
            val isPlaying: Boolean
        ) : Event()

        /**
         * ダウンロードエラー時ダイアログの表示
         * @param request ダウンロード再試行用のリクエスト
         * @param message 表示メッセージ
         */
        data class ShowDownloadErrorDialog(
            val request: VideoDownloadRequest,
            val message: DownloadErrorMessage,
        ) : Event()

        /**
         * Analytics for screen view
         * @param parentMetaId 親のmetaID
         * @param episodeNumber 現在の話数
         */
        data class TrackEpisodeScreen(
            val parentMetaId: Int?,
            val episodeNumber: Int?,
        ) : Event()

        /**
         * 共有画面の表示
         * @param message 共有メッセージ
         */
        data class ShowShare(
            val message: String,
        ) : Event()

        /**
         * お気に入りの完了メッセージのカスタムトーストの表示
         * @param message 表示メッセージ
         */
        data class ShowFavoriteCustomToast(
            val message: String,
        ) : Event()

    }

    // Requests the view model can receive, such as fetching metadata or episodes,
    // managing favorites, registering scores, and starting downloads or sharing.
    sealed class Action {
        /**
         * Handling this action clears content and sets isLoading before the metadata request
         * starts.
         */
        data class GetMeta(val metaId: Int, val isAddedPlaybackSessionId: Boolean, val playStartType: PlayStartType) : Action()
        /**
         * The id here is the one used for the favourite, which is passed apart from the screen's
         * metaId.
         */
        data class AddFavorite(val metaIdForFavorite: Int) : Action()
        data class DeleteFavorite(val metaIdForFavorite: Int) : Action()
        /**
         * Send failures go to an error handler built with this action.
         */
        data class RegisterScore(val metaId: Int, val score: Int) : Action()
        /**
         * Has no effect while State.detail is null.
         */
        object RequestDetailOpen : Action()
        object RequestDetailClose : Action()
        /**
         * Leads to the review dialog for a logged-in user and to the login prompt for anyone else.
         * Either way it stops the next-episode countdown.
         */
        data class ShowReviewDialog(val metaId: Int, val score: Int, val occurrenceRect: Rect) : Action()
        /**
         * A null hierarchyType requests every group already in episodeMap.
         */
        data class GetEpisodes(val sortOrder: String?, val hierarchyType: HierarchyType? = null) : Action()
        data class GetSeries(val metaId: Int) : Action()
        /**
         * An object, because the request takes its reference from recommendsState, not from the
         * action.
         */
        object GetRecommends : Action()
        data class RequestShare(val message: String) : Action()
        data class RequestLinkTextSelected(val id: Int, val type: GenreType) : Action()
        /**
         * videoDownloadRequest.metaId is used to look up the stored record. metaId, parentMetaId
         * and episodeNumber are passed on to the start dialog.
         */
        data class RequestDownload(
            val videoDownloadRequest: VideoDownloadRequest,
            val metaId: Int,
            val parentMetaId: Int?,
            val episodeNumber: Int?,
            val ratingKey: String?
        ) : Action()

        /**
         * Sends ToLogin with the screen's current metaId and no message resource.
         */
        object RequestGoToLogin : Action()
    }

    /**
     * Bundles the metadata, saved data and user details used to build the episode screen.
     * CombineData leaves series, season, parent, entitlement, sort and viewing-user fields
     * nullable, so any screen built from it must cope with each being absent.
     */
    data class CombineData(
        val episodeDetailMeta: EpisodeDetailMeta,
        val isFavorite: Boolean,
        val score: Int,
        val episodesData: SavedEpisode,
        val seriesData: SavedSeries?,
        val recommendsData: SavedRecommend,
        val nextEpisodeMetaList: List<NextEpisodeMeta>,
        val mediaList: List<Media>,
        val recommendPaletteId: Int?,
        val seasonTitle: String?,
        val parentMetaId: Int?,
        val seriesId: Int?,
        val entitlement: Entitlement?,
        val defaultSort: String?,
        val viewingUserId: Int?,
        val viewingUserToken: UserToken?,
    )
}
