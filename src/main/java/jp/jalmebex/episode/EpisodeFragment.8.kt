package jp.jalmebex.episode

import android.graphics.Rect
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.android.FavoriteCustomToast
import jp.jalmebex.episode.player.Action
import jp.jalmebex.episode.player.PlayStartType
import jp.jalmebex.episode.player.SkipNextButton
import jp.jalmebex.episode.player.SkipPositionButton
import jp.jalmebex.java.ContentType
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumParamsValue
import jp.jalmebex.java.LeanplumState
import jp.jalmebex.java.enums.GenreType
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import kotlinx.coroutines.launch

/**
 * Hilt injects leanplumManager when the fragment attaches; reading it earlier throws because it is
 * lateinit.
 */
@AndroidEntryPoint
class EpisodeFragment : Fragment(), EpisodeToolbarCallback, EpisodeNextCallback,
    SkipPositionButton.OnClickListener, SkipNextButton.OnClickListener {
    @Inject
    lateinit var leanplumManager: LeanplumManager

    fun clickShare(sharingMessage: String, parentMetaId: Int?) {
        leanplumManager.trackEvent(
            LeanplumEvent.SHARE,
            LeanplumParamsProvider.Builder()
                .setParam(LeanplumParamsKey.META_ID, metaId)
                .setParam(LeanplumParamsKey.PARENT_META_ID, parentMetaId)
                .build()
        )
        // viewLifecycleOwner throws when no view exists, so this must only be called while the
        // view is alive. The send is cancelled along with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(EpisodeViewModel.Action.RequestShare(sharingMessage))
        }
    }

    fun clickReview(metaId: Int, score: Int, occurrenceRect: Rect) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                EpisodeViewModel.Action.ShowReviewDialog(metaId, score, occurrenceRect)
            )
        }
    }

    fun clickMultiView(mediaId: Int) {
        // The screen and player view models are both given the same media id.
        viewModel.changedMultiView(mediaId)
        playerViewModel.changedMultiView(mediaId)
    }

    private fun showReview(metaId: Int, score: Int, occurrenceRect: Rect) {
        RatingDialogFragment
            .DialogBuilder(this, occurrenceRect)
            .setMessage(getString(R.string.episode_review_dialog_message))
            .setScore(score)
            .setPositiveButton(getString(R.string.episode_review_dialog_review_button)) { score ->
                leanplumManager.trackEvent(
                    LeanplumEvent.RATED,
                    LeanplumParamsProvider.Builder().apply {
                        setParam(LeanplumParamsKey.META_ID, metaId)
                        // The score here is the one chosen in the dialog, because this lambda
                        // parameter shadows the initial score passed into showReview.
                        setParam(LeanplumParamsKey.SCORE, score)
                    }.build()
                )
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.dispatchAction.send(EpisodeViewModel.Action.SendReview(metaId, score))
                }
            }
            .setNegativeButton(getString(R.string.episode_review_dialog_cancel_button))
            .build()
            .show(childFragmentManager, RatingDialogFragment::class.simpleName)
    }

    private suspend fun handleEvent(event: EpisodeViewModel.Event) {
        when (event) {
            is EpisodeViewModel.Event.CompleteMetaData -> {
                // While casting, the episode is loaded on the remote client and no local Auth
                // action is sent.
                if (chromeCastManager.isConnected()) {
                    // Cast中の場合
                    chromeCastManager.loadRemoteMediaClient(event.packedEpisodeMeta.metaId)
                } else {
                    // ローカル再生の場合
                    // オフライン再生かチェック
                    if (event.playConfirm is PlayConfirm.OfflinePlayConfirm) {
                        // Offline playback starts only after the license term dialog's callback
                        // runs. That callback is not a suspend context, so the send is launched in
                        // the view lifecycle scope and is cancelled if the view is destroyed
                        // first.
                        showOfflineLicenseTermDialog(event.playConfirm) {
                            viewLifecycleOwner.lifecycleScope.launch {
                                playerViewModel.dispatchAction.send(
                                    Action.Auth(
                                        ratingKey = event.ratingKey,
                                        packedEpisodeMeta = event.packedEpisodeMeta,
                                        isAddedPlaybackSessionId = event.isAddedPlaybackSessionId,
                                        playStartType = event.playStartType,
                                        isPlayContents = true,
                                        resumeTime = resumeTime
                                    )
                                )
                            }
                        }
                    } else {
                        // This path shows no dialog, and since handleEvent is a suspend function
                        // the send can run directly.
                        playerViewModel.dispatchAction.send(
                            Action.Auth(
                                ratingKey = event.ratingKey,
                                packedEpisodeMeta = event.packedEpisodeMeta,
                                isAddedPlaybackSessionId = event.isAddedPlaybackSessionId,
                                playStartType = event.playStartType,
                                isPlayContents = true,
                                resumeTime = resumeTime
                            )
                        )
                    }
                }
            }
            is EpisodeViewModel.Event.ClickLinkText -> {
                val paletteTransfer = createLeanplumTransfer(event.id, event.type)
                // Content open events are tracked only for a genre other than NONE, and only for
                // episode or movie content. The navigation below happens in every case.
                if (paletteTransfer.genreType != GenreType.NONE) {
                    when (paletteTransfer.contentType) {
                        ContentType.EPISODE -> {
                            leanplumManager.sendContentOpenEvent(
                                ContentOpenEvent.Track.EpisodeDetailList(
                                    LeanplumParamsProvider.ContentOpenParams(
                                    paletteTransfer.targetMetaId,
                                    paletteTransfer.originalMetaId,
                                    null,
                                    null,
                                    paletteTransfer.referrerShelfName,
                                    1,
                                    1,
                                    false,
                                    null,
                                    LeanplumParamsValue.IdType.ATTRIBUTE.name
                                )
                                )
                            )
                        }
                        ContentType.MOVIE -> {
                            leanplumManager.sendContentOpenEvent(
                                ContentOpenEvent.Track.MovieDetailList(
                                    LeanplumParamsProvider.ContentOpenParams(
                                    paletteTransfer.targetMetaId,
                                    paletteTransfer.originalMetaId,
                                    null,
                                    null,
                                    paletteTransfer.referrerShelfName,
                                    1,
                                    1,
                                    false,
                                    null,
                                    LeanplumParamsValue.IdType.ATTRIBUTE.name
                                )
                                )
                            )
                        }
                        else -> Unit
                    }
                }
                episodeRouter.toGenreListFragment(event.id, paletteTransfer)
            }
            is EpisodeViewModel.Event.ToLogin -> {
                // With a message resource, a confirmation dialog is shown first. Without one, the
                // login screen opens directly and receives the current resume time.
                event.messageResId?.let {
                    showToLoginDialog(it, event.metaId)
                } ?: run {
                    episodeRouter.toLogin(event.metaId, resumeTime)
                }
            }
            is EpisodeViewModel.Event.NextEpisodeTimerTick -> binding.countDownProgress = event.progress
            is EpisodeViewModel.Event.NextEpisodeComplete -> {
                // An automatic advance to the next episode always uses the default start type.
                clickEpisodeItem(event.nextEpisodeMetaId, PlayStartType.DEFAULT)
            }
            is EpisodeViewModel.Event.ShowReviewDialog -> showReview(
                event.metaId,
                event.score,
                event.occurrenceRect
            )
            EpisodeViewModel.Event.ShowAgeLimitConfirmDialog -> {
                showAgeLimitDialog()
            }
            is EpisodeViewModel.Event.ShowDownloadStartConfirmDialog -> {
                showDownloadStartDialog(
                    event.request,
                    event.metaId,
                    event.parentMetaId,
                    event.episodeNumber,
                    event.downloadBitrate
                )
            }
            is EpisodeViewModel.Event.ShowDownloadCancelConfirmDialog -> {
                showDownloadCancelDialog(event.metaId)
            }
            is EpisodeViewModel.Event.ShowDownloadDeleteDialog -> {
                showDownloadDeleteDialog(event.metaId, event.isPlaying)
            }
            is EpisodeViewModel.Event.ShowDownloadErrorDialog -> {
                showDownloadErrorDialog(
                    request = event.request,
                    message = event.message
                )
            }
            is EpisodeViewModel.Event.TrackEpisodeScreen -> {
                leanplumManager.trackScreen(
                    LeanplumState.DETAIL_SCREEN,
                    LeanplumParamsProvider.Builder()
                        .setParam(LeanplumParamsKey.META_ID, metaId.toString())
                        .setParam(LeanplumParamsKey.PARENT_META_ID, event.parentMetaId)
                        .setParam(LeanplumParamsKey.EPISODE_NUMBER, event.episodeNumber)
                        .setParam(LeanplumParamsKey.IS_EPISODE, true)
                        .build()
                )
            }
            is EpisodeViewModel.Event.ShowShare -> {
                // The message is used as both subject and body, and a chooser lets the user pick
                // the target app.
                startActivity(
                    ShareCompat.IntentBuilder(requireActivity())
                        .setSubject(event.message)
                        .setText(event.message)
                        .setType("text/plain")
                        .createChooserIntent()
                )
            }
            is EpisodeViewModel.Event.ShowFavoriteCustomToast ->
                activity?.supportFragmentManager?.let {
                    FavoriteCustomToast.newInstance(event.message).run {
                        // The new toast is stacked before getPrevToast is asked for one to
                        // dismiss. Nothing happens when the fragment has no activity.
                        stackToast(this)
                        getPrevToast(it)?.dismiss()
                    }
                }
            else -> Unit
        }
    }

    /**
     * Activity-level events are forwarded to the player view model.
     */
    private fun handleEvent(event: EpisodeActivityViewModel.Event) {
        when (event) {
            is EpisodeActivityViewModel.Event.WindowFocsChanged -> playerViewModel.onWindowFocusChanged(
                event.hasFocus
            )
            EpisodeActivityViewModel.Event.HeadsetDisconnectedEvent -> playerViewModel.onHeadsetDisconnected()
        }
    }

    companion object
}
