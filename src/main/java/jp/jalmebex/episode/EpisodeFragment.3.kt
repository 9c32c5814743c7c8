package jp.jalmebex.episode

import android.Manifest
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.android.EpisodeAdapterGroup
import jp.jalmebex.android.EpisodeGroup
import jp.jalmebex.android.EpisodeHeader
import jp.jalmebex.android.EpisodeHeaderListAdapter
import jp.jalmebex.android.EpisodeListAdapter
import jp.jalmebex.android.LoadMoreFooterListAdapter
import jp.jalmebex.chromecastmanager.ChromeCastManager
import jp.jalmebex.episode.player.CustomSubtitleController
import jp.jalmebex.episode.player.Event
import jp.jalmebex.episode.player.SkipNextButton
import jp.jalmebex.episode.player.SkipPositionButton
import jp.jalmebex.episode.player.VideoPlayerServiceClient
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.model.meta.HierarchyType
import jp.jalmebex.videodownloadmanager.VideoDownloadService
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class EpisodeFragment : Hilt_EpisodeFragment(),
    EpisodeToolbarCallback,
    EpisodeNextCallback,
    SkipPositionButton.OnClickListener,
    SkipNextButton.OnClickListener {

    private lateinit var episodeConcatAdapter: ConcatAdapter

    private var subtitleController: CustomSubtitleController? = null

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    private fun onRetryClick(v: View) {
        // The retry uses the meta ID currently held in state, not the one the screen opened with.
        sendGetMeta(viewModel.state.value.metaId)
    }

    private fun onBackClick(v: View) {
        activity?.onBackPressed()
    }

    private suspend fun forwardPlayerEvent(v: EpisodeFragment, payload: Event) {
        v.handlePlayerEvent(payload)
    }

    private suspend fun forwardActivityEvent(v: EpisodeFragment, payload: EpisodeActivityViewModel.Event) {
        v.handleEvent(payload)
    }

    private suspend fun forwardFullScreen(v: EpisodeFragment, payload: Boolean) {
        v.updateFullScreen(payload)
    }

    private suspend fun forwardDownloadTaskEvent(v: EpisodeFragment, payload: VideoDownloadService.DownloadTaskEvent) {
        v.handleDownloadTaskEvent(payload)
    }

    private suspend fun forwardVideoPlayerServiceEvent(
        v: EpisodeFragment,
        payload: VideoPlayerServiceClient.Event
    ) {
        v.handleVideoPlayerServiceEvent(payload)
    }

    private suspend fun forwardChromeCastSessionEvent(
        v: EpisodeFragment,
        payload: ChromeCastManager.SessionEvent
    ) {
        v.handleChromeCastSessionEvent(payload)
    }

    private suspend fun forwardChromeCastEvent(
        v: EpisodeFragment,
        payload: ChromeCastManager.Event
    ) {
        v.handleChromeCastEvent(payload)
    }


    /** エピソード用 Adapter Group の作成 */
    private fun createEpisodeAdapterGroup(
        parentMetaId: String,
        episodeGroup: EpisodeGroup
    ): EpisodeAdapterGroup {
        val headerListAdapter = EpisodeHeaderListAdapter(
            viewModel::updateEpisodeExpand
        ).also { adapter ->
            adapter.submitList(
                listOf(
                    EpisodeHeader(
                        parentMetaId = parentMetaId,
                        name = episodeGroup.name,
                        isClosed = episodeGroup.isClosed
                    )
                )
            )
        }
        val episodeListAdapter = EpisodeListAdapter(
            episodeItemCallback = episodeItemCallback(this),
            listener = { metaId, parentMetaId, canPlay, position ->
                sendAnalyticsLogEvent(this.metaId, viewModel.tabPosition, position, "")
                if (clickEpisodeItem(metaId)) {
                    // The content-open event is sent only when clickEpisodeItem returns true and
                    // the state already holds content; otherwise nothing reaches Leanplum.
                    val state = viewModel.state.value
                    state.content?.let { content ->
                        val params = LeanplumParamsProvider.ContentOpenParams(
                            metadataId = metaId,
                            mainMetaId = this.metaId,
                            parentMetaId = parentMetaId,
                            title = content.shortName,
                            position = position,
                            canPlay = canPlay
                        )
                        val contentOpen = if (content.isCinema) {
                            ContentOpenEvent.Track.MovieEpisodeList(params)
                        } else {
                            ContentOpenEvent.Track.EpisodeEpisodeList(params)
                        }
                        leanplumManager.sendContentOpenEvent(contentOpen)
                    }
                }
            }
        ).also { adapter ->
            adapter.submitList(episodeGroup.episodes)
        }

        val footerAdapter = LoadMoreFooterListAdapter(
            HierarchyType(name = episodeGroup.name, id = parentMetaId),
            { hierarchyType ->
                viewLifecycleOwner.lifecycleScope.launch { loadMoreEpisodes(this@EpisodeFragment, hierarchyType) }
            }
        ).also { adapter ->
            adapter.submit(episodeGroup.hasFetchedAll)
        }
        // Each call appends header, body and footer in that order at the end of the shared
        // ConcatAdapter, so groups appear in the order this method is called.
        episodeConcatAdapter.addAdapter(headerListAdapter)
        episodeConcatAdapter.addAdapter(episodeListAdapter)
        episodeConcatAdapter.addAdapter(footerAdapter)
        return EpisodeAdapterGroup(
            headerAdapter = headerListAdapter,
            bodyAdapter = episodeListAdapter,
            footerAdapter = footerAdapter
        )
    }

    // Positions are sent 1-based
    private fun sendAnalyticsLogEvent(
        mainMetaId: Int,
        relatedTabPosition: Int,
        movieOrShowIndex: Int,
        genre: String
    ) {
        // Both indexes arrive 0-based; for example, tab 0 and item 2 are sent as 1 and 3.
        viewModel.sendAnalyticsLogEvent(
            mainMetaId,
            relatedTabPosition + 1,
            movieOrShowIndex + 1,
            genre
        )
    }

    /**
     * This has side effects. On API 31 and above without the permission, every call launches the
     * request, records that the prompt was shown and returns false. Below API 31 it always returns
     * true.
     */
    private fun isReadPhoneStateGranted(): Boolean {
        var ret = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!viewModel.isReadPhoneStateGranted()) {
                requestPermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
                viewModel.updateReadPhoneStatePermissionShown()
                ret = false
            }
        }
        return ret
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.d("onConfigurationChanged ${newConfig.orientation}")
        screenManager.changedOrientation(newConfig.orientation)
    }

    override fun onResume() {
        super.onResume()
        playerViewModel.onResume()
        // trySend never suspends. If the event cannot be taken right away, it is dropped rather
        // than waited on.
        viewModel.resumeEvent.trySend(Unit)
    }

    override fun onPause() {
        super.onPause()
        playerViewModel.onPause()
        viewModel.onPause()
        // This runs on every pause, after playerViewModel.onPause, so the playback percentage and
        // position it reads are those left after the player has paused.
        sendPlayEndEvent()
    }

    /**
     * With no content loaded, the content-based fields are passed as null.
     */
    private fun sendPlayEndEvent() = with(viewModel) {
        val content = state.value.content
        val recommends = recommendsState.value.recommends
        val itemRecommendMetaIds = recommends.map {
            id
        }.joinToString(",")
        leanplumManager.trackEvent(
            LeanplumEvent.PLAY_END,
            LeanplumParamsProvider.Builder()
                .setParam(
                    LeanplumParamsKey.EPISODE_NUMBER,
                    content?.episodeNumber
                )
                .setParam(
                    LeanplumParamsKey.IS_FAVORITE,
                    content?.isFavorite
                )
                .setParam(
                    LeanplumParamsKey.IS_FINAL,
                    this.state.value.isFinalEpisode
                )
                .setParam(
                    LeanplumParamsKey.META_ID,
                    content?.metaId
                )
                .setParam(
                    LeanplumParamsKey.PARENT_META_ID,
                    content?.parentMetaId
                )
                .setParam(
                    LeanplumParamsKey.PLAYBACK_PERCENTAGE,
                    playerViewModel.playbackPercentage
                )
                .setParam(
                    LeanplumParamsKey.PLAYBACK_POSITION,
                    playerViewModel.playbackPosition
                )
                .setParam(
                    LeanplumParamsKey.IS_DOWNLOAD,
                    this.state.value.isDownload
                )
                .setParam(
                    LeanplumParamsKey.SCREEN_ORIENTATION,
                    orientation
                )
                .setParam(
                    LeanplumParamsKey.ITEM_RECOMMEND_META_IDS,
                    itemRecommendMetaIds
                )
                .setParam(
                    LeanplumParamsKey.IS_CURRENT,
                    leanplumManager.isCurrent(
                        content?.parentMetaId.toString()
                    )
                )
                .build()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next episode is passed here so that the player view model can act on it while the
        // view goes away.
        playerViewModel.onDestroyView(
            requireActivity(),
            playerJobServiceClient,
            viewModel.state.value.nextEpisode
        )
        // The service is unbound and the subtitle controller is released on every view teardown.
        // They are not tied to the fragment's own lifetime.
        videoPlayerServiceClient.unbind(requireContext())
        subtitleController?.dispose()
    }

    private fun updateFullScreen(isFullScreen: Boolean) {
        Timber.d("updateFullScreen :$isFullScreen")
        if (isFullScreen) {
            binding.videoplayer.updateLayoutParams {
                width = MATCH_PARENT
                height = MATCH_PARENT
            }
        } else {
            // Outside full screen, the player fills the width but is set to zero height, so any
            // visible height must come from the parent layout.
            binding.videoplayer.updateLayoutParams {
                width = MATCH_PARENT
                height = 0
            }
        }
        // If the controller is already hidden, it is hidden again so that it stays hidden under
        // the new layout size.
        if (binding.episodeVideoplayerController.root.isGone) {
            hideController()
        } else {
            // Reassign to re-apply the bound visibility of the player parts
            binding.playerPartsVisibility = binding.playerPartsVisibility
        }
        // The full-screen flag is bound only after the layout and the visibility of the parts have
        // been updated.
        binding.isFullScreen = isFullScreen
        playerViewModel.sendFullScreenTracker(isFullScreen)
    }
}
