/*
 * Runs the program page. UI input arrives as Action values on dispatchAction, passes through
 * throttleFirst and is handled in order by one collector. That collector writes its results to
 * four StateFlows (state, episodesState, seriesState and recommendsState), while navigation,
 * dialog and tracking requests go out once each on event. Remote calls are wrapped by
 * tokenUseCase.tokenProcessor, which gives the flow being built a uid and a token. Episode
 * download states in episodesState follow download repository events and the explicit update
 * methods, all of which go through updateEpisodes. The fetchNext methods page episodes, series and
 * recommends by sending further actions, and resumeEvent triggers a screen-tracking event once
 * content has loaded.
 */
package jp.jalmebex.program

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.jalmebex.android.DeviceService
import jp.jalmebex.android.DownloadRepositoryEvent
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.android.EpisodeItem
import jp.jalmebex.android.EpisodeState
import jp.jalmebex.android.RecommendsState
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.android.SeriesState
import jp.jalmebex.android.Tab
import jp.jalmebex.episode.player.ContentRating
import jp.jalmebex.episode.player.ParentalControl
import jp.jalmebex.extensions.throttleFirst
import jp.jalmebex.java.DownloadState
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.java.MetaType
import jp.jalmebex.java.enums.GenreType
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.meta.HierarchyType
import jp.jalmebex.model.meta.ProgramMeta
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.programusecase.ProgramUseCase
import jp.jalmebex.programusecase.SavedEpisode
import jp.jalmebex.programusecase.SavedRecommend
import jp.jalmebex.programusecase.SavedSeries
import jp.jalmebex.sharedpreference.PreferenceRepository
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 番組詳細画面のViewModel
 */
@HiltViewModel
class ProgramViewModel @Inject constructor(
    internal val programUseCase: ProgramUseCase,
    private val tokenUseCase: TokenUseCase,
    internal val resourceResolver: ResourceResolver,
    internal val deviceService: DeviceService,
    internal val jsonConverter: JsonConverter,
    private val preferenceRepository: PreferenceRepository,
) : ViewModel() {

    /**
     * Internal, so code in this module that is handed the ViewModel, such as the handler objects
     * built with this below, can emit to it.
     */
    internal val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Has no replay and no buffer: emit suspends until every collector has taken the event, and an
     * event emitted while nothing is collecting is lost.
     */
    internal val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    internal val _episodesState = MutableStateFlow(EpisodeState())
    val episodesState: StateFlow<EpisodeState> = _episodesState.asStateFlow()

    internal val _seriesState = MutableStateFlow(SeriesState())
    val seriesState: StateFlow<SeriesState> = _seriesState.asStateFlow()

    internal val _recommendsState = MutableStateFlow(RecommendsState())
    val recommendsState: StateFlow<RecommendsState> = _recommendsState.asStateFlow()

    /**
     * Rendezvous channel, so send suspends until the init collector takes the signal.
     */
    val resumeEvent = Channel<Unit>()

    /**
     * Lives with the ViewModel, so the selected tab position survives configuration changes; only
     * updateTab writes it.
     */
    var tabPosition: Int = 0
        private set

    init {
        // On resume, wait for loaded content and then report the program screen
        resumeEvent.receiveAsFlow()
            .mapLatest {
                // mapLatest cancels a wait still pending from an earlier resume, so several
                // resumes before content arrives yield one TrackProgramScreen.
                val content = ProgramViewModelStateFilterFlow(state).first().content
                // content may still be null here, and in that case the event carries a null
                // parentMetaId.
                _event.emit(Event.TrackProgramScreen(content?.parentMetaId))
            }
            .launchIn(viewModelScope)

        // Collected in viewModelScope for the ViewModel's whole life; the reference object is cast
        // to the suspend function type that onEach takes.
        @Suppress("UNCHECKED_CAST")
        programUseCase.getDownloadRepositoryEvent()
            .onEach(
                ProgramViewModelHandleDownloadRepositoryEventReference(this)
                    as suspend (DownloadRepositoryEvent) -> Unit
            )
            .launchIn(viewModelScope)
    }

    /**
     * Rendezvous channel: a send suspends until the action flow below receives it.
     */
    val dispatchAction = Channel<Action>()
    /**
     * Must stay declared after dispatchAction, because property initializers run in declaration
     * order and this one reads the channel. Each action is handled inside onEach, and the
     * collectLatest calls there suspend until their flows complete, so a long request holds back
     * later actions.
     */
    private val _action: Job = dispatchAction.receiveAsFlow()
        .throttleFirst()
        .onEach { action ->
            when (action) {
                is Action.GetMeta -> {
                    // Replaces the whole State instead of copying it, so content, detail and tabs
                    // from the previous program are cleared while the new meta loads.
                    _state.emit(State(isLoading = true))
                    tokenUseCase.tokenProcessor(ProgramViewModelMetaFlow(this, action))
                        .catch { ProgramViewModelActionErrorHandler(this@ProgramViewModel)(it) }
                        .collectLatest { ProgramViewModelActionCombineHandler(this)(it) }
                }
                is Action.GetPickUpEpisode -> {
                    tokenUseCase.tokenProcessor(ProgramViewModelActionViewingBookmarkLookup(this, action))
                        .catch { LoadingStateEmitter(this@ProgramViewModel)(this, it) }
                        .collectLatest { NextEpisodeEmitter(this)(it) }
                }
                is Action.GetEpisodes -> {
                    // Without a parent every group shown is fetched again, e.g. after a sort change
                    val hierarchyTypes = action.parent?.let { listOf(it) }
                        ?: episodesState.value.episodeMap.map { (key, group) -> HierarchyType(group.name, key) }
                    // hierarchyTypes is fixed before the request starts. Example: with groups
                    // keyed a and b shown and a null parent, both groups are requested again; with
                    // a parent, only that group is requested.
                    tokenUseCase.tokenProcessor { uid: Int?, token: UserToken ->
                        EpisodeFlowFactory(this, action, hierarchyTypes)(uid, token)
                    }
                        .catch { ErrorLogger()(this, it) }
                        .collectLatest { ActionEpisodesLoader(this, action)(it) }
                }
                is Action.GetSeries -> {
                    // Pages by the metaId in the action, which fetchNextSeries fills with the
                    // content's seriesId.
                    programUseCase.getSeries(action.metaId)
                        .catch(ProgramViewModelSeriesErrorHandler())
                        .collectLatest(ProgramViewModelSeriesUpdater(this))
                }
                is Action.GetRecommends -> {
                    // The request uses recommendsState.value.refId as it reads when this action
                    // runs.
                    programUseCase.getRecommendMetas(recommendsState.value.refId)
                        .catch(ProgramViewModelRecommendErrorHandler())
                        .collectLatest { applyRecommend(it) }
                }
                is Action.RequestFavorite -> {
                    // isFavorite is the status before the tap, so a favorite is deleted and
                    // anything else is added.
                    if (action.isFavorite) deleteFavorite() else addFavorite()
                }
                Action.AddFavorite -> addFavorite()
                Action.DeleteFavorite -> deleteFavorite()
                is Action.RequestOpenDetail -> {
                    // The flag is the state shown when clicked, so the detail switches to the other one
                    _state.emit(state.value.copy(detail = state.value.detail?.copy(isOpen = !action.isOpen)))
                }
                // Sets isOpen outright, whereas RequestOpenDetail flips the value it is given.
                // With no detail loaded, detail stays null.
                Action.RequestDetailOpen -> {
                    _state.emit(state.value.copy(detail = state.value.detail?.copy(isOpen = true)))
                }
                Action.RequestDetailClose -> {
                    _state.emit(state.value.copy(detail = state.value.detail?.copy(isOpen = false)))
                }
                is Action.RequestShare -> {
                    _event.emit(Event.ShowShare(action.message))
                }
                is Action.RequestSeries -> {
                    // An episode opens the player, any other meta another program page
                    if (action.metaType == MetaType.Episode) {
                        _event.emit(Event.ToEpisode(action.seriesId))
                    } else {
                        _event.emit(Event.ToSeries(action.seriesId))
                    }
                }
                is Action.RequestEpisode -> {
                    _event.emit(Event.ToEpisode(action.id))
                }
                is Action.RequestDownload -> {
                    download(action.request, action.episodeNumber, action.ratingKey)
                }
            }
        }
        .launchIn(viewModelScope)

    /**
     * Returns without making a request while state has no content, for example before GetMeta has
     * produced it.
     */
    private suspend fun addFavorite() {
        val content = state.value.content ?: return
        tokenUseCase.tokenProcessor(ProgramViewModelAddFavorite(this, content))
            .catch { handleAddFavoriteError(it) }
            .collectLatest { handleAddFavoriteResult(it) }
    }

    private suspend fun deleteFavorite() {
        val content = state.value.content ?: return
        tokenUseCase.tokenProcessor(ProgramViewModelDeleteFavorite(this, content))
            .catch { handleDeleteFavoriteError(it) }
            .collectLatest { handleDeleteFavoriteResult(it) }
    }

    /**
     * The checks run in order. The rendition label is read first, a logged-out user is sent to
     * login, and a stored download picks the dialog by its status. Only an episode with no stored
     * download reaches the parental check.
     */
    private suspend fun download(request: VideoDownloadRequest, episodeNumber: Int?, ratingKey: String?) {
        // An empty flow gives an empty label, which then becomes downloadBitrate in the start
        // dialog.
        val rendition = RenditionLabelFlow(programUseCase.getDownloadRendition()).firstOrNull().orEmpty()
        if (!programUseCase.isLoggedIn()) {
            _event.emit(Event.ToLogin(R.string.ask_to_login_download))
            return
        }
        // Only the first stored video for this metaId counts; an empty list means no download
        // exists yet.
        val downloadVideo = programUseCase.getDownloadVideos(listOf(request.metaId)).first().firstOrNull()
        if (downloadVideo != null) {
            when {
                // A running or queued download offers to cancel it
                downloadVideo.isDownloading() || downloadVideo.isWaiting() -> {
                    _event.emit(Event.ShowDownloadCancelConfirmDialog(request.metaId))
                }
                downloadVideo.isCompleted() -> {
                    _event.emit(Event.ShowDownloadDeleteConfirmDialog(request.metaId))
                }
                downloadVideo.isError() -> {
                    _event.emit(
                        Event.ShowDownloadErrorDialog(request, DownloadErrorMessage(downloadVideo.getError(), resourceResolver))
                    )
                }
                else -> {
                    // Any other stored status shows the start dialog directly, without the
                    // parental check below.
                    _event.emit(Event.ShowDownloadStartConfirmDialog(request, episodeNumber, rendition))
                }
            }
            return
        }
        // A rating whose targets include the profile's parental control may not be downloaded
        val parentalControl = ParentalControl.valueOf(programUseCase.getParentalControl())
        if (ContentRating.valueOf(ratingKey).targets.contains(parentalControl)) {
            _event.emit(Event.ShowAgeLimitConfirmDialog)
        } else {
            _event.emit(Event.ShowDownloadStartConfirmDialog(request, episodeNumber, rendition))
        }
    }

    /**
     * Keeps episode download states in line with the download store. Updates reread the reported
     * videos, removals reset them to Idle, and a full removal rescans every episode shown.
     */
    suspend fun handleDownloadRepositoryEvent(event: DownloadRepositoryEvent) {
        when (event) {
            is DownloadRepositoryEvent.Updated -> {
                // Applies the stored videos for the reported ids without the filterByProfile step
                // that updateDownloadState uses.
                updateDownloadStateInternal(programUseCase.getDownloadVideos(event.metaIds).first())
            }
            is DownloadRepositoryEvent.Removed -> resetDownloadState(event.metaIds)
            is DownloadRepositoryEvent.AllRemoved -> refreshAllDownloadState()
        }
    }

    fun refreshAllDownloadState() {
        viewModelScope.launch {
            // Gathers every episode id across all groups so that one lookup covers them. Runs in
            // viewModelScope, so the caller returns before episodesState changes.
            val allIds = episodesState.value.episodeMap.values
                .flatMap { group -> group.episodes.map { it.id } }
            val downloads = programUseCase.getDownloadVideos(allIds).first()
            // An episode without a stored download goes back to Idle
            updateEpisodes { item ->
                item.copy(downloadState = downloads.find { it.metaId == item.id }?.toDownloadState() ?: DownloadState.Idle)
            }
        }
    }

    /**
     * Passes the given videos through programUseCase.filterByProfile first, then applies them on a
     * coroutine in viewModelScope.
     */
    fun updateDownloadState(downloadVideos: List<DownloadVideo>) {
        viewModelScope.launch {
            updateDownloadStateInternal(programUseCase.filterByProfile(downloadVideos).first())
        }
    }

    private suspend fun resetDownloadState(metaIds: List<Int>) {
        // Example: metaIds [3, 5] set episodes 3 and 5 to Idle in every group and leave the others
        // unchanged.
        updateEpisodes { item ->
            if (item.id in metaIds) item.copy(downloadState = DownloadState.Idle) else item
        }
    }

    /**
     * Episodes with no matching video keep their current state.
     */
    private suspend fun updateDownloadStateInternal(downloadVideos: List<DownloadVideo>) {
        // find picks the first video for each episode id, so any later duplicates for the same id
        // are ignored.
        updateEpisodes { item ->
            downloadVideos.find { it.metaId == item.id }
                ?.let { item.copy(downloadState = it.toDownloadState()) }
                ?: item
        }
    }

    /**
     * Applies update to each episode of each group, keeps the map's keys and each group's other
     * fields, and emits the result as a copy of the current EpisodeState.
     */
    private suspend fun updateEpisodes(update: (EpisodeItem) -> EpisodeItem) {
        val episodeMap = episodesState.value.episodeMap.mapValues { (_, group) ->
            group.copy(episodes = group.episodes.map(update))
        }
        _episodesState.emit(episodesState.value.copy(episodeMap = episodeMap))
    }

    /**
     * Does nothing while content is null. Otherwise it refreshes the favorite flag through
     * setFavoriteState, and any errors are only logged.
     */
    fun getFavoriteIfContentExist() {
        val content = state.value.content ?: return
        viewModelScope.launch {
            tokenUseCase.tokenProcessor(ProgramViewModelIsFavorite(this@ProgramViewModel, content))
                .catch { Timber.e(it) }
                .collectLatest { setFavoriteState(it) }
        }
    }

    /**
     * tab is only logged; the position is the only value stored.
     */
    fun updateTab(tab: Tab?, position: Int) {
        Timber.d("tab: $tab")
        tabPosition = position
    }

    fun updateEpisodeExpand(key: String) {
        // An unknown key is ignored
        val episodeGroup = episodesState.value.episodeMap[key] ?: return
        // Works on a copy so the current EpisodeState map is not changed in place. Example: a
        // group with isClosed false is emitted with true, and a second call flips it back.
        val episodeMap = episodesState.value.episodeMap.toMutableMap()
        episodeMap[key] = episodeGroup.copy(isClosed = !episodeGroup.isClosed)
        viewModelScope.launch {
            _episodesState.emit(episodesState.value.copy(episodeMap = episodeMap))
        }
    }

    /**
     * Suspends while dispatchAction waits for the action collector. The next page is requested
     * only for a known, incomplete group: a missing key gives null, which is not false, so nothing
     * is sent. The action carries the content's metaId and the current sort order.
     */
    suspend fun fetchNextEpisodes(hierarchyType: HierarchyType) {
        val metaId = state.value.content?.metaId ?: return
        if (episodesState.value.episodeMap[hierarchyType.key]?.hasFetchedAll == false) {
            dispatchAction.send(Action.GetEpisodes(metaId, episodesState.value.sortOrder, hierarchyType))
        }
    }

    /**
     * Sends nothing once every series item has been fetched, or while content or its seriesId is
     * null.
     */
    suspend fun fetchNextSeries() {
        if (!seriesState.value.hasFetchedAll) {
            state.value.content?.seriesId?.let { dispatchAction.send(Action.GetSeries(it)) }
        }
    }

    /**
     * Requests the next recommend page unless all have been fetched or content has no metaId.
     */
    suspend fun fetchNextRecommends() {
        if (!recommendsState.value.hasFetchedAll) {
            state.value.content?.metaId?.let { dispatchAction.send(Action.GetRecommends(it)) }
        }
    }

    /**
     * Resolves the uid through tokenProcessor, then logs the event with the referrer coordinates
     * and palette id; errors are only logged.
     */
    fun sendAnalyticsLogEvent(metaId: Int, referrerX: Int, referrerY: Int, paletteId: String) {
        viewModelScope.launch {
            tokenUseCase.tokenProcessor { uid: Int?, token: UserToken -> UidFlowProvider(uid, token) }
                .catch { Timber.e(it) }
                .collectLatest { uid ->
                    AnalyticsLogEventSender(this@ProgramViewModel, metaId, referrerX, referrerY, paletteId)(uid)
                }
        }
    }

    /**
     * Launched in viewModelScope because emit on _event suspends.
     */
    internal fun clickLinkText(id: Int, type: GenreType) {
        viewModelScope.launch {
            _event.emit(Event.ClickLinkText(id, type))
        }
    }

    internal fun clickUrlText(url: String) {
        viewModelScope.launch {
            _event.emit(Event.ClickUrlText(url))
        }
    }

    fun isLoggedIn(): Boolean = programUseCase.isLoggedIn()

    /**
     * Reads the same preference key that setShowOnBoardingProgramDownload writes.
     */
    fun isShowOnBoardingProgramDownload(): Boolean =
        preferenceRepository.getValue(PreferenceKey.SHOW_ON_BOARDING_PROGRAM_DOWNLOAD)

    fun setShowOnBoardingProgramDownload(isShow: Boolean) {
        preferenceRepository.putValue(PreferenceKey.SHOW_ON_BOARDING_PROGRAM_DOWNLOAD, isShow)
    }

    fun isShowOnBoardingProgramFavorite(): Boolean =
        preferenceRepository.getValue(PreferenceKey.SHOW_ON_BOARDING_PROGRAM_FAVORITE)

    fun setShowOnBoardingProgramFavorite(isShow: Boolean) {
        preferenceRepository.putValue(PreferenceKey.SHOW_ON_BOARDING_PROGRAM_FAVORITE, isShow)
    }

    /**
     * Cancels the action collector explicitly; the other collectors run in viewModelScope and stop
     * when it is cancelled on clear.
     */
    override fun onCleared() {
        super.onCleared()
        _action.cancel()
    }

    /**
     * Its defaults describe the page before any request, and isDefault compares against them using
     * data class equality.
     */
    data class State(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val isShowNotMeta: Boolean = false,
        val content: ProgramContent? = null,
        val nextEpisode: EpisodeItem? = null,
        val action: ProgramAction? = null,
        val communication: ProgramCommunication? = null,
        val detail: ProgramDetail? = null,
        val tabs: List<Tab> = emptyList(),
    ) {
        /**
         * Nothing has been requested yet.
         */
        val isDefault: Boolean
            get() = this == State()
    }

    /**
     * Everything one GetMeta request gathers for the program.
     */
    data class CombineResult(
        val meta: ProgramMeta,
        val isFavorite: Boolean,
        val seriesData: SavedSeries,
        val episodesData: SavedEpisode,
        val recommendsData: SavedRecommend,
        val viewingBookMarks: ViewingBookMarks?,
        val viewingUserId: Int?,
        val viewingUserToken: UserToken?,
    )

    /**
     * Because _event keeps no replay, a screen that starts collecting late never receives earlier
     * events.
     */
    sealed class Event {
        data class ToLogin(val messageResId: Int?) : Event()
        data class ClickUrlText(val url: String) : Event()
        data class ClickLinkText(val id: Int, val type: GenreType) : Event()
        data class ToEpisode(val metaId: Int) : Event()
        data class ToSeries(val metaId: Int) : Event()
        object ShowAgeLimitConfirmDialog : Event()
        /**
         * downloadBitrate carries the rendition label read in download, which can be empty.
         */
        data class ShowDownloadStartConfirmDialog(
            val request: VideoDownloadRequest,
            val episodeNumber: Int?,
            val downloadBitrate: String,
        ) : Event()
        data class ShowDownloadCancelConfirmDialog(val metaId: Int) : Event()
        data class ShowDownloadDeleteConfirmDialog(val metaId: Int) : Event()
        data class ShowDownloadErrorDialog(
            val request: VideoDownloadRequest,
            val message: DownloadErrorMessage,
        ) : Event()
        data class TrackProgramScreen(val parentMetaId: Int?) : Event()
        data class ShowShare(val message: String) : Event()
        data class ShowFavoriteCustomToast(val message: String) : Event()
    }

    /**
     * Inputs sent through dispatchAction; each subclass is handled by one branch of the when in
     * _action.
     */
    sealed class Action {
        data class GetMeta(val metaId: Int) : Action()
        data class GetPickUpEpisode(val metaId: Int) : Action()
        /**
         * With parent null, the handler refetches every group shown; fetchNextEpisodes fills
         * seasonId with the content's metaId.
         */
        data class GetEpisodes(
            val seasonId: Int,
            val sortOrder: String?,
            val parent: HierarchyType? = null,
        ) : Action()
        data class GetSeries(val metaId: Int) : Action()
        data class GetRecommends(val metaId: Int) : Action()
        data class RequestFavorite(val isFavorite: Boolean, val metaId: Int, val parentMetaId: Int?) : Action()
        object AddFavorite : Action()
        object DeleteFavorite : Action()
        data class RequestOpenDetail(val isOpen: Boolean) : Action()
        object RequestDetailOpen : Action()
        object RequestDetailClose : Action()
        data class RequestShare(val message: String) : Action()
        data class RequestSeries(val seriesId: Int, val metaType: MetaType) : Action()
        data class RequestEpisode(val id: Int) : Action()
        /**
         * ratingKey feeds the parental check and episodeNumber feeds the start dialog; both may be
         * null.
         */
        data class RequestDownload(
            val request: VideoDownloadRequest,
            val episodeNumber: Int?,
            val ratingKey: String?,
        ) : Action()
    }
}
