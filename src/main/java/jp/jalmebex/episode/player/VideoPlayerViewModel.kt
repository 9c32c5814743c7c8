/*
 * Drives a single video player screen: it turns requests sent to dispatchAction into
 * authorization, media loading, history and session work, reacts to lifecycle events from
 * STRPlayBackController, and reports results as State through a StateFlow and one-shot Event
 * values through a SharedFlow. Actions are taken from the channel one at a time, and each action's
 * flows must finish before the next action is received. A controller must be attached through
 * addPlayerListener and media stored before prepareMedia can start playback. Session id, episode
 * meta, authorization and media live in SavedStateHandle, while playback flags, timers and beacon
 * tracking stay in memory and are cleared by resetPlayer.
 */
package jp.jalmebex.episode.player

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.jalmebex.android.DeviceService
import jp.jalmebex.beaconmanager.BeaconEvent
import jp.jalmebex.beaconmanager.BeaconManager
import jp.jalmebex.beaconmanager.DeliveryType
import jp.jalmebex.beaconmanager.EventBaseParam
import jp.jalmebex.beaconmanager.Percentage
import jp.jalmebex.chromecastmanager.ChromeCastManager
import jp.jalmebex.episode.NextEpisode
import jp.jalmebex.java.DateFormat
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.java.toDate
import jp.jalmebex.java.toPercentageOfPlaybackPosition
import jp.jalmebex.logtrackmanager.LogTrackManager
import jp.jalmebex.model.playback.PlayAuth
import jp.jalmebex.screenmanager.ScreenManager
import jp.jalmebex.tokenusecase.TokenUseCase
import jp.jalmebex.videoplayerusecase.VideoPlayerUseCase
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Besides processing actions, the class supplies the click, touch and seek bar listeners required
 * by PlayerControllerCallback and PlayerInformationCallback, so player controls route their input
 * back into this ViewModel.
 */
class VideoPlayerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    internal val useCase: VideoPlayerUseCase,
    private val tokenUseCase: TokenUseCase,
    private val beaconManager: BeaconManager,
    private val logTrackManager: LogTrackManager,
    internal val screenManager: ScreenManager,
    private val deviceService: DeviceService,
    internal val jsonConverter: JsonConverter
) : ViewModel(), PlayerControllerCallback, PlayerInformationCallback {

    companion object {
        private const val AUTH_RETRY_COUNT = 3
        private const val REAUTH_RETRY_COUNT = 10
        private const val AUTH_RETRY_INTERVAL = 2000L
        private const val REAUTH_RETRY_INTERVAL = 60000L
        /**
         * Step used by the backward and forward buttons, subtracted from or added to
         * currentMsPosition.
         */
        private const val PLAYER_SKIP_INTERVAL = 10000

        private const val PSID = "psid"
        private const val VIEWING_DEVICE_ID = "vdid"
        private const val PLAYBACK_SESSION_ID = "playback_session_id"

        /**
         * sendClosedCaption turns captions on only when the selected caption equals this label
         * exactly; any other value counts as off.
         */
        private const val SUBTITLE_JA = "日本語[cc]"

        /**
         * Keys for the SavedStateHandle-backed properties below; renaming one means a value saved
         * under the old key is no longer restored.
         */
        private const val SAVED_PLAYBACK_SESSION_ID = "playbackSessionId"
        private const val SAVED_PACKED_EPISODE_META = "packedEpisodeMeta"
        private const val SAVED_RATING_KEY = "ratingKey"
        private const val SAVED_PLAY_AUTH = "playAuth"
        private const val SAVED_MEDIA = "media"
        private const val SAVED_IS_OFFLINE_PLAY = "isOfflinePlay"
        /**
         * Bitrate that launchBitrateObserver treats as save mode: a change into or out of this
         * value emits UpdateSaveMode instead of a plain bitrate update.
         */
        private const val SAVE_MODE_MAX_BITRATE = 500 * 1000
    }

    /**
     * Ticks while playing to refresh the seek bar and check milestones; started on PLAY and when a
     * seek bar drag ends during playback, stopped on pause, error, completion and drag start.
     */
    private val playerTimer = PlayerTimer()
    /**
     * Started on READY with the authorization's validity end time; when it fires it dispatches
     * Action.ReAuth.
     */
    internal val reAuthTimer = ReAuthTimer()
    /**
     * Scope with its own Job on the IO dispatcher, used by closeSession so closing a session is
     * not cancelled together with viewModelScope.
     */
    private val sessionCloseScope = CoroutineScope(Job() + Dispatchers.IO)
    /**
     * Player duration captured on READY; getPlaybackPercentage computes against it, so it stays 0
     * until the first READY.
     */
    private var currentEpisodeDuration = 0

    internal var strPlayBackController: STRPlayBackController? = null
    /**
     * Last milestone reported; checkMilestoneEvent asks it through shouldSendTrack whether a
     * threshold still needs a track, and null allows any threshold.
     */
    private var sendMilestone: Percentage? = null
    /**
     * Cleared on the first PLAY event so the first-play bookkeeping and play log run only once per
     * ViewModel.
     */
    internal var isFirstPlay = true
    /**
     * Built with no replay and no buffer, so emit waits until current collectors have taken the
     * event, and an event emitted while nothing collects is dropped.
     */
    internal val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()
    internal val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()
    /**
     * Rendezvous channel: send suspends until the collector below receives, and because that
     * collector runs each action to completion before receiving the next, senders wait while a
     * slow action is running.
     */
    val dispatchAction = Channel<Action>()
    /**
     * Job of the single action collector, launched in viewModelScope and cancelled in onCleared.
     */
    private val _action = dispatchAction.receiveAsFlow()
        .onEach { action ->
            when (action) {
                is Action.Initialize -> {
                    // Any error in fetching the playback media goes to PlayStartErrorHandler; each
                    // emitted result is handed to MediaStartCollector together with the original
                    // action.
                    tokenUseCase.tokenProcessor(FetchPlaybackMedia(this, action))
                        .catch { PlayStartErrorHandler(this@VideoPlayerViewModel)(this, it) }
                        .collectLatest { MediaStartCollector(action, this)(it) }
                }
                is Action.Auth -> {
                    // Replaces the whole state with a fresh Loading State, dropping fields such as
                    // playbackState; if checkAvailable fails it replaces the state again with the
                    // error through sendError and the auth flow is not started.
                    _state.emit(State(result = Result.Loading))
                    if (checkAvailable(action.ratingKey)) {
                        // The retry predicate gets each failure with its attempt number and
                        // decides whether the auth flow is restarted; failures it declines reach
                        // PlaybackErrorHandler.
                        tokenUseCase.tokenProcessor { userId, token -> AuthFlowProvider(this, action)(userId, token) }
                            .retryWhen { cause, attempt -> MultipleViewingRetryPredicate()(this, cause, attempt) }
                            .catch { PlaybackErrorHandler(this@VideoPlayerViewModel)(this, it) }
                            .collectLatest { AuthResultHandler(this, action)(it) }
                    }
                }
                is Action.ReAuth -> {
                    // Renews authorization when reAuthTimer fires; VideoPlayerViewModelAuthRetry
                    // decides on retries and the final outcome goes to handleReAuthSuccess or
                    // handleReAuthError.
                    tokenUseCase.tokenProcessor { userId, token -> ReAuthProvider(this)(userId, token) }
                        .retryWhen { cause, attempt -> VideoPlayerViewModelAuthRetry()(this, cause, attempt) }
                        .catch { handleReAuthError(this@VideoPlayerViewModel, it) }
                        .collectLatest { handleReAuthSuccess(this, it) }
                }
                is Action.CheckSession -> {
                    // Collected only for its side effects; a failure is passed together with the
                    // action to handleCheckSessionError.
                    tokenUseCase.sessionProcessor(CheckSessionFlow(this))
                        .catch { handleCheckSessionError(this@VideoPlayerViewModel, action, it) }
                        .collect()
                }
                is Action.AddHistoryAndBookmark -> {
                    // 停止位置が0のときは履歴を追加しない
                    if (action.currentPosition == 0) {
                        // The completion event is still emitted, so whatever waits for it is
                        // released even though nothing is sent for position 0.
                        _event.emit(Event.CompletedAddHistory)
                        return@onEach
                    }

                    // Skipped silently unless processPlayAuth has stored both the episode meta and
                    // the authorization.
                    packedEpisodeMeta?.let { p ->
                        playAuth?.let { a ->
                            Timber.v("AddHistoryAndBookmark: call tokenProcessor")
                            tokenUseCase.tokenProcessor(true, AddHistoryAndBookmarkFlow(this, a, p, action))
                                .catch { AddHistoryErrorHandler(this@VideoPlayerViewModel)(this, it) }
                                .collectLatest { AddHistoryCompletion(this)(it) }
                        }
                    }
                }
                is Action.FinishPlaying -> {

                    // Same requirement as for history: without stored meta and authorization no
                    // finish request is sent.
                    packedEpisodeMeta?.let { p ->
                        playAuth?.let { a ->
                            Timber.v("FinishPlaying: call tokenProcessor")
                            tokenUseCase.tokenProcessor(true, FinishPlayingFlow(this, a, p, action))
                                .catch { FinishPlayingErrorHandler(this@VideoPlayerViewModel)(this, it) }
                                .collectLatest { FinishPlayingCompletion(this)(it) }
                        }
                    }
                    // 一時停止以外の場合はセッションを閉じる
                    if (!action.isPause) {
                        // Sits outside the let blocks, so the session is closed even when meta or
                        // authorization is missing; a pause leaves the session open for resuming.
                        closeSessionIfNeeded()
                    }
                }
                is Action.SaveResumePoint -> {
                    // The resume point is keyed by the episode metaId; with no episode meta
                    // nothing is saved.
                    packedEpisodeMeta?.let {
                        useCase.saveResumePoint(it.metaId, action.resumePoint).collect()
                    }
                }
                is Action.Seek -> {
                    strPlayBackController?.let {
                        // The seek bar is refreshed right after seeking instead of waiting for the
                        // next playerTimer tick.
                        it.seekTo(action.pos)
                        updateProgressSeekbar(it.currentMsPosition, it.msDuration)
                    }
                }
                is Action.PreparePlayer -> {
                    // Stored in SavedStateHandle so prepareMedia can read it later; the event
                    // carries the media and the background-play setting to the view.
                    media = action.media
                    _event.emit(Event.PlayerPrepared(action.media, useCase.isBackgroundPlay()))
                }
                is Action.StartDvrLivePlay -> {
                    // Live playback clears startPlayPosition so READY jumps to the live edge;
                    // otherwise playback restarts from openingEndPosition.
                    val resetState = state.value.copy(
                        result = Result.Success(action.isAutoPlay),
                        startPlayPosition = if (action.isLive) null else state.value.openingEndPosition
                    )
                    _state.emit(resetState)
                    // Rebuilds Media from the updated state and emits PlayerPrepared, which also
                    // makes the bitrate, speed and caption observers re-send their current values.
                    sendPlayerPrepared(action.isAutoPlay)
                }
                is Action.ReceivedCastMediaData -> {
                    // Switches the state into cast mode, taking pause, seek and start-over
                    // capabilities and skip ranges from the cast receiver's data.
                    _state.emit(
                        state.value.copy(
                            canPause = action.enablePause,
                            canSeek = action.enableSeek,
                            result = Result.SuccessForCast(action.castReceiverName),
                            skipPositions = if (action.videoSkips.isEmpty()) {
                                SkipPosition.None
                            } else {
                                // Each skip becomes a range in seconds, with a missing start or
                                // end read as 0.
                                val skipRanges = action.videoSkips.map {
                                    IntRange(
                                        it.startPositionSec ?: 0,
                                        it.endPositionSec ?: 0
                                    )
                                }
                                SkipPosition.Exist(skipRanges)
                            },
                            endingStartPosition = action.endingStartPosition,
                            canStartOver = action.enableStartOver,
                            isCast = true
                        )
                    )
                    // Cast media has no STRMedia; only the tile URL and capability flags are
                    // filled.
                    val media = Media(
                        tileUrl = action.tileUrl,
                        enableSeek = action.enableSeek,
                        enableRateChange = action.enableRateChange,
                        enableClosedCaption = action.enableClosedCaption
                    )
                    this@VideoPlayerViewModel.media = media
                    _event.emit(
                        Event.PlayerPrepared(
                            media,
                            useCase.isBackgroundPlay()
                        )
                    )
                    // Tells the view whether the live button applies to the cast stream.
                    _event.emit(Event.ShowLiveButton(action.isLiveStream))
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)

    /**
     * combine waits for one PlayerPrepared event and one bitrate value, then runs again on every
     * new value of either, so each prepare re-sends the current bitrate; mapLatest cancels a stale
     * run when a newer value arrives.
     */
    private fun launchBitrateObserver() {
        event.filter { it is Event.PlayerPrepared }
            .combine(useCase.getBitrateAsFlow()) { _, newValue -> newValue }
            .mapLatest {
                // maxBitrate 0 means nothing has been applied yet, so the first value is stored
                // and sent as is.
                if (state.value.maxBitrate != 0) {
                    // With SAVE_MODE_MAX_BITRATE 500000: going from 500000 to 2000000 emits
                    // UpdateSaveMode with the current playing flag, while 1000000 to 2000000, or
                    // an unchanged value, just sends UpdateBitrate.
                    if (state.value.maxBitrate != it && listOf(
                            state.value.maxBitrate,
                            it
                        ).contains(SAVE_MODE_MAX_BITRATE)
                    ) {
                        val isPlaying = strPlayBackController?.isPlaying ?: false
                        _event.emit(Event.UpdateSaveMode(isPlaying))
                    } else {
                        sendBitrate(it)
                    }
                    // Stored after the decision so the next comparison treats this value as the
                    // old one.
                    _state.emit(state.value.copy(maxBitrate = it))
                } else {
                    _state.emit(state.value.copy(maxBitrate = it))
                    sendBitrate(it)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun launchSpeedObserver() {
        event.filter { it is Event.PlayerPrepared }
            .combine(useCase.getPlaybackRateAsFlow()) { _, newValue -> newValue }
            .mapLatest {
                // Rate-change permission comes from the current playAuth; without it sendSpeed
                // forces normal speed.
                val canRateChange = playAuth?.isPlaybackRateChange ?: false
                sendSpeed(it, canRateChange)
            }
            .launchIn(viewModelScope)
    }

    private fun launchClosedCaptionObserver() {
        event.filter { it is Event.PlayerPrepared }
            .combine(useCase.getClosedCaptionAsFlow()) { _, newValue -> newValue }
            .mapLatest {
                sendClosedCaption(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The observers start in init, before any action is processed, because event has no replay and
     * a PlayerPrepared emitted before they subscribe would never reach them.
     */
    init {
        launchBitrateObserver()
        launchSpeedObserver()
        launchClosedCaptionObserver()
    }

    /**
     * SavedStateHandle
     */
    internal var playbackSessionId: String
        get() = savedStateHandle.get(SAVED_PLAYBACK_SESSION_ID) ?: ""
        set(value) = savedStateHandle.set(SAVED_PLAYBACK_SESSION_ID, value)

    /**
     * Written by processPlayAuth with the mediaId of the authorized media; the history, bookmark,
     * resume and base-parameter code skips its work or falls back to defaults when this is null.
     */
    internal var packedEpisodeMeta: PackedEpisodeMeta?
        get() = savedStateHandle.get(SAVED_PACKED_EPISODE_META)
        set(value) = savedStateHandle.set(SAVED_PACKED_EPISODE_META, value)

    /**
     * Passed back into Action.Auth by changedMultiView and reSendAuth so re-authorization uses the
     * same rating.
     */
    internal var ratingKey: String?
        get() = savedStateHandle.get(SAVED_RATING_KEY)
        set(value) = savedStateHandle.set(SAVED_RATING_KEY, value)

    /**
     * Authorization result; source of seek and rate-change permission, thumbnail tiles, validity
     * end time and beacon log parameters.
     */
    internal var playAuth: PlayAuth?
        get() = savedStateHandle.get(SAVED_PLAY_AUTH)
        set(value) = savedStateHandle.set(SAVED_PLAY_AUTH, value)

    /**
     * Last media handed to the view; prepareMedia returns early when it is null.
     */
    internal var media: Media?
        get() = savedStateHandle.get(SAVED_MEDIA)
        set(value) = savedStateHandle.set(SAVED_MEDIA, value)

    /**
     * Taken from the media in prepareMedia; when true, session checks, history on PLAY and server
     * session closing are skipped.
     */
    internal var isOfflinePlay: Boolean
        get() = savedStateHandle.get<Boolean>(SAVED_IS_OFFLINE_PLAY) ?: false
        set(value) {
            savedStateHandle[SAVED_IS_OFFLINE_PLAY] = value
        }

    /**
     * プレイヤーライフサイクル
     */
    fun onResume() {
        // プレイヤーを再生する
        state.value.playbackState?.let {
            (it as? State.PlaybackState.Paused)?.let { paused ->
                if (paused.byUser.not()) {
                    // Resumes only when the pause came from the app rather than the user and the
                    // player is not already playing; a pause the user chose stays paused.
                    strPlayBackController.let {
                        if (it?.isPlaying == false) {
                            it.play()
                        }
                    }
                }
            }
        }
    }

    fun onPause() {
        // バックグランド再生でなければ停止
        if (!useCase.isBackgroundPlay()) {
            // With background play enabled the player keeps running while the screen is in the
            // background.
            strPlayBackController?.pause()
        }
    }

    fun onWindowFocusChanged(hasFocus: Boolean) {
        val isPlaying = strPlayBackController?.isPlaying ?: false
        Timber.d(
            "onWindowFocusChanged hasFocus=%s, isPlaying=%s",
            hasFocus,
            isPlaying
        )
        // Losing focus while playing saves the position and history, or marks the video finished
        // when near its end, without pausing playback.
        if (!hasFocus && isPlaying) {
            saveCurrentState()
        }
    }

    fun onHeadsetDisconnected() {
        // Content that does not allow pausing keeps playing when the headset is unplugged.
        if (state.value.canPause) {
            strPlayBackController?.pause()
        }
    }

    fun onDestroyView(
        activity: Activity,
        client: PlayerJobServiceClient,
        nextEpisode: NextEpisode?
    ) {
        // terminateProcess runs first, while the controller still reports its position; release
        // follows, and closeSessionIfNeeded then reports Dispose and closes the session.
        terminateProcess(activity, client, nextEpisode)
        strPlayBackController?.release()
        closeSessionIfNeeded()
    }

    private fun closeSessionIfNeeded() {
        // Nothing is reported when the player never became available; offline playback still sends
        // the Dispose track but skips closing a server session.
        if (state.value.isPlayerAvailable) {
            sendTracker(BeaconEvent.Track.Dispose(createBaseParam()))
            if (!isOfflinePlay) {
                closeSession()
            }
        }
    }

    /**
     * Builds Media from the current state and playAuth, using the first thumbnail tile URL or null
     * when there is none, stores it and emits PlayerPrepared, followed by SubtitlePrepared when
     * the state has a caption file.
     */
    fun sendPlayerPrepared(isAutoPlay: Boolean) {
        viewModelScope.launch {
            val playerMedia = Media(
                state.value.strMedia,
                playAuth?.media?.thumbnailTileUrls?.getOrNull(0),
                playAuth?.isSeekEnabled ?: false,
                playAuth?.isPlaybackRateChange ?: false,
                state.value.enableClosedCaption,
                isAutoPlay
            )
            media = playerMedia
            _event.emit(
                Event.PlayerPrepared(
                    playerMedia,
                    useCase.isBackgroundPlay()
                )
            )
            // 字幕
            state.value.captionFile?.let {
                _event.emit(Event.SubtitlePrepared(it))
            }
        }
    }

    /**
     * Queues resume, bookmark and history work on PlayerJobServiceClient so it can run after the
     * view is gone; it acts only when background play is on and the state is Playing.
     */
    private fun terminateProcess(
        activity: Activity,
        playerJobServiceClient: PlayerJobServiceClient,
        nextEpisode: NextEpisode?
    ) {
        // バックグラウンド再生が有効でない場合は早期return
        if (!useCase.isBackgroundPlay()) return
        // 再生中でない場合はreturn
        if (state.value.playbackState !is State.PlaybackState.Playing) return

        strPlayBackController?.let { player ->
            val isPlayEnd = checkPlayEnd(player)
            // The end check is done once above so that resume, bookmark and history work agree on
            // whether the episode ended.
            packedEpisodeMeta?.let { episodeMeta ->
                playerJobServiceClient.enqueue(
                    activity,
                    PlayerWork.SaveResumeWork(
                        episodeMeta.metaId,
                        player.currentMsPosition.toInt()
                    )
                )

                // When the episode counts as ended the bookmark moves to the next episode at
                // position 0, and no bookmark is queued if there is no next episode.
                if (isPlayEnd) {
                    nextEpisode?.let { e ->
                        playerJobServiceClient.enqueue(
                            activity,
                            PlayerWork.AddBookmarkWork(
                                e.id,
                                e.titleMetaId,
                                e.parentMetaId,
                                0
                            )
                        )
                    }
                } else {
                    playerJobServiceClient.enqueue(
                        activity,
                        PlayerWork.AddBookmarkWork(
                            episodeMeta.metaId,
                            episodeMeta.titleMetaId,
                            episodeMeta.parentMetaId,
                            player.currentPosition
                        )
                    )
                }

                // The log parameters get the current playbackSessionId before vdid and psid are
                // read from them; a missing key passes null into the work.
                playAuth?.let { playAuth ->
                    val saveParams = updatePlaybackSessionId(
                        playAuth.logParamsString,
                        playbackSessionId
                    )
                    playerJobServiceClient.enqueue(
                        activity,
                        PlayerWork.AddHistoryWork(
                            episodeMeta.metaId,
                            episodeMeta.leadSeasonId,
                            player.currentPosition,
                            saveParams[VIEWING_DEVICE_ID],
                            saveParams[PSID],
                            isPlayEnd
                        )
                    )
                }
            }
        }
    }

    internal suspend fun sendError(error: Result.Error) {
        // resetPlayer runs first, and the error state replaces everything it left, including
        // playbackState.
        resetPlayer()
        _state.emit(State(result = error))
    }

    /**
     * Pauses and stops the timers only when a controller exists; isRelease also emits Release,
     * saves state through pauseProcess and releases the controller, then leaves a fresh State
     * holding only isSaveModeChanged, whereas without release playbackState is kept.
     */
    suspend fun resetPlayer(isRelease: Boolean = false, isSaveModeChanged: Boolean = false) {
        strPlayBackController?.let { playBackController ->
            playBackController.pause()
            closeSessionIfNeeded()
            playerTimer.stop()
            reAuthTimer.stop()
            beaconManager.stopBeaconTimer()
            if (isRelease) {
                _event.emit(Event.Release)
                // pauseProcess runs before release because it reads the controller's position and
                // skips its work once the controller reports released.
                pauseProcess(false)
                playBackController.release()
            }
        }
        if (isRelease) {
            _state.emit(State(isSaveModeChanged = isSaveModeChanged))
        } else {
            _state.emit(
                State(
                    playbackState = state.value.playbackState,
                    isSaveModeChanged = isSaveModeChanged
                )
            )
        }
    }

    private fun closeSession() {
        // Runs in sessionCloseScope, so the close request continues after the ViewModel is
        // cleared; failures are only logged.
        sessionCloseScope.launch {
            tokenUseCase.sessionProcessor(SessionCloser(this@VideoPlayerViewModel))
                .catch { logSessionCloseError(it) }
                .collect()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the action collector so no further dispatchAction messages are processed.
        _action.cancel()
    }

    /**
     * プレイヤーリスナー初期処理
     */
    fun addPlayerListener(controller: STRPlayBackController) {
        // Set on the playback params before any media is prepared on this controller.
        controller.currentPlaybackParams.isForceLicenseUrl(false)
        // Lifecycle events are handled one after another in viewModelScope; an exception from the
        // event flow is logged and ends the handling.
        controller.addLifecycleEventAsFlow()
            .catch { Timber.e(it) }
            .onEach { event ->
                when (event) {
                    LifecycleEvent.READY -> {
                        Timber.d("READY")
                        updateProgressSeekbar(controller.currentMsPosition, controller.msDuration)
                        sendTracker(BeaconEvent.Track.FirstPlay(createBaseParam()))
                        // A live stream with no requested start position jumps to the live edge
                        // once ready.
                        if (controller.isLive && state.value.startPlayPosition == null) {
                            Timber.d("seek to edge position in live stream.")
                            controller.seekToDefaultPosition()
                        }
                        playAuth?.let {
                            // The timer target is playbackValidityEndAt parsed with the
                            // YYYYMMDDHHMMSS pattern; on expiry it dispatches Action.ReAuth.
                            reAuthTimer.start(it.playbackValidityEndAt?.toDate(DateFormat.YYYYMMDDHHMMSS)) {
                                viewModelScope.launch { dispatchAction.send(Action.ReAuth) }
                            }
                        }
                        packedEpisodeMeta?.let {
                            viewModelScope.launch { useCase.saveLatestEpisode(it) }
                        }
                        // Saved for getPlaybackPercentage.
                        currentEpisodeDuration = controller.duration
                        viewModelScope.launch { _event.emit(Event.ShowLiveButton(controller.isLive)) }
                        viewModelScope.launch { PlayableWidevineUpdater(this@VideoPlayerViewModel)() }
                    }
                    LifecycleEvent.PLAY -> {
                        Timber.d("PLAY")
                        // The flag is cleared before the work so the first-play steps cannot run
                        // again on a later PLAY.
                        if (isFirstPlay) {
                            isFirstPlay = false
                            packedEpisodeMeta?.let { metaData ->
                                VideoPlayerViewModelFirstPlayed(this@VideoPlayerViewModel, metaData)()
                                // collectLatest suspends this lifecycle handler until the user-id
                                // flow completes, so the rest of this PLAY event waits for the
                                // play log.
                                tokenUseCase.tokenProcessor { userId, _ -> flowOf(userId) }
                                    .collectLatest {
                                        PlayEventLogger(this@VideoPlayerViewModel, metaData)(it)
                                    }
                            }
                        }
                        if (!isOfflinePlay) {
                            viewModelScope.launch { sendCheckSession() }
                        }
                        viewModelScope.launch { PlaybackStartEmitter(this@VideoPlayerViewModel)() }
                        if (!isOfflinePlay) {
                            // History is sent with the position at play start; a position of 0 is
                            // dropped by the AddHistoryAndBookmark handler.
                            val position = strPlayBackController?.currentPosition?.toLong() ?: 0L
                            viewModelScope.launch {
                                dispatchAction.send(Action.AddHistoryAndBookmark(position.toInt()))
                            }
                        }
                        startPlayerTimer()
                        sendTracker(BeaconEvent.Track.Play(createBaseParam()))
                        beaconManager.startBeaconTimer(BeaconEventFactory(this@VideoPlayerViewModel))
                    }
                    LifecycleEvent.PAUSE -> {
                        Timber.d("PAUSE")
                        // Only a pause from the Playing state is processed, so a PAUSE arriving in
                        // any other state does not save or report again.
                        if (state.value.playbackState is State.PlaybackState.Playing) {
                            // requestPauseByUser is read and then cleared, so the flag set by the
                            // play button applies to this one pause only.
                            val isByUser = state.value.requestPauseByUser
                            _state.emit(
                                state.value.copy(
                                    requestPauseByUser = false
                                )
                            )
                            pauseProcess(isByUser)
                        }
                    }
                    LifecycleEvent.ERROR,
                    LifecycleEvent.DRM_ERROR,
                    LifecycleEvent.SOURCE_ERROR,
                    LifecycleEvent.DRM_UNSUPPORTED_ERROR -> {
                        Timber.d("ERROR : $event")
                        // Logs the failure, stops ticking and re-auth, reports the error beacon
                        // and then resets the player into PlayerSettingFailed.
                        sendFirebaseDebugErrorLog(event)
                        stopPlayerTimer()
                        reAuthTimer.stop()
                        sendTracker(BeaconEvent.Track.Error(createBaseParam()))
                        viewModelScope.launch { sendError(Result.Error.PlayerSettingFailed) }
                    }
                    LifecycleEvent.ALL_COMPLETE -> {
                        Timber.d("CONTENT_COMPLETE")
                        // The end of playback offers the next screen (and continuous play) through PlayEnd.
                        viewModelScope.launch { VideoPlayerViewModelPlayEnd(this@VideoPlayerViewModel)() }
                        stopPlayerTimer()
                        // Resume point 0 so a later open starts the episode from the beginning.
                        saveResumePoint(0)
                        sendTracker(BeaconEvent.Track.Ended(createBaseParam()))
                        reAuthTimer.stop()
                        beaconManager.stopBeaconTimer()
                    }
                    LifecycleEvent.TIMELINE_UPDATE -> {
                        state.value.startPlayPosition?.let {
                            // Example: a start position of 3600 s is 3600000 ms; against a live
                            // window of 1800000 ms it is cleared and the player jumps to the live
                            // edge.
                            if (controller.isLive && TimeUnit.SECONDS.toMillis(it) > controller.msDuration) {
                                _state.emit(state.value.copy(startPlayPosition = null))
                                controller.seekToDefaultPosition()
                            }
                        }
                    }
                    else -> {
                        Timber.d("other event : $event")
                    }
                }
            }
            .launchIn(viewModelScope)
        // Stored after the listener is attached; until then prepareMedia fails with
        // PlayerSettingFailed.
        strPlayBackController = controller
        viewModelScope.launch {
            _event.emit(Event.CompletedControllerSetup)
        }
    }

    private fun sendFirebaseDebugErrorLog(lifecycleEvent: LifecycleEvent) {
        viewModelScope.launch {
            // The user flow from tokenProcessor is combined with the failing lifecycle event in
            // recordDebugErrorLog.
            tokenUseCase.tokenProcessor(debugErrorLogUserFlow)
                .collectLatest {
                    recordDebugErrorLog(it, lifecycleEvent)
                }
        }
    }

    private fun saveCurrentState() {
        Timber.d("saveCurrentState")
        val player = strPlayBackController ?: return
        if (player.isReleased()) return
        val currentPosition = player.currentPosition
        // Near the end, the resume point is reset to 0 and the view gets FinishedVideo with the
        // continuous-play setting and whether the offline copy should be offered for deletion.
        if (checkPlayEnd(player)) {
            // 再生終了とみなせるときは再生位置を0秒にする
            saveResumePoint(0)
            viewModelScope.launch {
                val isContinuous = useCase.isContinuous()
                val showDeleteDialog = checkDeleteVideoWatched()
                _event.emit(
                    Event.FinishedVideo(
                        isContinuous,
                        false,
                        showDeleteDialog,
                        true
                    )
                )
            }
        } else {
            // 終了時点の再生位置を保存する
            saveResumePoint(player.currentMsPosition.toInt())
            // The resume point uses currentMsPosition while history uses currentPosition captured
            // above, the same split as in terminateProcess.
            viewModelScope.launch {
                dispatchAction.send(Action.AddHistoryAndBookmark(currentPosition))
            }
        }
    }

    private fun pauseProcess(byUser: Boolean) {
        Timber.d("pauseProcess: byUser=%s", byUser)
        // saveCurrentState runs before the release check below because it has its own controller
        // guards.
        saveCurrentState()
        val playerNotNull = strPlayBackController ?: return
        if (playerNotNull.isReleased()) return
        viewModelScope.launch {
            // Paused(byUser) is what onResume reads to decide whether to resume automatically.
            _state.emit(state.value.copy(playbackState = State.PlaybackState.Paused(byUser)))
            _event.emit(Event.ShowController(false))
            _event.emit(Event.FinishAudioFocus)
            _event.emit(Event.StopTrackVideoBeacon)
        }
        stopPlayerTimer()
        sendTracker(BeaconEvent.Track.Pause(createBaseParam()))
        beaconManager.stopBeaconTimer()
    }

    internal suspend fun checkDeleteVideoWatched(): Boolean {
        return if (isOfflinePlay) {
            // Auto-delete of watched videos applies only to offline playback.
            useCase.isAutoDeleteWatched()
        } else false
    }

    private fun checkPlayEnd(player: STRPlayBackController): Boolean {
        // While save mode has just changed the position is never treated as the end, so resume and
        // history keep the real position.
        if (state.value.isSaveModeChanged) return false // セーブモードが切り替わった場合は終了扱いにしない
        return if (player.isLive) {
            false
        } else {
            // Ended when under 60 units remain or 95% is reached, in the units of duration and
            // currentPosition; e.g. duration 2000 and position 1900 gives 1900 ≥ 1900, ended,
            // while position 1800 leaves 200 and is below 1900, not ended.
            val duration = player.duration
            val currentPosition = player.currentPosition
            (duration - currentPosition < 60 || (duration * 0.95) <= currentPosition)
        }
    }

    fun changedMultiView(mediaId: Int) {
        val metaData = packedEpisodeMeta ?: return
        // Re-authorizes when the stored meta has no mediaId or a different one, with the new
        // mediaId copied into the meta; choosing the current mediaId does nothing.
        if (metaData.mediaId == null || metaData.mediaId != mediaId) {
            viewModelScope.launch {
                dispatchAction.send(
                    Action.Auth(
                        ratingKey,
                        metaData.copy(mediaId = mediaId),
                        true,
                        PlayStartType.RESUME,
                        true,
                        -1L
                    )
                )
            }
        }
    }

    /**
     * Timer
     */
    private fun startPlayerTimer() {
        // Each tick refreshes the seek bar and checks milestones using the controller present at
        // that moment.
        playerTimer.start {
            strPlayBackController?.let {
                updateProgressSeekbar(it.currentMsPosition, it.msDuration)
                checkMilestoneEvent(it.currentMsPosition)
            }
        }
    }

    private fun updateProgressSeekbar(currentMsPosition: Long, msDuration: Long) {
        viewModelScope.launch {
            _event.emit(
                Event.UpdateProgressSeekbar(
                    currentMsPosition,
                    msDuration
                )
            )
        }
    }

    private fun stopPlayerTimer() {
        playerTimer.stop()
    }

    private fun checkMilestoneEvent(current: Long) {
        val player = strPlayBackController ?: return
        val total = player.msDuration.toDouble()
        // Example: msDuration 100000 gives thresholds 25000, 50000 and 75000; at 60000 with
        // nothing sent yet, HALF is reported.
        val quarter = (total * 0.25).toLong()
        val half = (total * 0.5).toLong()
        val threeQuarters = (total * 0.75).toLong()

        // 送信済みのマイルストーンに該当しない場合は、より小さいマイルストーンを確認する
        if (current > threeQuarters && sendMilestone?.shouldSendTrack(Percentage.THREE_QUARTERS) != false) {
            // Thresholds are tested from highest down and the first match returns, so a jump past
            // several thresholds reports only the highest one crossed.
            sendMilestoneTrack(Percentage.THREE_QUARTERS)
            sendMilestone = Percentage.THREE_QUARTERS
            return
        }
        if (current > half && sendMilestone?.shouldSendTrack(Percentage.HALF) != false) {
            sendMilestoneTrack(Percentage.HALF)
            sendMilestone = Percentage.HALF
            return
        }
        if (current > quarter && sendMilestone?.shouldSendTrack(Percentage.QUARTER) != false) {
            sendMilestoneTrack(Percentage.QUARTER)
            sendMilestone = Percentage.QUARTER
        }
    }

    private fun saveResumePoint(position: Int) {
        viewModelScope.launch {
            // Routed through the channel so the save is ordered with other actions instead of
            // running in parallel.
            dispatchAction.send(Action.SaveResumePoint(position))
        }
    }

    private fun sendMilestoneTrack(percentage: Percentage) {
        Timber.d("sendMilestoneTrack : $percentage")
        sendTracker(BeaconEvent.Track.Milestone(percentage, createBaseParam()))
    }

    /**
     * ViewModel内イベント
     */

    // ビットレート更新
    private suspend fun sendBitrate(maxBitrate: Int) {
        _event.emit(Event.UpdateBitrate(maxBitrate))
    }

    // スピード更新
    private suspend fun sendSpeed(speed: Float, canRateChange: Boolean) {
        // Without permission the view always gets speed 1 regardless of the stored setting.
        val newSpeed = if (canRateChange) speed else 1F
        _event.emit(Event.UpdateSpeed(newSpeed))
    }

    // 字幕の表示非表示切り替え
    private suspend fun sendClosedCaption(closedCaption: String) {
        // The view's caption flag follows the selection even when the content has no captions.
        val isCaptionEnabled = closedCaption == SUBTITLE_JA
        _event.emit(Event.UpdateClosedCaptionEnabled(isCaptionEnabled))
        // The subtitle-change beacon is sent only for content whose state enables closed captions.
        if (state.value.enableClosedCaption) {
            val setting = if (isCaptionEnabled) "ja" else "none"
            sendTracker(BeaconEvent.Track.ChangeSubtitle(createBaseParam(), setting))
        }
    }

    /**
     * 再生準備
     */
    fun prepareMedia() {
        val data = media ?: return
        val mediaData: STRMedia = data.mediaData ?: return

        // 動画が見つからない場合エラー処理
        if (mediaData.sources.isEmpty()) {
            // Media with no sources ends in VideoNotFound before any controller work.
            viewModelScope.launch { sendError(Result.Error.VideoNotFound) }
            return
        }

        strPlayBackController ?: run {
            viewModelScope.launch { sendError(Result.Error.PlayerSettingFailed) }
            return
        }

        // The offline flag comes from the media itself; local tracking uses metaId 0 when no
        // episode meta is stored.
        isOfflinePlay = mediaData.isOfflinePlay
        // ローカルで再生する場合はログを送信する
        if (isOfflinePlay) logTrackManager.startLocalTracking(packedEpisodeMeta?.metaId ?: 0)

        strPlayBackController?.let {
            val autoPlay = media?.isAutoPlay ?: false
            it.currentPlaybackParams.autoPlay(autoPlay)
            state.value.startPlayPosition.let { position ->
                if (position != null) {
                    // startPlayPosition is in seconds and converted, e.g. 90 becomes 90000 ms;
                    // with null the player keeps its own start.
                    it.currentPlaybackParams.startPositionMs(TimeUnit.SECONDS.toMillis(position))
                }
            }
            it.setMedia(mediaData)
            // setMedia must come before prepare, and the params above must be set before both for
            // them to apply to this media.
            it.prepare()
        }
    }

    private suspend fun checkAvailable(ratingKey: String?): Boolean {
        // Roaming is checked before parental control; each failure puts the error into the state
        // and returns false, which stops the Auth action.
        if (deviceService.isRoaming) {
            sendError(Result.Error.Roaming)
            return false
        } else if (isCheckParentalControl(
                ratingKey,
                ParentalControl.valueOf(useCase.getParentalControl())
            )
        ) {
            sendError(Result.Error.ParentalControl)
            return false
        } else return true
    }

    private fun isCheckParentalControl(
        ratingKey: String?,
        parentalControl: ParentalControl
    ): Boolean {
        // Returns true, meaning blocked, when the content rating lists the user's current
        // parental-control setting among its targets.
        val contentRating = ContentRating.valueOf(ratingKey)
        return contentRating.targets.contains(parentalControl)
    }

    internal suspend fun processPlayAuth(
        playAuth: PlayAuth,
        packedEpisodeMeta: PackedEpisodeMeta,
        ratingKey: String?,
        playStartType: PlayStartType,
        isAutoPlay: Boolean,
        resumeTime: Long
    ) {
        Timber.d(playAuth.toString())
        // Unsupported authorizations end in NotSupport; a supported one without media stores
        // nothing and dispatches nothing.
        if (playAuth.isSupported) {
            // A missing session id is stored as an empty string, and the meta is stored with the
            // mediaId of the authorized media.
            playAuth.media?.let { playbackMedia ->
                playbackSessionId = playAuth.playbackSessionId ?: ""
                // The stored meta gets the new mediaId, while Action.Initialize carries the metaId
                // from the meta as received.
                this.packedEpisodeMeta = packedEpisodeMeta.copy(mediaId = playbackMedia.mediaId)
                this.playAuth = playAuth
                this.ratingKey = ratingKey
                // Sent from a new coroutine, so the caller does not suspend until the action
                // collector is free to receive.
                viewModelScope.launch {
                    dispatchAction.send(
                        Action.Initialize(
                            packedEpisodeMeta.metaId,
                            playStartType,
                            isAutoPlay,
                            resumeTime
                        )
                    )
                }
            }
        } else {
            sendError(Result.Error.NotSupport)
        }
    }

    /**
     * Track
     */
    private fun sendTracker(track: BeaconEvent.Track) {
        beaconManager.sendTrack(track)
    }

    fun sendFullScreenTracker(isFullScreen: Boolean) {
        beaconManager.sendTrack(
            if (isFullScreen) BeaconEvent.Track.FullScreen(createBaseParam()) else BeaconEvent.Track.ExitFullScreen(
                createBaseParam()
            )
        )
    }

    fun reSendAuth(
        isAddedPlaybackSessionId: Boolean,
        isAutoPlay: Boolean
    ) {
        // With no stored meta there is nothing to re-authorize; otherwise the session id is
        // cleared unless the caller asks to keep it.
        val metaData = packedEpisodeMeta ?: return
        viewModelScope.launch {
            if (!isAddedPlaybackSessionId) {
                playbackSessionId = ""
            }
            dispatchAction.send(
                Action.Auth(
                    ratingKey,
                    metaData,
                    true,
                    PlayStartType.RESUME,
                    isAutoPlay,
                    -1L
                )
            )
        }
    }

    /**
     * BaseParam
     */
    internal fun createBaseParam(): EventBaseParam {
        // Defaults when nothing is loaded: position 0, DeliveryType.INVALID and an empty log
        // parameter map.
        val currentMsec = strPlayBackController?.currentPosition ?: 0
        val displaySize = deviceService.displaySizeString()
        val deliveryType = packedEpisodeMeta?.deliveryType ?: DeliveryType.INVALID
        val isFullScreen = screenManager.isFullScreen()
        val logParamsString = playAuth?.logParamsString ?: mapOf()
        return EventBaseParam(
            currentMsec,
            displaySize,
            deliveryType,
            isFullScreen,
            logParamsString
        )
    }

    internal fun updatePlaybackSessionId(
        logParamsString: Map<String, String>,
        playbackSessionId: String
    ): Map<String, String> {
        // Works on a copy and only replaces an existing key: {playback_session_id=a, psid=x} with
        // b gives {playback_session_id=b, psid=x}, while a map without the key comes back
        // unchanged.
        val params = logParamsString.toMutableMap()
        if (params.containsKey(PLAYBACK_SESSION_ID)) {
            params[PLAYBACK_SESSION_ID] = playbackSessionId
        }
        return params
    }

    /**
     * UI Listener Proxy
     */

    // プレイヤー 再生ボタン
    override val clickPlayButtonListener =
        View.OnClickListener {
            // The user-pause flag is set before pause so the PAUSE handler records Paused(byUser =
            // true) and onResume does not resume.
            viewModelScope.launch {
                strPlayBackController?.let { player ->
                    if (player.isPlaying) {
                        _state.emit(state.value.copy(requestPauseByUser = true))
                        player.pause()
                    } else {
                        player.play()
                    }
                }
            }
        }

    // プレイヤー 10秒巻き戻し
    override val clickBackwardButtonListener =
        View.OnClickListener {
            // Clamped at 0: from 4000 ms the target is max(0, -6000) = 0.
            strPlayBackController?.let { player ->
                player.seekTo(
                    max(
                        0L,
                        player.currentMsPosition - PLAYER_SKIP_INTERVAL
                    )
                )
                updateProgressSeekbar(player.currentMsPosition, player.msDuration)
                sendTracker(BeaconEvent.Track.SkipBack(createBaseParam()))
                viewModelScope.launch { _event.emit(Event.ShowController(true)) }
            }
        }

    // プレイヤー 10秒進める
    override val clickForwardButtonListener =
        View.OnClickListener {
            // Clamped at the duration: from 95000 ms of 100000 ms the target is min(105000,
            // 100000) = 100000.
            strPlayBackController?.let { player ->
                player.seekTo(
                    min(
                        player.currentMsPosition + PLAYER_SKIP_INTERVAL,
                        player.msDuration
                    )
                )
                updateProgressSeekbar(player.currentMsPosition, player.msDuration)
                sendTracker(BeaconEvent.Track.SkipForward(createBaseParam()))
                viewModelScope.launch { _event.emit(Event.ShowController(true)) }
            }
        }

    // プレイヤー リプレイ
    override val clickReplayButtonListener =
        View.OnClickListener {
            viewModelScope.launch {
                strPlayBackController?.let { player ->
                    player.seekTo(0L)
                    player.play()
                }
            }
        }

    // プレイヤー 画面タップ
    override val touchScreenListener =
        View.OnClickListener {
            // Taps are ignored until the player is available.
            if (state.value.isPlayerAvailable) {
                viewModelScope.launch { emitTouchScreen() }
            }
        }

    fun playerPlay() {
        strPlayBackController?.play()
    }

    fun playerPause() {
        strPlayBackController?.pause()
    }

    // プレイヤー フルスクリーン
    override val clickFullScreenListener =
        View.OnClickListener {
            viewModelScope.launch { _event.emit(Event.ShowController(false)) }

            // Full screen maps to the landscape value and leads to requestPortraitOrientation;
            // otherwise FullScreenLandscapeSetter switches to landscape.
            val orientation = if (screenManager.isFullScreen()) Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                viewModelScope.launch { FullScreenLandscapeSetter(this@VideoPlayerViewModel)() }
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                viewModelScope.launch { requestPortraitOrientation() }
            }
        }

    // プレイヤー 設定ボタン
    override val clickSettingListener =
        View.OnClickListener {
            viewModelScope.launch {
                _event.emit(Event.ShowController(false))
                emitOpenPlayerSetting()
            }
        }

    // プレイヤー Liveボタン
    override val clickLiveListener =
        View.OnClickListener {
            // Only content that allows start-over reacts; when casting, the DVR live play action
            // restarts cast playback, otherwise the local player jumps to the live edge.
            if (state.value.canStartOver) {
                if (state.value.isCast) {
                    viewModelScope.launch {
                        dispatchAction.send(Action.StartDvrLivePlay(true, true))
                        notifyLiveClicked()
                    }
                } else {
                    strPlayBackController?.seekToDefaultPosition()
                }
            }
        }

    // プレイヤー シークバー変更
    override val seekBarChangeListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                Timber.d("onProgressChange: $progress, fromUser: $fromUser")
                // Dragging only updates the displayed position; the actual seek happens when the
                // drag ends.
                if (fromUser) {
                    strPlayBackController?.let { player ->
                        viewModelScope.launch {
                            _event.emit(Event.UpdateProgressSeekbar(progress.toLong(), player.msDuration))
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar?) {
                Timber.d("onStartTrackingTouch")
                sendTracker(BeaconEvent.Track.SeekStart(createBaseParam()))
                // The timer is stopped so its ticks do not move the seek bar while the user drags
                // it.
                stopPlayerTimer()
                viewModelScope.launch { _event.emit(Event.ShowSeekThumbnailView) }
            }

            override fun onStopTrackingTouch(seek: SeekBar?) {
                val progress = seek?.progress
                Timber.d("onStopTrackingTouch: $progress")
                progress?.let {
                    // Seeks to the seek bar's progress value as is and hides the thumbnail
                    // preview.
                    strPlayBackController?.seekTo(it)
                    sendTracker(BeaconEvent.Track.SeekEnd(createBaseParam()))
                    viewModelScope.launch { _event.emit(Event.HideSeekThumbnailView) }
                }
                // The timer restarts only while playing, so a drag during pause leaves it stopped.
                if (state.value.playbackState is State.PlaybackState.Playing) {
                    startPlayerTimer()
                }
            }
        }

    fun handleChromeCastSeekBarEvent(event: ChromeCastManager.SeekBarEvent) {
        when (event) {
            is ChromeCastManager.SeekBarEvent.ProgressChanged -> {
                if (event.fromUser) {
                    viewModelScope.launch {
                        // Only user drags on the cast seek bar update the displayed position.
                        _event.emit(Event.UpdateProgressSeekbar(event.progress, event.duration))
                    }
                }
            }
            is ChromeCastManager.SeekBarEvent.TrackingTouchStarted -> {
                // isSeeking in the state marks that a cast seek bar drag is in progress until
                // TrackingTouchStopped clears it.
                viewModelScope.launch {
                    _state.emit(
                        state.value.copy(
                            isSeeking = true
                        )
                    )
                    _event.emit(Event.ShowSeekThumbnailView)
                }
            }
            is ChromeCastManager.SeekBarEvent.TrackingTouchStopped -> {
                viewModelScope.launch {
                    _state.emit(
                        state.value.copy(
                            isSeeking = false
                        )
                    )
                    _event.emit(Event.HideSeekThumbnailView)
                }
            }
        }
    }

    /**
     * 再生位置
     */
    fun getPlaybackPosition(): Int? {
        return strPlayBackController?.contentPosition
    }

    fun getPlaybackPercentage(): Int? {
        return getPlaybackPosition()?.let {
            // The percentage is computed against currentEpisodeDuration, so before READY it is
            // based on a duration of 0.
            it.toPercentageOfPlaybackPosition(it, currentEpisodeDuration)
        }
    }

    fun getPlaybackProgress(): Int? {
        // Rounded down to a multiple of 60: 125 becomes 125 - 5 = 120.
        return getPlaybackPosition()?.let {
            // 切り捨て
            it - (it % 60)
        }
    }
}
