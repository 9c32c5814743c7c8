package jp.jalmebex.episode

import android.content.pm.ActivityInfo
import android.view.View
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.episode.player.Action
import jp.jalmebex.episode.player.CustomSubtitleController
import jp.jalmebex.episode.player.Event
import jp.jalmebex.episode.player.SettingMediaData
import jp.jalmebex.episode.player.SkipNextButton
import jp.jalmebex.episode.player.SkipPositionButton
import jp.jalmebex.episode.player.VideoPlayerServiceClient
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumEventTimer
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumState
import jp.jalmebex.videodownloadmanager.AppEventReceiver
import kotlinx.coroutines.launch

/**
 * Episode playback screen; handlePlayerEvent routes each player Event to the views, analytics, the
 * download client and the background video service.
 */
@AndroidEntryPoint
class EpisodeFragment :
    BaseFragment(), EpisodeToolbarCallback, EpisodeNextCallback,
    SkipPositionButton.OnClickListener, SkipNextButton.OnClickListener {

    ///region properties

    @Inject
    lateinit var episodeRouter: EpisodeRouter

    @Inject
    lateinit var videoPlayerServiceClient: VideoPlayerServiceClient

    /**
     * One timer is owned by the fragment and shared by the start and stop beacon events.
     */
    private val videoBeaconTimer = LeanplumEventTimer()

    /**
     * This stays null until SubtitlePrepared, and every use goes through ?., so subtitle calls
     * made before then are dropped.
     */
    private var subtitleController: CustomSubtitleController? = null

    ///endregion

    private fun handlePlayerEvent(event: Event) {
        when (event) {
            is Event.OpenPlayerSetting -> {
                leanplumManager.trackEvent(LeanplumEvent.SETTING_PLAYBACK_QUALITY_OPENED)
                episodeRouter.openPlayerSettingDialog(
                    event.enabledPlaybackRate,
                    event.enabledClosedCaption,
                    event.enabledRendition,
                )
            }
            is Event.UpdateProgressSeekbar -> {
                binding.current = event.progress
                binding.duration = event.duration
                updateThumbnailView(
                    binding.episodeVideoplayerInfoLayout.seekBar,
                    event.progress / event.duration.toFloat(),
                )

                subtitleController?.onProgress(event.progress)
            }
            Event.ShowSeekThumbnailView -> {
                showThumbnailView(binding.episodeVideoplayerInfoLayout.seekBar)
            }
            Event.HideSeekThumbnailView -> {
                hideThumbnailView()
            }
            is Event.FirstPlayedVideo -> {
                // Only offline plays are reported to the download client.
                if (event.isOfflinePlay) {
                    downloadServiceClient.onReceive(AppEventReceiver.Event.FirstPlayedOffline(event.metaId))
                }
            }
            is Event.FinishedVideo -> {
                // The send is launched on the view lifecycle scope, so it is cancelled with the
                // view, and the next screen and the deletion below do not wait for it.
                viewLifecycleOwner.lifecycleScope.launch {

                    playerViewModel.dispatchAction.send(
                        Action.FinishPlaying(viewModel.state.value.nextEpisode, event.isPause),
                    )
                }
                if (event.isShowNextScreen) {
                    // The next screen uses the state snapshot at the moment of the event, not the
                    // one the launched send above may see later.
                    val state = viewModel.state.value
                    val parentMetaId = state.content?.parentMetaId
                    val nextParentMetaId = state.nextEpisode?.parentMetaId
                    // True only when both series are known and the next episode belongs to another one
                    val isFinal = parentMetaId != null && nextParentMetaId != null && parentMetaId != nextParentMetaId
                    showNextVideoScreen(
                        event.isContinuous,
                        viewModel.state.value.nextEpisode?.id,
                        isFinal,
                    )
                }
                if (event.isDeleteVideo) {
                    // Nothing is removed when the state has no metaId.
                    viewModel.state.value.metaId?.toInt()?.let { metaId ->
                        downloadServiceClient.remove(
                            listOf(
                                metaId,
                            ),
                        )
                    }
                }
            }
            Event.RequestOrientationPortrait -> {
                screenManager.sendOrientationRequestIfPortrait()
            }
            Event.RequestOrientationLandscape -> {
                screenManager.sendOrientationRequest(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            }
            Event.RequestOrientationUnspecified -> {
                screenManager.sendOrientationRequest(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            }
            is Event.PlayerPrepared -> {
                // The player is marked playable before the mediaData check, so this happens even
                // when the service is not bound.
                updatePlayable(true)
                // Tile images for the seek thumbnail are loaded only when seeking is enabled.
                if (event.media.enableSeek) {
                    loadTileImage(event.media.tileUrl)
                }
                // This returns from the whole handler, so without mediaData the service is never
                // bound, while updatePlayable and the tile load above have already run.
                event.media.mediaData ?: return
                val state = viewModel.state.value
                // Missing titles and thumbnails are passed as empty strings, and the last flag is
                // true only when a next episode exists.
                videoPlayerServiceClient.bind(
                    requireContext(),
                    SettingMediaData(
                        state.content?.seasonTitle ?: "",
                        state.thumbnail?.large ?: "",
                        state.content?.shortName ?: "",
                        event.media.enableSeek,
                        state.nextEpisode != null,
                    ),
                    event.isBackgroundPlay,
                )
            }
            is Event.SubtitlePrepared -> {
                // Each SubtitlePrepared replaces the controller with a new one built on the same
                // subtitle layout.
                subtitleController = CustomSubtitleController().apply {
                    setup(event.captionFile, binding.subtitleLayout)
                }
            }
            is Event.ShowController -> {
                showController(event.isPlaying)
            }
            is Event.TouchScreen -> {
                // The controller view's visibility decides the toggle: a tap hides it when it is
                // visible and shows it otherwise.
                if (binding.episodeVideoplayerController.root.visibility == View.VISIBLE) {
                    hideController()

                    // Once the controller is hidden, the subtitles return to a zero bottom offset.
                    subtitleController?.setBottomOffset(0)
                } else {
                    showController(event.isPlaying)
                }
            }
            Event.RequestAudioFocus -> {
                requestAudioFocus()
            }
            Event.FinishAudioFocus -> {
                abandonAudioFocusRequest()
            }
            is Event.UpdateBitrate -> {
                videoPlayerServiceClient.updateBitrate(event.maxBitrate)
            }
            is Event.UpdateSpeed -> {
                videoPlayerServiceClient.updateSpeed(event.speed)
            }
            is Event.UpdateClosedCaptionEnabled -> {
                // This has no effect until a subtitle controller exists.
                subtitleController?.setEnabled(event.isEnabled)
            }
            is Event.UpdateSaveMode -> {
                // The reset runs in a coroutine, so dispose and reSendAuth below run without
                // waiting for it to finish.
                viewLifecycleOwner.lifecycleScope.launch {
                    playerViewModel.resetPlayer(
                        auth = true,
                    )
                }

                subtitleController?.dispose()

                playerViewModel.reSendAuth(true, event.isAutoPlay)
            }
            is Event.ShowLiveButton -> {
                binding.showLiveButton = event.isLive
            }
            Event.TrackPlayScreen -> {
                val content = viewModel.state.value.content
                // With no content, the string template passes the text "null" to isCurrent rather
                // than a null value.
                leanplumManager.trackScreen(
                    LeanplumState.PLAY,
                    LeanplumParamsProvider
                        .Builder()
                        .setParam(
                            LeanplumParamsKey.META_ID,
                            content?.metaId,
                        )
                        .setParam(
                            LeanplumParamsKey.PARENT_META_ID,
                            content?.parentMetaId,
                        )
                        .setParam(
                            LeanplumParamsKey.EPISODE_NUMBER,
                            content?.episodeNumber,
                        )
                        .setParam(
                            LeanplumParamsKey.IS_FAVORITE,
                            content?.isFavorite,
                        )
                        .setParam(
                            LeanplumParamsKey.IS_DOWNLOAD,
                            viewModel.state.value.isDownload,
                        )
                        .setParam(
                            LeanplumParamsKey.PLAYBACK_PERCENTAGE,
                            playerViewModel.playbackPercentage,
                        )
                        .setParam(
                            LeanplumParamsKey.PLAYBACK_POSITION,
                            playerViewModel.playbackPosition,
                        )
                        .setParam(
                            LeanplumParamsKey.SCREEN_ORIENTATION,
                            orientation,
                        )
                        .setParam(
                            LeanplumParamsKey.IS_FINAL,
                            viewModel.state.value.isFinalEpisode,
                        )
                        .setParam(
                            LeanplumParamsKey.IS_CURRENT,
                            leanplumManager.isCurrent("${content?.parentMetaId}"),
                        )
                        .build(),
                )
            }
            is Event.TrackPlayStart -> {
                // Same parameters as the play screen, plus IS_ERROR, so both reports can be
                // compared; isCurrent again receives "null" when content is missing.
                val content = viewModel.state.value.content
                leanplumManager.trackEvent(
                    LeanplumEvent.EPISODE_PLAY,
                    LeanplumParamsProvider
                        .Builder()
                        .setParam(
                            LeanplumParamsKey.EPISODE_NUMBER,
                            content?.episodeNumber,
                        )
                        .setParam(
                            LeanplumParamsKey.IS_ERROR,
                            event.isError,
                        )
                        .setParam(
                            LeanplumParamsKey.META_ID,
                            content?.metaId,
                        )
                        .setParam(
                            LeanplumParamsKey.PARENT_META_ID,
                            content?.parentMetaId,
                        )
                        .setParam(
                            LeanplumParamsKey.IS_DOWNLOAD,
                            viewModel.state.value.isDownload,
                        )
                        .setParam(
                            LeanplumParamsKey.PLAYBACK_PERCENTAGE,
                            playerViewModel.playbackPercentage,
                        )
                        .setParam(
                            LeanplumParamsKey.PLAYBACK_POSITION,
                            playerViewModel.playbackPosition,
                        )
                        .setParam(
                            LeanplumParamsKey.SCREEN_ORIENTATION,
                            orientation,
                        )
                        .setParam(
                            LeanplumParamsKey.IS_FAVORITE,
                            content?.isFavorite,
                        )
                        .setParam(
                            LeanplumParamsKey.IS_FINAL,
                            viewModel.state.value.isFinalEpisode,
                        )
                        .setParam(
                            LeanplumParamsKey.IS_CURRENT,
                            leanplumManager.isCurrent("${content?.parentMetaId}"),
                        )
                        .build(),
                )
            }
            Event.TrackPlayEndEvent -> {
                val content = viewModel.state.value.content

                // Recommended ids are joined with commas, so ids 12 and 34 give "12,34" and an
                // empty list gives an empty string.
                val recommendMetaIds = viewModel.recommendsState.value.recommends
                    .map { it.id }
                    .joinToString(",")

                leanplumManager.trackEvent(
                    LeanplumEvent.EPISODE_END,
                    LeanplumParamsProvider
                        .Builder()
                        .setParam(
                            LeanplumParamsKey.EPISODE_NUMBER,
                            content?.episodeNumber,
                        )
                        .setParam(
                            LeanplumParamsKey.IS_FAVORITE,
                            content?.isFavorite,
                        )
                        .setParam(
                            LeanplumParamsKey.IS_FINAL,
                            viewModel.state.value.isFinalEpisode,
                        )
                        .setParam(
                            LeanplumParamsKey.META_ID,
                            content?.metaId,
                        )
                        .setParam(
                            LeanplumParamsKey.PARENT_META_ID,
                            content?.parentMetaId,
                        )
                        .setParam(
                            LeanplumParamsKey.IS_DOWNLOAD,
                            viewModel.state.value.isDownload,
                        )
                        .setParam(
                            LeanplumParamsKey.PLAYBACK_POSITION,
                            playerViewModel.playbackPosition,
                        )
                        .setParam(
                            LeanplumParamsKey.PLAYBACK_PERCENTAGE,
                            playerViewModel.playbackPercentage,
                        )
                        .setParam(
                            LeanplumParamsKey.SCREEN_ORIENTATION,
                            orientation,
                        )
                        .setParam(
                            LeanplumParamsKey.ITEM_RECOMMEND_META_IDS,
                            recommendMetaIds,
                        )
                        .setParam(
                            LeanplumParamsKey.IS_CURRENT,
                            leanplumManager.isCurrent("${content?.parentMetaId}"),
                        )
                        .build(),
                )
            }
            is Event.StartTrackVideoBeacon -> {
                // When beacons are disabled no interval starts, and a later StopTrackVideoBeacon
                // still calls stop on the idle timer.
                if (leanplumManager.variables.enableVideoBeacon) {
                    val metaId = viewModel.state.value.content?.metaId
                    // Progress at start time, used in the trigger info of every beacon
                    val playbackProgress = playerViewModel.playbackProgress
                    val isFullScreen = screenManager.isFullScreen
                    // metaId, isFullScreen and the start progress are fixed for the life of this
                    // interval, but PLAYBACK_PROGRESS and PLAYBACK_PERCENTAGE are read again on
                    // every tick. For example, metaId 100, start progress 30 and full screen give
                    // the trigger info "100_30_true"; a null metaId gives "null_30_true".
                    videoBeaconTimer.startInterval {
                        leanplumManager.trackEvent(
                            LeanplumEvent.VIDEO_BEACON,
                            LeanplumParamsProvider
                                .Builder()
                                .setParam(
                                    LeanplumParamsKey.META_ID,
                                    metaId,
                                )
                                .setParam(
                                    LeanplumParamsKey.PLAYBACK_PROGRESS,
                                    playerViewModel.playbackProgress,
                                )
                                .setParam(
                                    LeanplumParamsKey.PLAYBACK_PERCENTAGE,
                                    playerViewModel.playbackPercentage,
                                )
                                .setParam(
                                    LeanplumParamsKey.PLAYBACK_FULLSCREEN,
                                    isFullScreen,
                                )
                                .setParam(
                                    LeanplumParamsKey.TRIGGER_INFO,
                                    "${metaId}_${playbackProgress}_$isFullScreen",
                                )
                                .build(),
                        )
                    }
                }
            }
            Event.StopTrackVideoBeacon -> {
                videoBeaconTimer.stop()
            }
            Event.OnLiveClicked -> {
                chromeCastManager.seekToDefaultPosition()
            }
            Event.Release -> {
                // Release is where the play end event is sent.
                sendPlayEndEvent()
            }
        }
    }

}
