package jp.jalmebex.episode

import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.melrovio.streaksplayer.player.PlayerParams
import jp.jalmebex.chromecastmanager.ChromeCastManager
import jp.jalmebex.episode.player.Action
import jp.jalmebex.episode.player.CustomSubtitleController
import jp.jalmebex.episode.player.PlayStartType
import jp.jalmebex.episode.player.PlayerPartsVisibility
import jp.jalmebex.episode.player.Result
import jp.jalmebex.episode.player.SkipNextButton
import jp.jalmebex.episode.player.SkipPositionButton
import jp.jalmebex.episode.player.VideoPlayerServiceClient
import jp.jalmebex.videodownloadmanager.VideoDownloadService
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class EpisodeFragment : Hilt_EpisodeFragment(), EpisodeToolbarCallback, EpisodeNextCallback,
    SkipPositionButton.OnClickListener, SkipNextButton.OnClickListener {

    @Inject lateinit var chromeCastManager: ChromeCastManager
    private var subtitleController: CustomSubtitleController? = null

    private fun handleDownloadTaskEvent(event: VideoDownloadService.DownloadTaskEvent) {
        if (event is VideoDownloadService.DownloadTaskEvent.TasksStateChanged) {
            // An empty task list triggers a full refresh rather than an update with nothing in it.
            if (event.downloadVideos.all.isEmpty()) {
                viewModel.refreshAllDownloadState()
            } else {
                viewModel.updateDownloadState(event.downloadVideos.all)
            }
        }
    }

    private fun handleVideoPlayerServiceEvent(event: VideoPlayerServiceClient.Event) {
        when (event) {
            is VideoPlayerServiceClient.Event.Connected -> {
                Timber.d("Connected")
                // The listener is added before the player view is set up and media is prepared, so
                // events raised while preparing reach the view model.
                playerViewModel.addPlayerListener(event.controller)
                binding.videoplayer.setupPlayer(event.controller, PlayerParams())
                playerViewModel.prepareMedia()
            }
            VideoPlayerServiceClient.Event.Play -> {
                Timber.d("Play")
                playerViewModel.playerPlay()
            }
            VideoPlayerServiceClient.Event.Pause -> {
                Timber.d("Pause")
                playerViewModel.playerPause()
            }
            is VideoPlayerServiceClient.Event.SeekTo -> {
                Timber.d("SeekTo")
                // Sending is suspending, so it runs in the view's lifecycle scope and is cancelled
                // with the view.
                viewLifecycleOwner.lifecycleScope.launch { playerViewModel.dispatchAction.send(Action.Seek(event.positionMs)) }
            }
            VideoPlayerServiceClient.Event.SkipNext -> {
                Timber.d("SkipNext")
                // Ignored when there is no next episode.
                viewModel.state.value.nextEpisode?.let { clickEpisodeItem(it.id) }
            }
        }
    }

    private fun handleChromeCastSessionEvent(event: ChromeCastManager.SessionEvent) {
        when (event) {
            is ChromeCastManager.SessionEvent.Started -> {
                // The local player is reset and its controls and subtitles removed before the
                // remote media for this metaId is loaded.
                viewLifecycleOwner.lifecycleScope.launch { playerViewModel.resetPlayer() }
                hideController()
                subtitleController?.dispose()
                chromeCastManager.loadRemoteMediaClient(metaId)
            }

            is ChromeCastManager.SessionEvent.Ended -> {
                // Casting rebound these controls to the cast session, so the local listeners are
                // restored and the controls re-enabled here.
                binding.episodeVideoplayerController.buttonPlay.run {
                    isEnabled = true
                    setOnClickListener(playerViewModel.clickPlayButtonListener)
                }
                binding.episodeVideoplayerController.buttonBackward.run {
                    isEnabled = true
                    setOnClickListener(playerViewModel.clickBackwardButtonListener)
                }
                binding.episodeVideoplayerController.buttonForward.run {
                    isEnabled = true
                    setOnClickListener(playerViewModel.clickForwardButtonListener)
                }
                binding.episodeVideoplayerInfoLayout.seekBar.run {
                    isEnabled = true
                    setOnSeekBarChangeListener(playerViewModel.seekBarChangeListener)
                }
                // Playback resumes locally through a new Auth action, passing whether the receiver
                // was playing. Nothing is sent when complete metadata is missing.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.state.value.completeMetaData?.let { metaData ->
                        playerViewModel.dispatchAction.send(
                            Action.Auth(
                                metaData.ratingKey,
                                metaData.packedEpisodeMeta,
                                metaData.isAddedPlaybackSessionId,
                                PlayStartType.RESUME,
                                event.isPlaying,
                                resumeTime
                            )
                        )
                    }
                }
            }
        }
    }

    private fun handleChromeCastEvent(event: ChromeCastManager.Event) {
        when (event) {
            is ChromeCastManager.Event.MediaDataReceived -> {
                // When the receiver plays a different episode, or none is loaded here yet, this
                // switches to that episode instead of binding controls. Otherwise the controls are
                // bound only when there is no player result yet or it is a success.
                if ((viewModel.state.value.metaId == null) || (event.metaId != viewModel.state.value.metaId)) {
                    clickEpisodeItem(event.metaId)
                } else if ((playerViewModel.state.value.result == null) || (playerViewModel.state.value.result is Result.Success)) {
                    chromeCastManager.setupMediaController(activity)
                    // Play/pause is bound only when the content allows pausing. Rewind, forward
                    // and the seek bar are bound either way.
                    if (event.enablePause) {
                        chromeCastManager.bindPlayPauseToggle(binding.episodeVideoplayerController.buttonPlay)
                    }
                    chromeCastManager.bindRewind(binding.episodeVideoplayerController.buttonBackward)
                    chromeCastManager.bindForward(binding.episodeVideoplayerController.buttonForward)
                    chromeCastManager.bindSeekBar(binding.episodeVideoplayerInfoLayout.seekBar)
                    viewLifecycleOwner.lifecycleScope.launch {
                        playerViewModel.dispatchAction.send(
                            Action.ReceivedCastMediaData(
                                chromeCastManager.connectedDeviceName,
                                event.enablePause,
                                event.enableSeek,
                                event.enableStartOver,
                                event.endingStartPosition,
                                event.videoSkips,
                                event.tileUrl,
                                event.enableRateChange,
                                event.enableClosedCaption,
                                event.isLiveStream
                            )
                        )
                    }
                    // Controls are shown in the not-playing state.
                    showController(false)
                }
            }
            is ChromeCastManager.Event.ProgressUpdated -> {
                // Progress from the receiver is dropped while the user drags the seek bar, so the
                // drag position is not overwritten.
                if (!playerViewModel.state.value.isSeeking) {
                    binding.current = event.progressMs
                    binding.duration = event.durationMs
                }
            }
        }
    }

    private fun showController(isPlaying: Boolean) {
        binding.playerPartsVisibility = PlayerPartsVisibility.Show(isPlaying)
    }

    private fun hideController() {
        binding.playerPartsVisibility = PlayerPartsVisibility.Hide
    }
}
