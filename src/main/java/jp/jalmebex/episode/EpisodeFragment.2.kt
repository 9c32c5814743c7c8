package jp.jalmebex.episode

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.android.EpisodeAdapterGroup
import jp.jalmebex.android.EpisodeHeader
import jp.jalmebex.cast.setup
import jp.jalmebex.episode.player.SkipNextButton
import jp.jalmebex.episode.player.SkipPositionButton
import jp.jalmebex.model.meta_reviews.DefaultSort
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class EpisodeFragment :
    Hilt_EpisodeFragment(),
    EpisodeToolbarCallback,
    EpisodeNextCallback,
    SkipPositionButton.OnClickListener,
    SkipNextButton.OnClickListener {

    /**
     * Keyed by the episodeMap keys, it holds one adapter group per key for the life of this
     * fragment instance.
     */
    private val episodeGroupMap = hashMapOf<String, EpisodeAdapterGroup>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // レイアウト
        binding.clickReloadListener = View.OnClickListener {
            when (it.id) {
                R.id.playerErrorAlertReloadButton -> {
                    // Reloading needs a known metaId, and nothing happens while the state has
                    // none.
                    viewModel.state.value.metaId?.let { metaId -> reload(metaId) }
                }
                R.id.viewReloadButton -> {
                    viewModel.state.value.metaId?.let { metaId -> reload(metaId) }
                }
                R.id.playerErrorCloseButton -> {
                    binding.playerErrorGroup.setGone()
                }
                R.id.controllerPlayPauseButton -> {}
            }
        }
        binding.toolbarCallback = this
        binding.nextEpisodeCallback = this
        binding.controller = playerViewModel
        binding.informationCallback = playerViewModel
        binding.skipPosOnClickListener = this
        binding.skipNextOnClickListener = this
        binding.videoplayer.setUseParts(intArrayOf(0))
        binding.episodeBackButton.setOnClickListener {
            warnBeforeGoingBack()
        }

        // エピソードリスト
        val contentAdapter = EpisodeContentAdapter(
            onContentItemClick = this::onContentItemClick,
            onContentActionClick = this::onContentActionClick,
            onClickHero = this::onClickHero,
            onloaded = this::onloaded,
            isConfirmationVideo = isConfirmationVideo
        )
        val multiViewAdapter = MultiViewAreaAdapter(this::onMultiViewClick)
        val detailAdapter = EpisodeDetailAdapter(this::onDetailActionClick, isConfirmationVideo)
        // The adapters are added in display order: content first, then the multi-view area, then
        // the detail.
        val concatAdapter = ConcatAdapter()
        concatAdapter.addAdapter(contentAdapter)
        concatAdapter.addAdapter(multiViewAdapter)
        concatAdapter.addAdapter(detailAdapter)
        (binding.episodeRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
        (binding.episodeChildRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
        binding.episodeRecyclerView.adapter = concatAdapter
        binding.episodeVideoplayerNextScreen.episodeRecommendRecyclerview.apply {
            adapter = proposalAdapter
            addItemDecoration(AddPanelItemDecoration())
        }

        // タブ関係
        viewModel.state
            .mapLatest { state ->
                binding.state = state
                state.content?.let { content -> contentAdapter.submitList(listOf(content)) }
                state.detail?.let { detail -> detailAdapter.submitList(listOf(detail)) }
                multiViewAdapter.submit(state.multiViewMedias)
                setupTabs(concatAdapter, state.tabs)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // プレイヤー
        viewModel.playSettingState.mapLatest { state ->
            if (chromeCastManager.isConnected) {
                chromeCastManager.changePlaybackRate(state.playbackRate)
                chromeCastManager.changeValidContinuousPlay(state.isValidContinuousPlay)
                // Captions are turned on for the cast session only when the setting equals this
                // exact label, and any other value turns them off.
                chromeCastManager.changeClosedCaption(state.closedCaption == "日本語[cc]")
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        playerViewModel.state
            .mapLatest {
                binding.playerState = it
                if (it.result != null) {
                    it.result?.let { result -> handlePlayerResult(result) }
                }
                changeKeepScreen(it.isPlaying)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Every collector runs in the view lifecycle scope, so it stops when the view is destroyed
        // and is started again on the next onViewCreated.
        playerViewModel.event.onEach(playerEventCollector()).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.event.onEach(viewEventCollector()).launchIn(viewLifecycleOwner.lifecycleScope)
        activityViewModel.event.onEach(activityEventCollector()).launchIn(viewLifecycleOwner.lifecycleScope)

        // エピソード一覧
        viewModel.episodesState
            .mapLatest { state ->
                state.sortOrder?.let { sortOrder ->
                    val defaultSort = DefaultSort.valueToEnum(sortOrder)
                    updateSortHeader(binding.sortButton, defaultSort)
                    // This applies the sort header binding now instead of waiting for the next
                    // frame.
                    binding.executePendingBindings()
                }
                // A group is created only the first time its key appears and then reused, so later
                // emissions refresh the existing header, body and footer adapters rather than
                // adding new ones.
                for ((key, value) in state.episodeMap) {
                    val episodeAdapterGroup = episodeGroupMap[key]
                    if (episodeAdapterGroup != null) {
                        episodeAdapterGroup.headerAdapter.submitList(
                            listOf(EpisodeHeader(key, value.name, value.isClosed))
                        )
                        // A closed group shows only its header, and its episodes are hidden by
                        // submitting an empty list.
                        episodeAdapterGroup.bodyAdapter.submitList(
                            if (value.isClosed) emptyList() else value.episodes
                        )
                        // A closed group reports true as if everything were fetched, so it looks
                        // complete while its body list is empty.
                        episodeAdapterGroup.footerAdapter.submit(
                            if (value.isClosed) true else value.hasFetchedAll
                        )
                    } else {
                        val group = createEpisodeAdapterGroup(key, value)
                        episodeGroupMap[key] = group
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // 関連番組
        viewModel.seriesState
            .mapLatest { state ->
                seriesAdapter.submitList(state.series)
                seriesFooterAdapter.submit(state.hasFetchedAll)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.recommendsState
            .mapLatest { state ->
                recommendAdapter.submitList(state.recommends)
                recommendFooterAdapter.submit(state.hasFetchedAll)
                // The panel on the next-episode screen shows at most the first 20 recommendations,
                // while the main recommendation list gets them all.
                proposalAdapter.submitList(state.recommends.take(20))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        screenManager.isFullScreenAsFlow()
            .onEach(screenFullScreenCollector())
            .launchIn(viewLifecycleOwner.lifecycleScope)
        downloadServiceClient.event
            .onEach(downloadEventCollector())
            .launchIn(viewLifecycleOwner.lifecycleScope)
        videoPlayerServiceClient.event
            .onEach(videoPlayerEventCollector())
            .launchIn(viewLifecycleOwner.lifecycleScope)
        chromeCastManager.sessionEvent
            .onEach(sessionEventCollector())
            .launchIn(viewLifecycleOwner.lifecycleScope)
        chromeCastManager.event
            .onEach(chromeCastEventCollector())
            .launchIn(viewLifecycleOwner.lifecycleScope)
        chromeCastManager.seekBarEvent
            .onEach { event ->
                playerViewModel.handleChromeCastSeekBarEvent(event)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.episodeMediaRouteButton.setup(requireContext(), R.color.white)
        // Metadata is requested only when the phone-state permission is already granted.
        if (isReadPhoneStateGranted) sendGetMeta(metaId)
    }

    companion object
}
