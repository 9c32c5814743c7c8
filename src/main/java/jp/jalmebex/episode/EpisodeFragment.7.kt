package jp.jalmebex.episode

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.android.EpisodeItem
import jp.jalmebex.android.GlideApp
import jp.jalmebex.episode.player.CustomSubtitleController
import jp.jalmebex.episode.player.PlayStartType
import jp.jalmebex.episode.player.SkipNextButton
import jp.jalmebex.episode.player.SkipPositionButton
import jp.jalmebex.episode.player.VideoPlayerViewModel
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EpisodeFragment : ViewBindingFragment<BackIconToolbarActivity>(), EpisodeToolbarCallback, EpisodeNextCallback,
    SkipPositionButton.OnClickListener,
    SkipNextButton.OnClickListener {
    // region companion object

    companion object {
        const val TAG = "EpisodeFragment"

        private const val ARGS_META_ID = "metaId"
        private const val ARGS_SHOW_CHANNEL_ID = "showChannelId"
    }

    // endregion

    // region inject

    @Inject
    lateinit var dialogManager: VideoDialogV2Drawer

    @Inject
    lateinit var screenManager: ScreenManager

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    internal lateinit var playerViewModel: VideoPlayerViewModel

    // endregion

    // region View binding

    private var _binding: EpisodeFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding: EpisodeFragmentBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = EpisodeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.initView()
    }

    // endregion

    // region ViewModel

    private val events = mutableListOf<EpisodeEvent>()

    internal val viewModel: EpisodeViewModel by viewModels()

    // endregion

    // region fields

    private var isFirstAccess = true
    private var disableDetailClickTemporary = true

    private var marginRatio = 0F

    private val subtitleHandler = Handler(Looper.getMainLooper())

    /**
     * Throws when there are no arguments. When arguments exist without the key, getInt returns 0.
     */
    internal val metaId: Int
        get() = arguments?.getInt(ARGS_META_ID) ?: error("metaId is null.")

    private val showChannelId: String?
        get() = arguments?.getString(ARGS_SHOW_CHANNEL_ID)

    private val isShowPlaylistAsEpisodePlaylistUseCaseNext: String?
        get() = firebaseManager.getString("isShowPlaylistAsEpisodePlaylistUseCaseNext")

    private val logger = Logger("$TAG")

    private var isReceivedLeanplumContentOpenResponse = false

    private var subtitleController: CustomSubtitleController? = null

    private var currentPlayType = PlayStartType.DEFAULT

    private var isShowedFirstAccessDialog = false
    // endregion

    private fun showNextVideoScreen(isContinuous: Boolean, nextMetaId: Int?, isAnotherSeason: Boolean) {
        val isExistProposal = proposalAdapter.itemCount > 0
        binding.existProposal = isExistProposal
        if (isContinuous) {
            // 連続再生処理
            if (nextMetaId != null) {
                // Another season counts down before playing; the same season switches at once with
                // DEFAULT. The EpisodeEnd content-open event below is sent in both cases, before
                // any countdown ends.
                if (isAnotherSeason) { // 別 season を再生する場合：カウントダウンする
                    binding.isShowNextTimer = true
                    binding.isShowNextScreen = true
                    viewModel.startNextEpisodeTimer()
                } else {
                    clickEpisodeItem(nextMetaId, PlayStartType.DEFAULT)
                }
                val params = LeanplumParamsProvider.ContentOpenParams(
                    episodeId = nextMetaId,
                    prevEpisodeId = metaId,
                    titleId = viewModel.state.value.nextEpisode?.parentMetaId,
                    titleRatingKey = viewModel.state.value.content?.name,
                    isOfflineViewable = viewModel.state.value.nextEpisode?.isDownloadable ?: true
                )
                leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.EpisodeEnd(params))
            } else {
                // With no next episode, the next screen only appears if there are proposals to
                // fill it.
                binding.isShowNextScreen = isExistProposal
            }
        } else {
            // Non-continuous playback never shows the countdown, but it still offers the next
            // screen if there is a proposal or a next episode.
            binding.isShowNextTimer = false
            binding.isShowNextScreen = isExistProposal || nextMetaId != null
        }
    }

    private fun loadTileImage(url: String?) {
        if (url == null) {
            // INVISIBLE rather than GONE keeps the thumbnail's layout space.
            binding.playerThumbnailImage.visibility = View.INVISIBLE
            return
        }

        // サムネイル
        GlideApp.with(this)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.playerThumbnailImage.setTileBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // nop
                }
            })
    }

    private fun updatePlayable(isPlayable: Boolean) {
        screenManager.updatePlayable(isPlayable)
    }

    private fun showThumbnailView(seekBar: SeekBar) {
        val seekWidth = seekBar.width - seekBar.paddingStart - seekBar.paddingEnd
        val startMargin =
            if (screenManager.isFullScreen()) {
                resources.getDimensionPixelSize(R.dimen.episode_player_timer_start_margin_landscape)
            } else {
                resources.getDimensionPixelSize(R.dimen.episode_player_timer_start_margin_portrait)
            }
        // サムネイルが seekbar の左端をはみ出す場合はずらす処理が必要
        val diff = (binding.playerThumbnailImage.width / 2.0f - seekBar.paddingStart).coerceAtLeast(0F)
        val margin = startMargin + diff
        // サムネイルが左端にある時の seekbar の progress 比率
        val offset = margin / seekWidth
        // サムネイルが左端にある時以外は progress比率 = サムネイルの中央位置なので相殺する
        marginRatio = offset
    }

    private fun hideThumbnailView() {
        // A marginRatio of 0 turns off both edge clamps in updateThumbnailView, so left is simply
        // startMargin + seekWidth * ratio.
        marginRatio = 0F
    }

    private fun updateThumbnailView(seekBar: SeekBar, ratio: Float) {
        val seekWidth = seekBar.width - seekBar.paddingStart - seekBar.paddingEnd
        val startMargin =
            if (screenManager.isFullScreen()) {
                resources.getDimensionPixelSize(R.dimen.episode_player_timer_start_margin_landscape)
            } else {
                resources.getDimensionPixelSize(R.dimen.episode_player_timer_start_margin_portrait)
            }
        // サムネイルの表示オフセットを計算してみる
        val left =
            if (ratio < marginRatio) {
                // 左端がはみ出す場合
                startMargin.toFloat()
            } else {
                // Right-edge clamp: once the thumbnail would run past the right end, its left
                // stays at the furthest position, seekWidth * (1 - 2 * marginRatio). With
                // seekWidth 1000 and marginRatio 0.1, any ratio above 0.9 gives startMargin + 800;
                // a ratio of 0.5 gives startMargin + 400, and one below 0.1 gives startMargin.
                if (1F - marginRatio < ratio) {
                    // 右端がはみ出す場合
                    startMargin + (seekWidth * (1F - marginRatio * 2)) // 本来ならここで 1F - marginRatio - marginRatio となる
                } else {
                    // 左端も右端もはみ出さない場合
                    startMargin + (seekWidth * (ratio - marginRatio))
                }
            }
        binding.playerThumbnailImage.x = left
        // toInt() truncates, so a ratio of 0.999 shows 99, not 100.
        val percent = (ratio * 100).toInt()
        binding.playerThumbnailImage.setPosition(percent)
    }

    private fun sendGetMeta(
        selectedMetaId: Int?,
        isAddedPlaybackSessionId: Boolean = false,
        playType: PlayStartType = PlayStartType.RESUME
    ) {
        // Runs on the view lifecycle, so the send is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                EpisodeViewModel.Action.GetMeta(
                    selectedMetaId = selectedMetaId ?: metaId,
                    isAddedPlaybackSessionId = isAddedPlaybackSessionId,
                    playType = playType
                )
            )
        }
    }

    private fun goToLogin() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(EpisodeViewModel.Action.RequestGoToLogin)
        }
    }

    internal fun clickOpenDetail(isOpen: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            openDetail(isOpen, this@EpisodeFragment)
        }
    }

    private fun clickEpisodeItem(
        episodeMetaId: Int,
        playType: PlayStartType = PlayStartType.RESUME
    ): Boolean {
        viewModel.stopNextEpisodeTimer()
        // A null current metaId counts as a different episode. The next-episode timer has already
        // been stopped even when this returns false for the episode that is already playing.
        return if (viewModel.state.value.metaId == null || viewModel.state.value.metaId != episodeMetaId) {
            // The player is reset with its quality cleared, the controller hidden and the
            // subtitles disposed before the new meta is requested, so the next episode starts from
            // a clean player state.
            viewLifecycleOwner.lifecycleScope.launch {
                playerViewModel.resetPlayer(isClearQuality = true)
            }
            hideController()
            subtitleController?.dispose()
            sendGetMeta(selectedMetaId = episodeMetaId, isAddedPlaybackSessionId = true, playType = playType)
            binding.episodeRecyclerView.scrollToPosition(0)
            binding.isShowNextScreen = false
            true
        } else {
            // 現在のエピソード
            false
        }
    }

    internal fun clickFavorite(type: Int, parentMetaId: Int?, metaIdForFavorite: Int) {
        viewModel.updateFavorite(type = type, parentMetaId = parentMetaId, metaIdForFavorite = metaIdForFavorite)
    }

    // region Related media

    private fun handleRelatedContentClick(parentMetaId: Int) {
        when {
            // The order matters: a blank channel id opens the episode page before the channel id
            // is compared with the resource.
            showChannelId.isNullOrBlank() -> {
                activity?.openEpisodePage(parentMetaId)
            }
            showChannelId == activity?.getString(R.string.show_channel_id_last_necessary_tv) -> {
                // -> 別Activityで開く
                activity?.openTitlePage(parentMetaId)
            }
            else -> {
                // -> 同じActivityで開く
                openTitlePage(parentMetaId, isFromRelatedContent = true)
            }
        }
    }

    private fun clickHomeRelatedMedia(item: PvCollection, playType: PlayStartType = PlayStartType.RESUME) {
        val parentMetaId = item.id

        // The news rating key is checked before the type, so a news item of type VIDEO still goes
        // to the news handling.
        when (item.ratingKey) {
            activity?.getString(R.string.home_related_news) -> handleNewsContentClick(item)
            else -> {
                when (item.type) {
                    VideoType.VIDEO -> clickEpisodeItem(episodeMetaId = parentMetaId, playType = playType)
                    else -> handleVideoClick(item, parentMetaId)
                }
            }
        }
    }

    private fun clickLane(parentMetaId: Int) =
        openEpisodePage(metaId = parentMetaId, currentMetaId = metaId)

    private fun handleRelatedMediaClick(item: PvCollection, parentMetaId: Int) {
        // Only the exact value "NEXT" enables playlist routing. In that mode the first matching
        // branch wins, and an item matching none of them does nothing.
        if (isShowPlaylistAsEpisodePlaylistUseCaseNext == "NEXT") {
            when {
                item.ratingKey == activity?.getString(R.string.home_related_movie_playlist) -> openMoviePlaylist(item)
                item.ratingKey == activity?.getString(R.string.home_related_news) -> handleRelatedContentClick(
                    parentMetaId
                )
                item.ratingKey.isNullOrEmpty() -> activity?.openEpisodePage(parentMetaId)
                item.type == VideoType.PLAYLIST -> openMoviePlaylist(item)
            }
        } else {
            handleRelatedContentClick(parentMetaId)
        }
    }

    private fun handleNewsContentClick(item: PvCollection) {
        when (item.id) {
            // If the resource does not parse as an Int, this branch is null and never equals
            // item.id, so such items fall through to the info page.
            activity?.getString(R.string.related_news_first_id)?.toIntOrNull() ->
                openMoviePlaylist(item)
            activity?.getString(R.string.related_news_second_id)?.toIntOrNull() ->
                openSchedule()
            else ->
                openInfoPage()
        }
    }

    private fun handleVideoClick(item: PvCollection, parentMetaId: Int) {
        if (isShowPlaylistAsEpisodePlaylistUseCaseNext == "NEXT" && item.type == VideoType.PLAYLIST) {
            openMoviePlaylist(item)
        } else {
            handleRelatedContentClick(parentMetaId)
        }
    }

    private fun clickHomeRelatedMovie(episodeContent: EpisodeContent?) {
        // With a null episodeContent, id becomes 0 and homeCollectionId becomes the string "null".
        // The type is always PLAYLIST here.
        val item = PvCollection(
            bannerHeaderImageUrl = episodeContent?.tileImageUrl,
            heroImageUrl = episodeContent?.imageUrl,
            homeCollectionId = episodeContent?.metaId.toString(),
            id = episodeContent?.metaId ?: 0,
            label = episodeContent?.name,
            listId = null,
            pcHeroImageUrl = null,
            predicate = null,
            ratingKey = episodeContent?.ratingKey,
            slide = false,
            type = VideoType.PLAYLIST
        )

        // Rating keys other than news and movie playlist are ignored.
        when (episodeContent?.ratingKey) {
            activity?.getString(R.string.home_related_news) -> handleNewsContentClick(item)
            activity?.getString(R.string.home_related_movie_playlist) -> openMoviePlaylist(item)
        }
    }

    // endregion

    private fun clickMenuListenerV2(component: PlayerPartViewComponent) {
        // Without a current play item, neither the dialog nor the content-open request happens.
        val currentPlayItem = playerViewModel.state.value.currentPlayItem ?: run {
            return
        }

        val playbackSpeed = component.playbackSpeed
        val isRepeat = component.isRepeat
        val dialogParams = DialogParams(
            currentPlayItem = currentPlayItem,
            currentSubtitle = playerViewModel.state.value.subtitle,
            currentResolution = playerViewModel.state.value.currentQuality,
            playbackSpeed = playbackSpeed,
            isRepeat = isRepeat,
            isReceivedLeanplumContentOpenResponse = isReceivedLeanplumContentOpenResponse
        )

        dialogManager.openDialog(dialogParams = dialogParams)

        // The content-open request is sent only after the dialog is open, and only when the
        // minimum requirements for this metaId are met.
        if (leanplumManager.isMinimumRequirementsForContentOpen(metaId)) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.dispatchAction.send(
                    EpisodeViewModel.Action.SendContentOpen(isErrorGotQualitiesFromBff = false)
                )
            }
        }
    }

    private fun clickDownload(episode: EpisodeItem) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                EpisodeViewModel.Action.RequestDownload(
                    VideoDownloadRequest(episode),
                    episode.id,
                    episode.parentMetaId,
                    episode.episodeNumber,
                    episode.ratingKey
                )
            )
        }
    }

    private fun clickDownload(episodeContent: EpisodeContent) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                EpisodeViewModel.Action.RequestDownload(
                    episodeContent.downloadRequest,
                    episodeContent.metaId,
                    episodeContent.parentMetaId,
                    episodeContent.episodeNumber,
                    episodeContent.ratingKey
                )
            )
        }
    }

// region LeanPlum 視聴開始送信 private methods

    private fun isNotReceivedContentOpenEvent(): Boolean {
        return !isReceivedLeanplumContentOpenResponse
    }

    private fun setIsReceivedLeanplumContentOpenResponse(isReceived: Boolean) {
        isReceivedLeanplumContentOpenResponse = isReceived
        // Marking the response as not received also sends the error event.
        if (isNotReceivedContentOpenEvent()) {
            sendErrorLeanplumEventTrack()
        }
    }

    private fun sendErrorLeanplumEventTrack() {
        leanplumManager.sendErrorEventV2(
            LeanplumParamsProvider.ErrorParams(
                error = AppError(LeanplumManager.CONTENT_OPEN, "100", LeanplumParamsProvider.ERROR_CONTENT_OPEN)
            )
        )
        // This error path always leaves the flag false.
        isReceivedLeanplumContentOpenResponse = false
    }

    private fun sendLeanplumErrorEventTrackCaseGotQualitiesFromBffIsEmpty() {
        leanplumManager.sendErrorEventV2(
            LeanplumParamsProvider.ErrorParams(
                error = AppError(
                    LeanplumManager.CONTENT_OPEN,
                    "qualities",
                    LeanplumParamsProvider.ERROR_GET_META_QUALITIES_EMPTY
                )
            )
        )
        // Unlike the generic error above, this error marks the response as received.
        isReceivedLeanplumContentOpenResponse = true
    }

// endregion

}
