/*
 * Runs the episode screen, tying a video player, cast control, episode, series and recommend
 * lists, download dialogs and analytics tracking to two fragment-scoped view models and one
 * activity-scoped view model. onViewCreated binds the layout and starts collecting every state and
 * event flow in the view lifecycle scope. State flows feed list adapters and binding variables,
 * and event flows are routed to the handle methods below. Clicks become actions sent on the view
 * models' dispatchAction channels. A CompleteMetaData event later starts playback by sending
 * Action.Auth to the player view model, or loads remote media when a cast session is connected.
 * Mutable state shared across these paths includes the episode adapter groups, the toast queue,
 * the subtitle controller, the thumbnail margin ratio and the audio focus request.
 */
package jp.jalmebex.episode

import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ShareCompat
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.DefaultDialog
import jp.jalmebex.android.DeviceService
import jp.jalmebex.android.EpisodeAdapterGroup
import jp.jalmebex.android.EpisodeGroup
import jp.jalmebex.android.EpisodeHeader
import jp.jalmebex.android.EpisodeHeaderListAdapter
import jp.jalmebex.android.EpisodeItem
import jp.jalmebex.android.EpisodeListAdapter
import jp.jalmebex.android.FavoriteCustomToast
import jp.jalmebex.android.GlideApp
import jp.jalmebex.android.LoadMoreFooterListAdapter
import jp.jalmebex.android.SelectableDialog
import jp.jalmebex.android.SeriesListAdapter
import jp.jalmebex.android.dataBinding
import jp.jalmebex.android.Tab
import jp.jalmebex.cast.setup
import jp.jalmebex.chromecastmanager.ChromeCastManager
import jp.jalmebex.episode.databinding.EpisodeFragmentBinding
import jp.jalmebex.episode.player.Action
import jp.jalmebex.episode.player.CustomSubtitleController
import jp.jalmebex.episode.player.Event
import jp.jalmebex.episode.player.PlayStartType
import jp.jalmebex.episode.player.PlayerJobServiceClient
import jp.jalmebex.episode.player.PlayerPartsVisibility
import jp.jalmebex.episode.player.PlayerViewState
import jp.jalmebex.episode.player.Result
import jp.jalmebex.episode.player.SettingMediaData
import jp.jalmebex.episode.player.SkipNextButton
import jp.jalmebex.episode.player.SkipPositionButton
import jp.jalmebex.episode.player.VideoPlayerServiceClient
import jp.jalmebex.episode.player.VideoPlayerViewModel
import jp.jalmebex.java.ContentType
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumEventTimer
import jp.jalmebex.java.LeanplumPaletteTransfer
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumParamsValue
import jp.jalmebex.java.LeanplumState
import jp.jalmebex.java.MetaType
import jp.jalmebex.java.enums.GenreType
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.model.meta.HierarchyType
import jp.jalmebex.model.meta_reviews.DefaultSort
import jp.jalmebex.screenmanager.ScreenManager
import jp.jalmebex.videodownloadmanager.AppEventReceiver
import jp.jalmebex.videodownloadmanager.DownloadErrorMessage
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest
import jp.jalmebex.videodownloadmanager.VideoDownloadService
import jp.jalmebex.videodownloadmanager.VideoDownloadServiceClient
import jp.melrovio.streaksplayer.player.PlayerParams
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt entry point for the player screen. It passes the layout resource to Hilt_EpisodeFragment,
 * so Fragment inflates that layout itself. It implements the toolbar, next-episode and skip button
 * callbacks so the data-bound layout can call straight back into this class.
 */
@AndroidEntryPoint
class EpisodeFragment : Hilt_EpisodeFragment(R.layout.episode_fragment),
    EpisodeToolbarCallback, EpisodeNextCallback, SkipPositionButton.OnClickListener, SkipNextButton.OnClickListener {

    companion object {
        const val TAG = "EpisodeFragment"

        private const val VERTICAL = "vertical"
        private const val HORIZONTAL = "horizontal"
        private const val ARGS_SHOW_CHANNEL_ID = "showChannelId"
    }

    /**
     * Hilt injects these fields when the fragment attaches. They can be used from onViewCreated
     * onward, but not from property initializers that run during construction.
     */
    @Inject lateinit var screenManager: ScreenManager
    @Inject lateinit var chromeCastManager: ChromeCastManager
    @Inject lateinit var episodeRouter: EpisodeRouter
    @Inject lateinit var playerJobServiceClient: PlayerJobServiceClient
    @Inject lateinit var videoPlayerServiceClient: VideoPlayerServiceClient
    @Inject lateinit var downloadServiceClient: VideoDownloadServiceClient
    @Inject lateinit var leanplumManager: LeanplumManager
    @Inject lateinit var deviceService: DeviceService
    @Inject lateinit var buildConfigResolver: BuildConfigResolver

    /**
     * Every binding.x assignment below pushes a value into the layout's expressions, so renaming a
     * layout variable means changing the matching assignments here.
     */
    private val binding: EpisodeFragmentBinding by dataBinding()
    /**
     * Both view models are scoped to this fragment and survive configuration changes with it. The
     * activity-scoped one is read only for its event flow: window focus and headset disconnection.
     */
    internal val viewModel by viewModels<EpisodeViewModel>()
    internal val playerViewModel by viewModels<VideoPlayerViewModel>()
    private val activityViewModel by activityViewModels<EpisodeActivityViewModel>()

    /**
     * Falls back to 0 when there are no arguments or no meta_id key. It is the fallback wherever
     * the view model has no current meta id yet; for example, sendGetMeta(null) requests this id.
     */
    internal val metaId: Int by lazy { arguments?.getInt("meta_id") ?: 0 }
    /**
     * Falls back to -1 when absent. Being a lazy val, the same opening value goes into every
     * Action.Auth and login route, even after the screen has switched to another episode.
     */
    internal val resumeTime: Long by lazy {
        arguments?.getLong("resume_time", -1L) ?: -1L
    }
    /**
     * Defaults to false and is only forwarded to the content and detail adapters when they are
     * built.
     */
    private val isConfirmationVideo by lazy {
        arguments?.getBoolean("is_confirmation_video", false) ?: false
    }

    /**
     * One timer per fragment: StartTrackVideoBeacon starts its interval and StopTrackVideoBeacon
     * stops it.
     */
    private val videoBeaconTimer = LeanplumEventTimer()

    /**
     * Stays null until a SubtitlePrepared event arrives. Every use goes through a safe call, so
     * progress, offset and enable updates that come earlier are simply dropped.
     */
    private var subtitleController: CustomSubtitleController? = null
    /**
     * A FIFO queue of favorite toasts whose head is the one on screen. It is created on the first
     * stackToast call.
     */
    private var toasts: ArrayList<FavoriteCustomToast>? = null

    /**
     * These lazy adapters must be declared above seriesConcatAdapter and recommendConcatAdapter.
     * Those initializers read them during construction, and reading a delegated property before
     * its delegate field is set fails.
     */
    private val seriesFooterAdapter: LoadMoreFooterListAdapter by lazy {
        LoadMoreFooterListAdapter(onClick = SeriesFooterAdapterLambda(this))
    }
    private val seriesAdapter: SeriesListAdapter by lazy {
        SeriesListAdapter(SeriesAdapterLambda(this)).apply { setDescriptionVisible(false) }
    }

    private val recommendFooterAdapter: LoadMoreFooterListAdapter by lazy {
        LoadMoreFooterListAdapter(onClick = RecommendFooterAdapterLambda(this))
    }
    private val recommendAdapter: SeriesListAdapter by lazy {
        SeriesListAdapter(RecommendAdapterLambda(this)).apply { setDescriptionVisible(false) }
    }
    /**
     * Holds one header/body/footer trio per episode group key taken from episodesState. Later
     * emissions update the existing trio instead of appending duplicate adapters to
     * episodeConcatAdapter.
     */
    private val episodeGroupMap = hashMapOf<String, EpisodeAdapterGroup>()

    /**
     * 番組とエピソードのMetaが集約されたList
     *
     * Starts with no child adapters, unlike the series and recommend adapters below.
     */
    private val episodeConcatAdapter: ConcatAdapter = ConcatAdapter()
    /**
     * Each list is followed by its load-more footer, since ConcatAdapter shows its children in the
     * order given.
     */
    private val seriesConcatAdapter: ConcatAdapter = ConcatAdapter(
        seriesAdapter, seriesFooterAdapter
    )
    private val recommendConcatAdapter = ConcatAdapter(
        recommendAdapter, recommendFooterAdapter
    )

    /**
     * Feeds the panel on the next-video screen. showNextVideoScreen uses its itemCount to decide
     * whether proposals exist.
     */
    private val proposalAdapter: EpisodeProposalAdapter by lazy {
        EpisodeProposalAdapter(ProposalAdapterLambda(this))
    }

    // Meta is requested again whatever the permission result is
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            // The launcher is registered in a field initializer because the Activity Result API
            // requires registration before the fragment is created. When isReadPhoneStateGranted
            // returns false, this callback is what issues the first meta request.
            sendGetMeta(metaId)
        }

    /**
     * The fraction of the usable seek bar width that the thumbnail keeps clear at each end.
     * showThumbnailView sets it, hideThumbnailView resets it to 0, and updateThumbnailView reads
     * it on every progress tick.
     */
    private var marginRatio = 0f

    // region fields

    private var isFirstAccess = true
    private var disableDetailClickTemporary = true

    private val subtitleHandler = Handler(Looper.getMainLooper())

    private val showChannelId: String?
        get() = arguments?.getString(ARGS_SHOW_CHANNEL_ID)

    private var isReceivedLeanplumContentOpenResponse = false

    private var currentPlayType = PlayStartType.DEFAULT

    private var isShowedFirstAccessDialog = false
    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // レイアウト
        binding.clickReloadListener = View.OnClickListener {
            when (it.id) {
                R.id.network_reload_button -> {
                    // Retries with the view model's current meta id only. If the state has none
                    // yet, the click does nothing.
                    viewModel.state.value.metaId?.let { metaId -> sendGetMeta(metaId) }
                }
            }
        }
        // The layout calls back through these variables: toolbar and next-episode actions come
        // here, while player controls and the information panel go directly to playerViewModel.
        binding.toolbarCallback = this
        binding.nextEpisodeCallback = this
        binding.controller = playerViewModel
        binding.informationCallback = playerViewModel
        binding.skipPosOnClickListener = this
        binding.skipNextOnClickListener = this
        binding.videoplayer.setUseParts(intArrayOf(0))
        binding.episodeBackButton.setOnClickListener {
            onBackClick(it)
        }

        // エピソードリスト
        val contentAdapter = EpisodeContentAdapter(
            onFavoriteClick = this::onFavoriteClick,
            onShareClick = this::onShareClick,
            onDownloadClick = this::onContentDownloadClick,
            onReviewClick = this::clickReview,
            isConfirmationVideo = isConfirmationVideo
        )
        // The order of addAdapter calls is the order on screen: content row first, then the
        // multi-view area, then the detail block.
        val multiViewAdapter = MultiViewAreaAdapter(this::clickMultiView)
        val detailAdapter = EpisodeDetailAdapter(this::clickOpenDetail, isConfirmationVideo)
        val concatAdapter = ConcatAdapter()
        concatAdapter.addAdapter(contentAdapter)
        concatAdapter.addAdapter(multiViewAdapter)
        concatAdapter.addAdapter(detailAdapter)
        (binding.episodeRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
        (binding.episodeChildRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
        // Change animations were switched off on both lists just above, so resubmitted items
        // update in place without DefaultItemAnimator's change cross-fade. The casts assume both
        // RecyclerViews keep a DefaultItemAnimator.
        binding.episodeRecyclerView.adapter = concatAdapter
        // The proposal grid on the next-video overlay, fed from recommendsState.
        binding.episodeVideoplayerNextScreen.episodeRecommendRecyclerview.apply {
            adapter = proposalAdapter
            addItemDecoration(AddPanelItemDecoration())
        }

        // タブ関係
        viewModel.state
            .mapLatest { state ->
                binding.state = state
                // Each state emission rebinds the whole layout state and resubmits one-item lists.
                // mapLatest cancels an unfinished block when a newer state arrives, and collection
                // stops when the view lifecycle scope ends in onDestroyView.
                state.content?.let { content -> contentAdapter.submitList(listOf(content)) }
                state.detail?.let { detail -> detailAdapter.submitList(listOf(detail)) }
                multiViewAdapter.submit(state.multiViewMedias)
                // Runs on every emission, but setupTabs builds the tabs only the first time a
                // non-empty list arrives.
                setupTabs(concatAdapter, state.tabs)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // プレイヤー
        viewModel.playSettingState.mapLatest { state ->
            if (chromeCastManager.isConnected) {
                // Playback settings are pushed to the receiver only while a cast session is
                // connected. Local playback picks them up elsewhere.
                chromeCastManager.changePlaybackRate(state.playbackRate)
                chromeCastManager.changeValidContinuousPlay(state.isValidContinuousPlay)
                // Captions are switched on only when the selected caption setting equals that
                // exact label. Any other value, including null, sends false.
                chromeCastManager.changeClosedCaption(state.closedCaption == "日本語[cc]")
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        playerViewModel.state
            .mapLatest {
                binding.playerState = it
                // The result is handled again on every emission that still carries it, not only
                // when it changes, so handlePlayerResult must tolerate being repeated.
                if (it.result != null) {
                    it.result?.let { result -> handlePlayerResult(result) }
                }
                // Keeps the display awake exactly while the player reports playing.
                changeKeepScreen(it.isPlaying)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Player, episode and activity events are routed to their handlers in the same lifecycle
        // scope.
        playerViewModel.event.onEach(this::onPlayerEvent).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.event.onEach(this::forwardHandleEvent).launchIn(viewLifecycleOwner.lifecycleScope)
        activityViewModel.event.onEach(this::handleActivityEvent).launchIn(viewLifecycleOwner.lifecycleScope)

        // エピソード一覧
        viewModel.episodesState
            .mapLatest { state ->
                state.sortOrder?.let { sortOrder ->
                    val defaultSort = DefaultSort.valueToEnum(sortOrder)
                    // executePendingBindings applies the pending binding changes right away, so
                    // the sort button's icon and listener match this sort order before the lists
                    // are resubmitted.
                    updateSortHeader(binding.sortButton, defaultSort)
                    binding.executePendingBindings()
                }
                // Keys are parent meta ids as strings. An existing group is updated in place; an
                // unseen key builds a new adapter trio.
                for ((key, value) in state.episodeMap) {
                    val episodeAdapterGroup = episodeGroupMap[key]
                    if (episodeAdapterGroup != null) {
                        episodeAdapterGroup.headerAdapter.submitList(
                            listOf(EpisodeHeader(key, value.name, value.isClosed))
                        )
                        // A closed group shows only its header: its body gets an empty list and
                        // its footer gets true, the same value a fully fetched group sends.
                        episodeAdapterGroup.bodyAdapter.submitList(
                            if (value.isClosed) emptyList() else value.episodes
                        )
                        episodeAdapterGroup.footerAdapter.submit(
                            if (value.isClosed) true else value.hasFetchedAll
                        )
                    } else {
                        // New groups are appended after all existing ones, so groups appear in the
                        // order their keys first show up. Entries here are only added or updated;
                        // a key that disappears from a later state keeps its adapters.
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
                // The footer receives hasFetchedAll, so its load-more state follows the series
                // paging.
                seriesFooterAdapter.submit(state.hasFetchedAll)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.recommendsState
            .mapLatest { state ->
                recommendAdapter.submitList(state.recommends)
                recommendFooterAdapter.submit(state.hasFetchedAll)
                // The next-video panel shows at most the first 20 recommends. The full list stays
                // in the recommend tab.
                proposalAdapter.submitList(state.recommends.take(20))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Full-screen, download, background player service and cast flows are all collected only
        // while the view exists.
        screenManager.isFullScreenAsFlow
            .onEach(this::toggleFullScreen)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        downloadServiceClient.event
            .onEach(this::onDownloadTaskEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        videoPlayerServiceClient.event
            .onEach(this::onVideoPlayerServiceEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        chromeCastManager.sessionEvent
            .onEach(this::onChromeCastSessionEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        chromeCastManager.event
            .onEach(this::onChromeCastEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        chromeCastManager.seekBarEvent
            .onEach { event ->
                playerViewModel.handleChromeCastSeekBarEvent(event)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Sets up the cast route button with a white tint resource.
        binding.episodeMediaRouteButton.setup(requireContext(), R.color.white)
        // The first meta request happens here only when the permission check passes. Otherwise it
        // comes from the permission launcher's callback once the user answers.
        if (isReadPhoneStateGranted()) sendGetMeta(metaId)
    }

    private fun onRetryClick(v: View) {
        sendGetMeta(viewModel.state.value.metaId)
    }

    /**
     * Back in the toolbar behaves like the system back press of the host activity.
     */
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
        // Each header starts as a one-item list showing the group's name and closed flag. Tapping
        // it calls viewModel.updateEpisodeExpand, which leads to a new episodesState emission
        // handled in onViewCreated.
        val headerListAdapter = EpisodeHeaderListAdapter(
            viewModel::updateEpisodeExpand
        ).also { adapter ->
            adapter.submitList(
                listOf(
                    EpisodeHeader(
                        key = parentMetaId,
                        name = episodeGroup.name,
                        isClosed = episodeGroup.isClosed
                    )
                )
            )
        }
        // Every tap sends the analytics log with the current tab and row position, even for the
        // episode already open. The content-open event is sent only when clickEpisodeItem reports
        // a switch to a different episode.
        val episodeListAdapter = EpisodeListAdapter(
            episodeItemCallback = this::onBodyItemClick,
            listener = { metaId, parentMetaId, canPlay, position ->
                sendAnalyticsLogEvent(this.metaId, viewModel.tabPosition, position, "")
                if (clickEpisodeItem(metaId)) {
                    val state = viewModel.state.value
                    state.content?.let { content ->
                        val params = LeanplumParamsProvider.ContentOpenParams(
                            targetMetaId = metaId,
                            originalMetaId = this.metaId,
                            parentMetaId = parentMetaId,
                            referrerShelfName = content.shortName,
                            referrerGridY = position,
                            enableDownload = canPlay
                        )
                        // A cinema content is tracked as a movie episode-list open; anything else
                        // as an episode episode-list open. Both carry the same params.
                        val contentOpen = if (content.isCinema()) {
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

        // The footer holds this group's HierarchyType, built from its name and key, so
        // loadNextEpisodes knows which group to page. The call runs in the view lifecycle scope
        // and is cancelled with the view.
        val footerAdapter = LoadMoreFooterListAdapter(
            HierarchyType(name = episodeGroup.name, key = parentMetaId),
            { hierarchyType ->
                viewLifecycleOwner.lifecycleScope.launch { loadNextEpisodes(hierarchyType) }
            }
        ).also { adapter ->
            adapter.submit(episodeGroup.hasFetchedAll)
        }
        // The trio is appended at the end of episodeConcatAdapter in header, body, footer order.
        // This is what keeps each group's rows contiguous.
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
    internal fun sendAnalyticsLogEvent(
        mainMetaId: Int,
        relatedTabPosition: Int,
        movieOrShowIndex: Int,
        genre: String
    ) {
        // Converts the zero-based positions to one-based ones: tab 0 and row 2 are sent as 1 and
        // 3. The genre string is passed through unchanged.
        viewModel.sendAnalyticsLogEvent(
            mainMetaId,
            relatedTabPosition + 1,
            movieOrShowIndex + 1,
            genre
        )
    }

    /**
     * Below Android 12 this always returns true. From Android 12 on, when the view model reports
     * READ_PHONE_STATE as not granted, it launches the request, records that the request was
     * shown, and returns false so the caller does not fetch meta yet.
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
        // Only the orientation value is forwarded. Whether the layout goes full screen depends on
        // screenManager, which reports back through isFullScreenAsFlow.
        screenManager.changedOrientation(newConfig.orientation)
    }

    override fun onResume() {
        super.onResume()
        playerViewModel.onResume()
        // trySend does not suspend. If the channel cannot accept the Unit right now, this resume
        // signal is dropped rather than waiting.
        viewModel.resumeEvent.trySend(Unit)
    }

    override fun onPause() {
        super.onPause()
        playerViewModel.onPause()
        viewModel.onPause()
        // A play-end analytics event is sent on every pause, as well as on the player's Release
        // event.
        sendPlayEndEvent()
    }

    /**
     * Inside with(viewModel), state and recommendsState refer to the episode view model, while
     * orientation and playerViewModel still resolve on the fragment.
     */
    private fun sendPlayEndEvent() = with(viewModel) {
        val content = state.value.content
        val recommends = recommendsState.value.recommends
        // Recommend ids are joined with commas; for example ids 11 and 12 become "11,12", and an
        // empty list gives "".
        val itemRecommendMetaIds = recommends.map {
            it.id
        }.joinToString(",")
        // When content or its parent id is null, toString yields the text "null", and that string
        // is what goes to isCurrent.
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
                    playerViewModel.getPlaybackPercentage()
                )
                .setParam(
                    LeanplumParamsKey.PLAYBACK_POSITION,
                    playerViewModel.getPlaybackPosition()
                )
                .setParam(
                    LeanplumParamsKey.IS_DOWNLOAD,
                    this.state.value.isDownload()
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
        // Gives the player view model the activity, the job service client and the next episode so
        // it can hand off or finish playback after the view is gone. Then it unbinds the
        // background player service and releases subtitles.
        playerViewModel.onDestroyView(
            requireActivity(),
            playerJobServiceClient,
            viewModel.state.value.nextEpisode
        )
        videoPlayerServiceClient.unbind(requireContext())
        subtitleController?.dispose()
    }

    internal fun updateFullScreen(isFullScreen: Boolean) {
        Timber.d("updateFullScreen :$isFullScreen")
        if (isFullScreen) {
            // Full screen fills the parent in both directions. Otherwise the height is set to 0
            // and the layout's own rules size the player.
            binding.videoplayer.updateLayoutParams {
                width = MATCH_PARENT
                height = MATCH_PARENT
            }
        } else {
            binding.videoplayer.updateLayoutParams {
                width = MATCH_PARENT
                height = 0
            }
        }
        // When the controller is hidden, Hide is applied again for the new size. When it is shown,
        // the existing comment's reassignment re-runs the visibility binding.
        if (binding.episodeVideoplayerController.root.isGone) {
            hideController()
        } else {
            // Reassign to re-apply the bound visibility of the player parts
            binding.playerPartsVisibility = binding.playerPartsVisibility
        }
        binding.isFullScreen = isFullScreen
        // Updates the binding flag, then sends the full-screen tracker, on every toggle.
        playerViewModel.sendFullScreenTracker(isFullScreen)
    }

    // Maps a player result onto the view state shown to the user and hands that state to the binding.
    private fun handlePlayerResult(result: Result) {
        // Only error results mark the content as not playable in screenManager. Successful results
        // never set it back here; PlayerPrepared does that.
        val isError = result is Result.Error
        if (isError) {
            updatePlayable(false)
        }

        // The when is used as an expression without an else branch, so a new Result subtype will
        // not compile until it is mapped to a PlayerViewState.
        binding.playerViewState = when (result) {
            Result.Loading -> PlayerViewState.Loading
            is Result.Success -> PlayerViewState.Success
            is Result.SuccessForCast -> PlayerViewState.SuccessForCast(
                castReceiverName = result.castReceiverName,
            )
            is Result.DvrSelected -> PlayerViewState.DvrSelected(
                onPlaySelectedButton = { isDvr ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The DVR choice button starts dispatchDvrLivePlay with the user's
                        // selection and the original DvrSelected result, in the view lifecycle
                        // scope.
                        dispatchDvrLivePlay(
                            isDvr,
                            result,
                        )
                    }
                },
            )
            Result.Error.Roaming -> PlayerViewState.RoamingError(
                text = getString(R.string.episode_overlay_text_roaming),
            )
            Result.Error.ParentalControl -> PlayerViewState.ParentalControlError(
                text = getString(R.string.episode_overlay_text_parental_control),
            )
            // The button sends the user to the device date settings, since playback is refused
            // while the device clock is invalid.
            Result.Error.DeviceTimeInvalid -> PlayerViewState.DeviceTimeInvalidError(
                text = getString(R.string.episode_overlay_text_device_time_invalid),
                onClickButton = { episodeRouter.toDateSetting() },
            )
            Result.Error.NotSupport -> PlayerViewState.NotSupport(
                text = getString(R.string.episode_overlay_text_not_support),
            )
            // Player-setting, API and multi-view-limit errors all retry by re-requesting meta for
            // the current id, or the argument id when the state has none.
            Result.Error.PlayerSettingFailed -> PlayerViewState.PlayerError(
                text = getString(R.string.episode_overlay_text_player_error),
                onClickButton = { sendGetMeta(viewModel.state.value.metaId) },
            )
            Result.Error.ApiError -> PlayerViewState.ApiError(
                text = getString(R.string.episode_overlay_text_error),
                onClickButton = { sendGetMeta(viewModel.state.value.metaId) },
            )
            Result.Error.UnAuthorized -> PlayerViewState.UnAuthorized(
                text = getString(R.string.episode_overlay_text_unauthorized),
                onClickButton = { goToLogin() },
            )
            Result.Error.VideoNotFound -> PlayerViewState.VideoNotFound(
                text = getString(R.string.episode_overlay_text_video_not_found),
            )
            // This text comes from the view model rather than a fixed string resource.
            Result.Error.NotViewingRights -> PlayerViewState.NotViewingRights(
                text = viewModel.getNotViewingRightsErrorSentence(),
            )
            Result.Error.MultiViewLimit -> PlayerViewState.MultiViewLimit(
                getString(R.string.episode_overlay_text_multi_view_limit),
                onClickButton = { sendGetMeta(viewModel.state.value.metaId) },
            )
            Result.Error.SuspensionOfRights -> PlayerViewState.SuspensionOfRights(
                text = getString(R.string.episode_overlay_text_suspension_of_rights),
            )
            Result.Error.ContractStatusUpdateFailure -> PlayerViewState.ContractStatusUpdateFailure(
                text = getString(R.string.episode_overlay_text_contract_status_update_failure),
            )
        }
        // Set after playerViewState so the layout sees the new overlay and the error flag from the
        // same result.
        binding.isPlayerStateError = isError
    }

    /**
     * Dispatches every player event to UI, routing, service or analytics work. Event types not
     * listed fall through to else and are ignored.
     */
    internal fun handlePlayerEvent(event: Event) {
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
                // The thumbnail position ratio is progress divided by duration; for example 30000
                // of 120000 ms gives 0.25, which updateThumbnailView shows as 25 percent.
                updateThumbnailView(
                    binding.episodeVideoplayerInfoLayout.seekBar,
                    event.progress / event.duration.toFloat(),
                )

                // Subtitle cues follow the same progress value the seek bar shows.
                subtitleController?.onProgress(event.progress)
            }
            Event.ShowSeekThumbnailView -> {
                showThumbnailView(binding.episodeVideoplayerInfoLayout.seekBar)
            }
            Event.HideSeekThumbnailView -> {
                hideThumbnailView()
            }
            is Event.FirstPlayedVideo -> {
                if (event.isOfflinePlay) {
                    // Only offline plays are reported to the download client, which receives the
                    // meta id of the first offline play.
                    downloadServiceClient.onReceive(AppEventReceiver.Event.FirstPlayedOffline(event.metaId))
                }
            }
            is Event.FinishedVideo -> {
                // FinishPlaying is sent asynchronously with the next episode and the pause flag.
                // The next-screen and delete logic below runs without waiting for it.
                viewLifecycleOwner.lifecycleScope.launch {

                    playerViewModel.dispatchAction.send(
                        Action.FinishPlaying(viewModel.state.value.nextEpisode, event.isPause),
                    )
                }
                if (event.isShowNextScreen) {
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
                    // When the finished video is marked for deletion, the downloaded copy of the
                    // current meta id is removed. Nothing happens when the state has no meta id.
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
                // Portrait goes through a conditional request method, while landscape and
                // unspecified send explicit ActivityInfo orientations.
                screenManager.sendOrientationRequestIfPortrait()
            }
            Event.RequestOrientationLandscape -> {
                screenManager.sendOrientationRequest(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            }
            Event.RequestOrientationUnspecified -> {
                screenManager.sendOrientationRequest(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            }
            is Event.PlayerPrepared -> {
                // A prepared player marks the content playable again. The tile thumbnails are
                // loaded only when seeking is enabled, because they are shown only while
                // scrubbing.
                updatePlayable(true)
                if (event.media.enableSeek) {
                    loadTileImage(event.media.tileUrl)
                }
                // Without media data the handler returns here, so the background player service is
                // not bound for this media.
                event.media.mediaData ?: return
                val state = viewModel.state.value
                // Binds the background player service with display data, falling back to empty
                // strings for missing titles or thumbnail. It also passes whether a next episode
                // exists and whether background play was requested.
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
                // A new controller is created for each caption file, and is drawn into the
                // subtitle layout of the binding.
                subtitleController = CustomSubtitleController().apply {
                    setup(event.captionFile, binding.subtitleLayout)
                }
            }
            is Event.ShowController -> {
                showController(event.isPlaying)
            }
            is Event.TouchScreen -> {
                // A tap toggles the controller. When hiding it, the subtitles are moved back to a
                // bottom offset of 0, since no controller covers them anymore.
                if (binding.episodeVideoplayerController.root.visibility == View.VISIBLE) {
                    hideController()

                    subtitleController?.setBottomOffset(0)
                } else {
                    showController(event.isPlaying)
                }
            }
            Event.RequestAudioFocus -> {
                // Focus is requested and abandoned only when the player asks, so focus is held
                // exactly during the player's own focus window.
                requestAudioFocus()
            }
            Event.FinishAudioFocus -> {
                abandonAudioFocusRequest()
            }
            is Event.UpdateBitrate -> {
                // Bitrate and speed changes are forwarded to the bound background player service.
                videoPlayerServiceClient.updateBitrate(event.maxBitrate)
            }
            is Event.UpdateSpeed -> {
                videoPlayerServiceClient.updateSpeed(event.speed)
            }
            is Event.UpdateClosedCaptionEnabled -> {
                subtitleController?.setEnabled(event.isEnabled)
            }
            is Event.UpdateSaveMode -> {
                // A save-mode change rebuilds playback: the player is reset with the save-mode
                // flag, subtitles are released, and authentication is sent again with the event's
                // auto-play choice.
                viewLifecycleOwner.lifecycleScope.launch {
                    playerViewModel.resetPlayer(
                        isSaveModeChanged = true,
                    )
                }

                subtitleController?.dispose()

                playerViewModel.reSendAuth(true, event.isAutoPlay)
            }
            is Event.ShowLiveButton -> {
                // Drives the live button's visibility through the binding.
                binding.showLiveButton = event.isLive
            }
            Event.TrackPlayScreen -> {
                // Reports the play screen with the same content, playback and orientation
                // parameters the play-start and play-end events use.
                val content = viewModel.state.value.content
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
                            viewModel.state.value.isDownload(),
                        )
                        .setParam(
                            LeanplumParamsKey.PLAYBACK_PERCENTAGE,
                            playerViewModel.getPlaybackPercentage(),
                        )
                        .setParam(
                            LeanplumParamsKey.PLAYBACK_POSITION,
                            playerViewModel.getPlaybackPosition(),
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
                // Reports an episode play start; unlike the screen event it also carries whether
                // the start was an error.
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
                            viewModel.state.value.isDownload(),
                        )
                        .setParam(
                            LeanplumParamsKey.PLAYBACK_PERCENTAGE,
                            playerViewModel.getPlaybackPercentage(),
                        )
                        .setParam(
                            LeanplumParamsKey.PLAYBACK_POSITION,
                            playerViewModel.getPlaybackPosition(),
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

                // Same comma-joined recommend id format as sendPlayEndEvent, but this event is
                // EPISODE_END rather than PLAY_END.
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
                            viewModel.state.value.isDownload(),
                        )
                        .setParam(
                            LeanplumParamsKey.PLAYBACK_POSITION,
                            playerViewModel.getPlaybackPosition(),
                        )
                        .setParam(
                            LeanplumParamsKey.PLAYBACK_PERCENTAGE,
                            playerViewModel.getPlaybackPercentage(),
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
                // Beacons run only when the remote enableVideoBeacon variable is on. The meta id,
                // starting progress and full-screen flag are captured once here; each interval
                // tick reads the current progress and percentage fresh.
                if (leanplumManager.variables.enableVideoBeacon) {
                    val metaId = viewModel.state.value.content?.metaId
                    // Progress at start time, used in the trigger info of every beacon
                    val playbackProgress = playerViewModel.getPlaybackProgress()
                    val isFullScreen = screenManager.isFullScreen()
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
                                    playerViewModel.getPlaybackProgress(),
                                )
                                .setParam(
                                    LeanplumParamsKey.PLAYBACK_PERCENTAGE,
                                    playerViewModel.getPlaybackPercentage(),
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
                // The live button asks the cast manager to seek to its default position.
                chromeCastManager.seekToDefaultPosition()
            }
            Event.Release -> {
                // Release sends the same play-end analytics event that onPause sends.
                sendPlayEndEvent()
            }
            else -> Unit
        }
    }

    /**
     * Only TasksStateChanged is handled. An empty task list makes the view model refresh every
     * download state from scratch; otherwise it updates from the reported tasks.
     */
    internal fun handleDownloadTaskEvent(event: VideoDownloadService.DownloadTaskEvent) {
        if (event is VideoDownloadService.DownloadTaskEvent.TasksStateChanged) {
            if (event.downloadVideos.getAll().isEmpty()) {
                viewModel.refreshAllDownloadState()
            } else {
                viewModel.updateDownloadState(event.downloadVideos.getAll())
            }
        }
    }

    /**
     * Events from the background player service: a connection attaches the player, and
     * media-session style commands map onto player view model calls.
     */
    internal fun handleVideoPlayerServiceEvent(event: VideoPlayerServiceClient.Event) {
        when (event) {
            is VideoPlayerServiceClient.Event.Connected -> {
                Timber.d("Connected")
                // The listener and the player view are attached to the service's controller before
                // prepareMedia runs, so preparation happens on a player the screen is already
                // observing.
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
                // Seeks go through the action channel like on-screen skips, in milliseconds.
                viewLifecycleOwner.lifecycleScope.launch { playerViewModel.dispatchAction.send(Action.Seek(event.positionMs)) }
            }
            VideoPlayerServiceClient.Event.SkipNext -> {
                Timber.d("SkipNext")
                // A skip-next command is ignored when there is no next episode.
                viewModel.state.value.nextEpisode?.let { clickEpisodeItem(it.id) }
            }
        }
    }

    /**
     * Handles cast session starts and ends; other session events are ignored.
     */
    internal fun handleChromeCastSessionEvent(event: ChromeCastManager.SessionEvent) {
        when (event) {
            is ChromeCastManager.SessionEvent.Started -> {
                // When a cast session starts, local playback stops, the controller and subtitles
                // are cleared, and the remote client loads the current meta id, or the argument id
                // when none is set.
                viewLifecycleOwner.lifecycleScope.launch { playerViewModel.resetPlayer() }
                hideController()
                subtitleController?.dispose()
                chromeCastManager.loadRemoteMediaClient(viewModel.state.value.metaId ?: metaId)
            }

            is ChromeCastManager.SessionEvent.Ended -> {
                // Ending a cast session gives the four controls back to the player view model's
                // listeners. Those controls were rebound to the cast manager in
                // handleChromeCastEvent.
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
                // Local playback resumes only when complete meta data is available. It uses
                // RESUME, the cast's playing state as auto-play, and the opening resumeTime.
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
            else -> Unit
        }
    }

    internal fun handleChromeCastEvent(event: ChromeCastManager.Event) {
        when (event) {
            is ChromeCastManager.Event.MediaDataReceived -> {
                // Media for a different or unknown episode makes the screen switch to it. The new
                // meta then reaches handleEvent, which loads it on the receiver because the
                // session is connected.
                if ((viewModel.state.value.metaId == null) || (event.metaId != viewModel.state.value.metaId)) {
                    clickEpisodeItem(event.metaId)
                } else if ((playerViewModel.state.value.result == null) || (playerViewModel.state.value.result is Result.Success)) {
                    // Cast controls are bound only when the local player has no result or a
                    // success result. After an error result, matching media data leaves the
                    // controls as they are.
                    chromeCastManager.setupMediaController(requireActivity())
                    if (event.enablePause) {
                        // Play/pause is bound only when the receiver allows pausing. Rewind,
                        // forward and seek bar are always bound.
                        chromeCastManager.bindPlayPauseToggle(binding.episodeVideoplayerController.buttonPlay)
                    }
                    chromeCastManager.bindRewind(binding.episodeVideoplayerController.buttonBackward)
                    chromeCastManager.bindForward(binding.episodeVideoplayerController.buttonForward)
                    chromeCastManager.bindSeekBar(binding.episodeVideoplayerInfoLayout.seekBar)
                    viewLifecycleOwner.lifecycleScope.launch {
                        playerViewModel.dispatchAction.send(
                            Action.ReceivedCastMediaData(
                                chromeCastManager.connectedDeviceName.orEmpty(),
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
                    // The controller is shown in its not-playing form once cast media data is
                    // applied.
                    showController(false)
                }
            }
            is ChromeCastManager.Event.ProgressUpdated -> {
                // Progress from the receiver is skipped while the user is dragging the seek bar,
                // so the drag position is not overwritten.
                if (!playerViewModel.state.value.isSeeking) {
                    binding.current = event.progressMs
                    binding.duration = event.durationMs
                }
            }
        }
    }

    private fun showController(isPlaying: Boolean) {
        // Visibility of the player parts is driven entirely by this binding variable. Show carries
        // the playing flag so the layout can pick its buttons.
        binding.playerPartsVisibility = PlayerPartsVisibility.Show(isPlaying)
    }

    private fun hideController() {
        binding.playerPartsVisibility = PlayerPartsVisibility.Hide
    }

    /**
     * Decides what the end-of-video overlay shows.
     */
    private fun showNextVideoScreen(isContinuous: Boolean, nextMetaId: Int?, isAnotherSeason: Boolean) {
        val isExistProposal = proposalAdapter.itemCount > 0
        binding.existProposal = isExistProposal
        // With continuous play and a known next id, a next episode in another series starts a
        // countdown, and one in the same series starts at once. Both send an EpisodeEnd open
        // event. With continuous play and no next id, the overlay appears only if proposals exist.
        if (isContinuous) {
            // 連続再生処理
            if (nextMetaId != null) {
                if (isAnotherSeason) { // 別 season を再生する場合：カウントダウンする
                    binding.isShowNextTimer = true
                    binding.isShowNextScreen = true
                    viewModel.startNextEpisodeTimer()
                } else {
                    clickEpisodeItem(nextMetaId, PlayStartType.DEFAULT)
                }
                val params = LeanplumParamsProvider.ContentOpenParams(
                    targetMetaId = nextMetaId,
                    originalMetaId = metaId,
                    parentMetaId = viewModel.state.value.nextEpisode?.parentMetaId,
                    referrerShelfName = viewModel.state.value.content?.name,
                    enableDownload = viewModel.state.value.nextEpisode?.isDownloadable ?: true
                )
                leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.EpisodeEnd(params))
            } else {
                binding.isShowNextScreen = isExistProposal
            }
        } else {
            // Without continuous play, there is no timer, and the overlay shows when there are
            // proposals or a next episode to offer.
            binding.isShowNextTimer = false
            binding.isShowNextScreen = isExistProposal || nextMetaId != null
        }
    }

    private fun loadTileImage(url: String?) {
        if (url == null) {
            // INVISIBLE keeps the thumbnail's layout space while it has nothing to show.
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
        // Only forwards the flag; screenManager owns what playable allows.
        screenManager.updatePlayable(isPlayable)
    }

    private fun showThumbnailView(seekBar: SeekBar) {
        // Example: a 1040 px seek bar with 20 px padding on each side has 1000 px of track; a 200
        // px thumbnail gives diff 80. With a 16 px start margin, margin is 96 and marginRatio
        // becomes 0.096.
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
        marginRatio = 0F
    }

    private fun updateThumbnailView(seekBar: SeekBar, ratio: Float) {
        // Recomputes the same track width and start margin as showThumbnailView, so both must use
        // the same dimensions for the clamping to line up.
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
                if (1F - marginRatio < ratio) {
                    // 右端がはみ出す場合
                    startMargin + (seekWidth * (1F - marginRatio * 2)) // 本来ならここで 1F - marginRatio - marginRatio となる
                } else {
                    // 左端も右端もはみ出さない場合
                    startMargin + (seekWidth * (ratio - marginRatio))
                }
            }
        binding.playerThumbnailImage.x = left
        // The percentage is truncated, so a ratio of 0.257 is shown as 25.
        val percent = (ratio * 100).toInt()
        binding.playerThumbnailImage.setPosition(percent)
    }

    /**
     * The defaults re-fetch the same episode with RESUME and no added playback session id. A null
     * id falls back to the meta_id argument.
     */
    private fun sendGetMeta(
        selectedMetaId: Int?,
        isAddedPlaybackSessionId: Boolean = false,
        playType: PlayStartType = PlayStartType.RESUME
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                EpisodeViewModel.Action.GetMeta(
                    metaId = selectedMetaId ?: metaId,
                    isAddedPlaybackSessionId = isAddedPlaybackSessionId,
                    playStartType = playType
                )
            )
        }
    }

    private fun goToLogin() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Login goes through the view model, which answers with a ToLogin event handled in
            // handleEvent.
            viewModel.dispatchAction.send(EpisodeViewModel.Action.RequestGoToLogin)
        }
    }

    internal fun clickOpenDetail(isOpen: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Opening or closing the detail block is dispatched through dispatchDetailToggle in
            // the view lifecycle scope.
            dispatchDetailToggle(isOpen)
        }
    }

    /**
     * Any pending next-episode countdown is stopped first.
     */
    private fun clickEpisodeItem(
        episodeMetaId: Int,
        playType: PlayStartType = PlayStartType.RESUME
    ): Boolean {
        viewModel.stopNextEpisodeTimer()
        // Returns true only when switching to a different episode. In that case the player is
        // released, the controller and subtitles are cleared, the new meta is requested with a
        // playback session id, and the list and overlay are reset. Tapping the current episode
        // returns false and changes nothing else.
        return if (viewModel.state.value.metaId == null || viewModel.state.value.metaId != episodeMetaId) {
            viewLifecycleOwner.lifecycleScope.launch {
                playerViewModel.resetPlayer(isRelease = true)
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
        // The type argument is passed into the view model's metaId parameter, next to the parent
        // id and the id used for the favorite.
        viewModel.updateFavorite(metaId = type, parentMetaId = parentMetaId, metaIdForFavorite = metaIdForFavorite)
    }

    /**
     * Both overloads build the same RequestDownload action. This one creates the request from a
     * list item; the other uses the request the content already carries.
     */
    internal fun clickDownload(episode: EpisodeItem) {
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

    internal fun clickDownload(episodeContent: EpisodeContent) {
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


    /**
     * The share event is tracked with the screen's opening meta id before the view model is asked
     * to build the share. The chooser appears later through the ShowShare event.
     */
    fun clickShare(sharingMessage: String, parentMetaId: Int?) {
        leanplumManager.trackEvent(
            LeanplumEvent.SHARE,
            LeanplumParamsProvider.Builder()
                .setParam(LeanplumParamsKey.META_ID, metaId)
                .setParam(LeanplumParamsKey.PARENT_META_ID, parentMetaId)
                .build()
        )
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(EpisodeViewModel.Action.RequestShare(sharingMessage))
        }
    }

    fun clickReview(metaId: Int, score: Int, occurrenceRect: Rect) {
        // Reviews make a round trip: the view model answers with ShowReviewDialog, which
        // handleEvent turns into showReview.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                EpisodeViewModel.Action.ShowReviewDialog(metaId, score, occurrenceRect)
            )
        }
    }

    fun clickMultiView(mediaId: Int) {
        // Both view models are told about the new multi-view media, one for the screen state and
        // one for playback.
        viewModel.changedMultiView(mediaId)
        playerViewModel.changedMultiView(mediaId)
    }

    private fun showReview(metaId: Int, score: Int, occurrenceRect: Rect) {
        // The dialog is anchored to the tapped area's rectangle and preset to the current score.
        RatingDialogFragment
            .DialogBuilder(this, occurrenceRect)
            .setMessage(getString(R.string.episode_review_dialog_message))
            .setScore(score)
            .setPositiveButton(getString(R.string.episode_review_dialog_review_button)) { score ->
                leanplumManager.trackEvent(
                    LeanplumEvent.RATED,
                    LeanplumParamsProvider.Builder().apply {
                        // The lambda's score is the one the user picked, shadowing the method
                        // parameter, so the tracked and registered value is the new rating.
                        setParam(LeanplumParamsKey.META_ID, metaId)
                        setParam(LeanplumParamsKey.SCORE, score)
                    }.build()
                )
                viewLifecycleOwner.lifecycleScope.launch {
                    registerScore(metaId, score)
                }
            }
            .setNegativeButton(getString(R.string.episode_review_dialog_cancel_button))
            .build()
            .show(childFragmentManager, RatingDialogFragment::class.simpleName)
    }

    /**
     * Handles episode view model events. Unlisted events are ignored.
     */
    internal suspend fun handleEvent(event: EpisodeViewModel.Event) {
        when (event) {
            is EpisodeViewModel.Event.CompleteMetaData -> {
                // With a cast session connected, new meta goes straight to the receiver and local
                // auth is skipped.
                if (chromeCastManager.isConnected) {
                    // Cast中の場合
                    chromeCastManager.loadRemoteMediaClient(event.packedEpisodeMeta.metaId)
                } else {
                    // ローカル再生の場合
                    // オフライン再生かチェック
                    if (event.playConfirm is PlayConfirm.OfflinePlayConfirm) {
                        // Offline playback needs the license-term dialog confirmed first. Auth is
                        // dispatched only from its OK button, so cancelling, or a confirm without
                        // a term, leaves playback unstarted.
                        showOfflineLicenseTermDialog(event.playConfirm) {
                            viewLifecycleOwner.lifecycleScope.launch {
                                playerViewModel.dispatchAction.send(
                                    Action.Auth(
                                        ratingKey = event.ratingKey,
                                        packedMeta = event.packedEpisodeMeta,
                                        isAddedPlaybackSessionId = event.isAddedPlaybackSessionId,
                                        playStartType = event.playStartType,
                                        isAutoPlay = true,
                                        resumeTime = resumeTime
                                    )
                                )
                            }
                        }
                    } else {
                        playerViewModel.dispatchAction.send(
                            Action.Auth(
                                ratingKey = event.ratingKey,
                                packedMeta = event.packedEpisodeMeta,
                                isAddedPlaybackSessionId = event.isAddedPlaybackSessionId,
                                playStartType = event.playStartType,
                                isAutoPlay = true,
                                resumeTime = resumeTime
                            )
                        )
                    }
                }
            }
            is EpisodeViewModel.Event.ClickLinkText -> {
                // The transfer marks the link as a movie or an episode from the current content. A
                // content-open event is sent only for a real genre type, while navigation to the
                // genre list happens in every case.
                val paletteTransfer = createLeanplumTransfer(event.id, event.type)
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
                // With a message, the user first confirms in a dialog; without one, login opens
                // directly. Both pass the event's meta id and the opening resumeTime.
                event.messageResId?.let {
                    showToLoginDialog(it, event.metaId)
                } ?: run {
                    episodeRouter.toLogin(event.metaId, resumeTime)
                }
            }
            is EpisodeViewModel.Event.NextEpisodeTimerTick -> binding.countDownProgress = event.progress
            is EpisodeViewModel.Event.NextEpisodeComplete -> {
                // When the countdown completes, the next episode plays from its start with DEFAULT
                // rather than resuming.
                clickEpisodeItem(event.nextEpisodeMetaId, PlayStartType.DEFAULT)
            }
            is EpisodeViewModel.Event.ShowReviewDialog -> showReview(
                event.metaId,
                event.score,
                event.occurrenceRect
            )
            // The age-limit dialog has only a close button and changes no playback state.
            EpisodeViewModel.Event.ShowAgeLimitConfirmDialog -> {
                showAgeLimitDialog()
            }
            is EpisodeViewModel.Event.ShowDownloadStartConfirmDialog -> {
                // Download start, cancel, delete and error dialogs each hand their confirmed
                // action to the download client.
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
                // The detail screen is reported with the meta id as a string, preferring the view
                // model's current id over the argument.
                leanplumManager.trackScreen(
                    LeanplumState.DETAIL_SCREEN,
                    LeanplumParamsProvider.Builder()
                        .setParam(LeanplumParamsKey.META_ID, (viewModel.state.value.metaId ?: metaId).toString())
                        .setParam(LeanplumParamsKey.PARENT_META_ID, event.parentMetaId)
                        .setParam(LeanplumParamsKey.EPISODE_NUMBER, event.episodeNumber)
                        .setParam(LeanplumParamsKey.IS_EPISODE, true)
                        .build()
                )
            }
            is EpisodeViewModel.Event.ShowShare -> {
                // Shares plain text through a system chooser, using the message as both subject
                // and text.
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
                    // The new toast is queued first; then the newest FavoriteCustomToast already
                    // in the activity's fragment manager, if any, is dismissed.
                    FavoriteCustomToast.newInstance(event.message).run {
                        stackToast(this)
                        getPrevToast(it)?.dismiss()
                    }
                }
            else -> Unit
        }
    }

    /**
     * Forwards the two activity events to the player view model; the when covers both event types.
     */
    internal fun handleEvent(event: EpisodeActivityViewModel.Event) {
        when (event) {
            is EpisodeActivityViewModel.Event.WindowFocsChanged -> playerViewModel.onWindowFocusChanged(
                event.hasFocus
            )
            EpisodeActivityViewModel.Event.HeadsetDisconnectedEvent -> playerViewModel.onHeadsetDisconnected()
        }
    }

    /**
     * Returns the last FavoriteCustomToast in the manager's fragment order, or null when there are
     * no fragments or no such toast.
     */
    private fun getPrevToast(manager: FragmentManager): FavoriteCustomToast? {
        if (manager.fragments.isEmpty()) return null
        val toastList = ArrayList<Fragment>().also {
            for (fragment in manager.fragments) if (fragment is FavoriteCustomToast) it.add(fragment)
        }
        return if (toastList.isNotEmpty()) toastList[toastList.size - 1] as FavoriteCustomToast else null
    }

    /**
     * Does nothing when the fragment has no activity. Only the toast that makes the queue size 1
     * is shown at once; later ones wait.
     */
    private fun stackToast(toast: FavoriteCustomToast) {
        activity?.apply {
            val manager = supportFragmentManager
            if (this@EpisodeFragment.toasts == null) this@EpisodeFragment.toasts = arrayListOf()
            this@EpisodeFragment.toasts?.apply {
                add(toast)
                if (size == 1) toast.show(manager)
                val toastList = this
                // 閉じられたら、スタック中の次のトーストを表示する
                toast.setOnDismissListener(object : FavoriteCustomToast.OnDismissListener {
                    // Each dismissal removes the head of the queue and shows the next one, so
                    // toasts appear one at a time in arrival order.
                    override fun onDismiss() {
                        toastList.apply {
                            removeAt(0)// 一番古いものを削除
                            if (isNotEmpty()) get(0).show(manager) // 次のやつを実行
                        }
                    }
                })
            }
        }
    }

    /**
     * A null content counts as not cinema, so the transfer gets ContentType.EPISODE. The local
     * metaId is read once from the argument-backed property.
     */
    private fun createLeanplumTransfer(
        id: Int,
        type: GenreType
    ): LeanplumPaletteTransfer {
        val metaId = metaId
        val contentItem = (viewModel.state.value).content
        val isCinema = contentItem?.isCinema() ?: false
        Timber.v(
            String.format(
                "createLeanplumTransfer: metaId=%s, id=%s, type=%s, name=%s, seasonTitle=%s, title=%s",
                metaId,
                id,
                type.name,
                contentItem?.name,
                contentItem?.seasonTitle,
                contentItem?.shortName
            )
        )
        
        return LeanplumPaletteTransfer(
            id,
            metaId,
            referrerShelfName = contentItem?.name,
            genreType = type,
            contentType = if (isCinema) ContentType.MOVIE else ContentType.EPISODE
        )
    }

    /**
     * 次の話へ遷移する
     */
    override fun clickNextEpisode(episodeMetaId: Int) {
        // The EpisodeEnd open event describes the view model's next episode, while playback starts
        // the id passed in, from the start with DEFAULT.
        val nextEpisode = (viewModel.state.value).nextEpisode
        // 次の話へ遷移させる場合エピソード終了時点で送る
        nextEpisode?.apply {
            leanplumManager.sendContentOpenEvent(
                ContentOpenEvent.Track.EpisodeEnd(
                    LeanplumParamsProvider.ContentOpenParams(
                        id,
                        this@EpisodeFragment.metaId,
                        parentMetaId,
                        referrerShelfName = (viewModel.state.value).content?.name,
                        enableDownload = isDownloadable
                    )
                )
            )
        }
        clickEpisodeItem(episodeMetaId, PlayStartType.DEFAULT)
    }

    override fun clickClose() {
        // Closing the overlay also cancels any countdown, so the next episode does not start on
        // its own afterward.
        binding.setIsShowNextScreen(false)
        viewModel.stopNextEpisodeTimer()
    }

    /**
     * A null skip position is ignored; seconds are turned into milliseconds, so 90 becomes 90000.
     */
    override fun clickSkipPos(skipPosSec: Int?) {
        Timber.d("skipPosSec: $skipPosSec")
        skipPosSec?.let {
            val ms = it * 1000L
            viewLifecycleOwner.lifecycleScope.launch {
                playerViewModel.dispatchAction.send(Action.Seek(ms))
            }
        }
    }

    /**
     * Does nothing without a next episode; otherwise it tracks EpisodeEnd and starts the next
     * episode with OPENING_END.
     */
    override fun clickSkipNext() {
        Timber.d("click skip next")
        (viewModel.state.value).nextEpisode?.apply {
            leanplumManager.sendContentOpenEvent(
                ContentOpenEvent.Track.EpisodeEnd(
                    LeanplumParamsProvider.ContentOpenParams(
                        id,
                        this@EpisodeFragment.metaId,
                        parentMetaId,
                        referrerShelfName = (viewModel.state.value).content?.name,
                        enableDownload = isDownloadable
                    )
                )
            )
            clickEpisodeItem(id, PlayStartType.OPENING_END)
        }
    }

    /**
     * With no tabs, the tab row is hidden and the child list shows the passed adapter. With tabs,
     * the row is shown and the tabs are built only once.
     */
    private fun setupTabs(adapter: ConcatAdapter, tabs: List<Tab>) {
        val layout = binding.episodeTabLayout
        when (tabs.isEmpty()) {
            true -> {
                binding.setIsShowTabs(false)
                with(binding.episodeChildRecyclerView) {
                    this.adapter = adapter
                }
            }
            else -> {
                binding.setIsShowTabs(true)
                // The early return keeps repeated state emissions from adding duplicate tabs, so
                // later changes to the tab list are not reflected once tabs exist.
                if (layout.tabCount > 0) return

                // The listener is attached before any tab is added. TabLayout selects the first
                // tab added to an empty layout, and that selection must reach onTabSelected to set
                // the child adapter.
                setupTabLayout()
                tabs.forEach { tab ->
                    layout.newTab()
                        .apply {
                            text = getString(tab.stringRes)
                            tag = tab
                        }
                        .also { layout.addTab(it) }
                }
            }
        }
    }

    private fun showOfflineLicenseTermDialog(playConfirm: PlayConfirm.OfflinePlayConfirm, block: () -> Unit) {
        // No context means no dialog, and the confirm block never runs.
        val context = context ?: return

        // The cap is 15 minutes (900 seconds) on flavors whose name contains stg, and 48 hours
        // (172800 seconds) otherwise.
        val DEFAULT_LIMIT =
            if (buildConfigResolver.flavor.contains("stg")) TimeUnit.MINUTES.toSeconds(15).toInt()
            else TimeUnit.HOURS.toSeconds(48).toInt()
        // The shown term is the smaller of the cap and the license term: 86400 seconds shows as
        // 86400 in production but 900 on stg. A null term shows nothing.
        playConfirm.termSeconds?.let { seconds ->
            val termString =
                playConfirm.getTermString(context, DEFAULT_LIMIT.coerceAtMost(seconds))
            DefaultDialog.Builder(this@EpisodeFragment)
                .setMessage(getString(R.string.ask_offline_license_term, termString))
                .setPositiveButton(getString(android.R.string.ok), block)
                .setNegativeButton(getString(android.R.string.cancel))
                .build()
                .show(childFragmentManager, SelectableDialog::class.simpleName)
        }
    }

    private fun showAgeLimitDialog() {
        DefaultDialog.Builder(this@EpisodeFragment)
            .setTitle(getString(R.string.episode_age_limit_title))
            .setMessage(getString(R.string.episode_age_limit_message))
            .setNegativeButton(
                getString(R.string.ask_close_default)
            )
            .build()
            .show(childFragmentManager, SelectableDialog::class.simpleName)
    }

    private fun showDownloadStartDialog(
        request: VideoDownloadRequest,
        metaId: Int,
        parentMetaId: Int?,
        episodeNumber: Int?,
        downloadBitrate: String?,
    ) {
        // The title is the request's episode title, and the message is formatted with the download
        // bitrate text.
        DefaultDialog.Builder(this@EpisodeFragment)
            .setTitle(request.episodeTitle.toString())
            .setMessage(
                getString(R.string.ask_download_start_rendition)
                    .format(downloadBitrate),
            )
            .setPositiveButton(
                getString(R.string.ask_download_start_positive_button),
            ) {
                // The download is enqueued before the analytics event; a missing episode number is
                // reported as 0.
                enqueue(request)

                leanplumManager.trackEvent(
                    LeanplumEvent.DOWNLOAD_SOLO,
                    LeanplumParamsProvider.Builder()
                        .setParam(LeanplumParamsKey.META_ID, metaId)
                        .setParam(LeanplumParamsKey.PARENT_META_ID, parentMetaId)
                        .setParam(LeanplumParamsKey.EPISODE_NUMBER, episodeNumber ?: 0)
                        .build()
                )
            }
            .setNegativeButton(
                getString(R.string.ask_download_start_negative_button),
            )
            .build()
            .show(childFragmentManager, SelectableDialog::class.simpleName)
    }

    private fun enqueue(request: VideoDownloadRequest) {
        // Enqueueing runs in the view lifecycle scope, so it is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            downloadServiceClient.enqueue(request)
        }
    }

    private fun showDownloadCancelDialog(metaId: Int) {
        DefaultDialog.Builder(this@EpisodeFragment)
            .setMessage(getString(R.string.ask_download_cancel))
            .setPositiveButton(
                getString(R.string.ask_download_cancel_positive_button),
            ) {
                // Cancelling a running download and deleting a finished one both go through remove
                // with a single meta id.
                downloadServiceClient.remove(listOf(metaId))
            }
            .setNegativeButton(
                getString(R.string.ask_download_cancel_negative_button),
            )
            .build()
            .show(childFragmentManager, SelectableDialog::class.simpleName)
    }

    private fun showDownloadDeleteDialog(metaId: Int, isPlaying: Boolean) {
        // The message says whether the episode being deleted is the one playing now.
        val stringId = when (isPlaying) {
            true -> R.string.ask_download_delete_playing_now
            false -> R.string.ask_download_delete
        }

        DefaultDialog.Builder(this)
            .setMessage(getString(stringId))
            .setPositiveButton(
                getString(R.string.ask_download_delete_positive_button),
            ) {
                downloadServiceClient.remove(listOf(metaId))
            }
            .setNegativeButton(
                getString(R.string.ask_download_delete_negative_button),
            )
            .build()
            .show(childFragmentManager, DefaultDialog::class.simpleName)
    }

    /**
     * ダウンロードエラーの表示ダイアログ
     */
    private fun showDownloadErrorDialog(
        request: VideoDownloadRequest,
        message: DownloadErrorMessage,
    ) = DefaultDialog.Builder(this)
        .setMessage(message.get())
        .setPositiveButton(getString(R.string.ask_download_error_retry_button)) {
            // Retry enqueues the same request again, delete removes it by its meta id, and the
            // neutral button only closes the dialog.
            enqueue(request)
        }
        .setNegativeButton(getString(R.string.ask_download_error_delete_button)) {
            downloadServiceClient.remove(listOf(request.metaId))
        }
        .setNeutralButton(getString(R.string.ask_download_error_negative_button))
        .build()
        .show(childFragmentManager, DefaultDialog::class.simpleName)

    /**
     * ログイン誘導ダイアログ
     * @param messageResId 表示したいメッセージstringリソースID
     */
    private fun showToLoginDialog(
        messageResId: Int,
        metaId: Int? = null,
    ) = DefaultDialog.Builder(this)
        .setMessage(getString(messageResId))
        .setPositiveButton(getString(R.string.ask_to_login_positive)) {
            // Confirming opens login with the given meta id, which may be null, and the opening
            // resumeTime.
            episodeRouter.toLogin(metaId, resumeTime)
        }
        .setNegativeButton(getString(R.string.ask_cancel_default))
        .build()
        .show(childFragmentManager, DefaultDialog::class.simpleName)


    /**
     * TabLayoutのタブ選択時の処理を設定
     */
    private fun setupTabLayout() {
        // Each selection tells the view model the chosen tab and position, then swaps the child
        // list's adapter.
        binding.episodeTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab without a Tab tag hides the sort header and clears the list's adapter.
                val selectedTab = tab.tag as? Tab
                viewModel.updateTab(selectedTab, tab.position)

                // The sort header belongs to the episode list only, so it is hidden on the series
                // and recommend tabs.
                binding.episodeListHeaderLayout.visibility =
                    when (selectedTab) {
                        is Tab.Episode -> View.VISIBLE
                        is Tab.Series -> View.GONE
                        is Tab.Recommend -> View.GONE
                        null -> View.GONE
                    }
                binding.episodeChildRecyclerView.adapter = when (selectedTab) {
                    is Tab.Episode -> episodeConcatAdapter
                    is Tab.Series -> seriesConcatAdapter
                    is Tab.Recommend -> recommendConcatAdapter
                    null -> null
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }

    /**
     * エピソード並び替え
     */
    private fun clickEpisodeSort(sortOrder: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Requests the episode list again in the given sort order; the result arrives through
            // episodesState.
            viewModel.dispatchAction.send(EpisodeViewModel.Action.GetEpisodes(sortOrder))
        }
    }

    internal fun clickSeries(metaId: Int, type: MetaType) {
        when (type) {
            // Episodes switch playback in place, series and seasons open the program screen, and
            // other meta types are ignored.
            MetaType.Episode -> this.clickEpisodeItem(episodeMetaId = metaId)
            MetaType.Series, MetaType.Season -> episodeRouter.toProgramFragment(metaId = metaId)
            else -> {}
        }

    }

    override fun clickPlaylist() {}

    /**
     * 並び替えヘッダーの表示
     */
    private fun updateSortHeader(sortButton: TextView, sort: DefaultSort) {
        // Ascending or descending shows the matching icon, and a click requests the toggled order.
        // In any other sort the click requests END, and the icon is left unchanged.
        if (sort.isAsc || sort.isDesc) {
            sortButton.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    sortButton.context,
                    if (sort.isAsc) jp.jalmebex.android.R.drawable.ic_sort_asc else jp.jalmebex.android.R.drawable.ic_sort_desc
                ),
                null,
                null,
                null
            )
            sortButton.setOnClickListener { clickEpisodeSort(sort.changedSort().name) }
        } else {
            // 何も並び替えない状態
            sortButton.setOnClickListener { clickEpisodeSort(DefaultSort.END.name) }
        }
    }
    
    /**
     * Reading this property needs an attached context, so it must first be used while the fragment
     * is attached.
     */
    private val audioManager: AudioManager by lazy {
        requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    
    // オーディオフォーカスを失ったら再生を一時停止する
    private val afChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            // Both transient and permanent focus loss pause the player. Regaining focus does not
            // resume playback on its own.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> playerViewModel.playerPause()
            AudioManager.AUDIOFOCUS_LOSS -> playerViewModel.playerPause()
            else -> {
                // AUDIOFOCUS_GAIN or AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
            }
        }
    }
    /**
     * Kept so the same request object can be abandoned later on Android 8 and above.
     */
    private var focusRequest: AudioFocusRequest? = null

    private fun requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val afRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).apply {
                setAudioAttributes(AudioAttributes.Builder().run {
                    setUsage(AudioAttributes.USAGE_MEDIA)
                    setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    build()
                })
                // Accepting delayed gain lets the request succeed later through the change
                // listener instead of only failing at once.
                setAcceptsDelayedFocusGain(true)
                setOnAudioFocusChangeListener(afChangeListener)
            }.build()
            // The request is stored even though the result of requestAudioFocus is not checked.
            audioManager.requestAudioFocus(afRequest)
            focusRequest = afRequest
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(
                afChangeListener,
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    private fun abandonAudioFocusRequest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and above, abandoning is skipped when no request is stored, and the
            // field is cleared after abandoning. Older versions abandon by listener.
            focusRequest?.let {
                audioManager.abandonAudioFocusRequest(it)
                focusRequest = null

            }
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(afChangeListener)
        }
    }

    private fun changeKeepScreen(play: Boolean) {
        activity?.apply {
            if (play) {
                // FLAG_KEEP_SCREEN_ON is set while playing and cleared otherwise; without an
                // activity nothing changes.
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    /**
     * Full screen is reported as horizontal and everything else as vertical for analytics, based
     * on the full-screen state rather than the device orientation.
     */
    private val orientation: String
        get() = if (screenManager.isFullScreen()) {
            "horizontal"
        } else {
            "vertical"
        }
}
