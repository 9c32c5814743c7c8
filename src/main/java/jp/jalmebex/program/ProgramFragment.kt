/*
 * Shows a program's detail screen: a main RecyclerView built from a ConcatAdapter of content,
 * communication, next-episode, action and detail sections, plus a tabbed child list of episode
 * groups, series or recommendations. User actions are sent to ProgramViewModel as Action values
 * through dispatchAction. The fragment collects the view model's state flows to fill the adapters
 * and its Event flow to open dialogs, route navigation and send tracking calls. Download taps go
 * through the view model, which answers with confirmation events; the confirmed enqueue or removal
 * goes straight to the injected VideoDownloadServiceClient, whose task events are fed back into
 * the view model. All collectors are started in onViewCreated against the view lifecycle, while
 * onResume and onPause handle the onboarding dialogs and the tab-layout layout listener.
 */
package jp.jalmebex.program

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ShareCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.android.DefaultDialog
import jp.jalmebex.android.EpisodeAdapterGroup
import jp.jalmebex.android.EpisodeGroup
import jp.jalmebex.android.EpisodeHeader
import jp.jalmebex.android.EpisodeHeaderListAdapter
import jp.jalmebex.android.EpisodeItem
import jp.jalmebex.android.EpisodeListAdapter
import jp.jalmebex.android.FavoriteCustomToast
import jp.jalmebex.android.LoadMoreFooterListAdapter
import jp.jalmebex.android.NavigationClickListener
import jp.jalmebex.android.SelectableDialog
import jp.jalmebex.android.SeriesListAdapter
import jp.jalmebex.android.Tab
import jp.jalmebex.cast.setup
import jp.jalmebex.extensions.callBrowser
import jp.jalmebex.java.ContentType
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumPaletteTransfer
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumParamsValue
import jp.jalmebex.java.LeanplumState
import jp.jalmebex.java.MetaType
import jp.jalmebex.java.WindowSize
import jp.jalmebex.java.enums.GenreType
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.model.meta.HierarchyType
import jp.jalmebex.model.meta_reviews.DefaultSort
import jp.jalmebex.program.databinding.ProgramFragmentBinding
import jp.jalmebex.videodownloadmanager.DownloadErrorMessage
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest
import jp.jalmebex.videodownloadmanager.VideoDownloadService
import jp.jalmebex.videodownloadmanager.VideoDownloadServiceClient
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Hilt entry point: router, leanplumManager and downloadServiceClient are injected fields, so they
 * can be used only after Hilt has injected them when the fragment attaches.
 */
@AndroidEntryPoint
class ProgramFragment :
    Hilt_ProgramFragment(R.layout.program_fragment),
    ProgramToolbarController,
    NavigationClickListener {

    /**
     * Read once from the arguments written by newInstance; a fragment created without arguments
     * gets 0, and that 0 is then sent as the id in GetMeta and every other request.
     */
    internal val metaId: Int by lazy { arguments?.getInt("meta_id") ?: 0 }
    /**
     * Defaults to true both when the key is absent and when there are no arguments at all.
     */
    private val isToolbarVisible: Boolean by lazy {
        arguments?.getBoolean("is_toolbar_visible", true) ?: true
    }

    /**
     * Scoped to this fragment rather than its view, so state outlives a view recreation; that is
     * why onViewCreated fetches the meta only while the state is still default.
     */
    internal val viewModel: ProgramViewModel by viewModels()

    /**
     * Set from the TrackProgramScreen event and null until then; the favorite request and the
     * share and download-start tracking read whatever value it holds at tap time.
     */
    internal var parentMetaId: Int? = null

    @Inject
    lateinit var router: ProgramRouter

    @Inject
    lateinit var leanplumManager: LeanplumManager

    /**
     * Kept so dismissOnBoarding can close them on pause; each is set back to null when its
     * positive button is pressed or when it is dismissed.
     */
    private var onBoardingDownloadDialogFragment: OnBoardingDownloadDialogFragment? = null
    private var onBoardingFavoriteDialogFragment: OnBoardingFavoriteDialogFragment? = null
    /**
     * Assigned in onResume, which always runs before onPause reads it, so the lateinit is set
     * whenever the removal runs.
     */
    private lateinit var observer: ViewTreeObserver.OnGlobalLayoutListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding, rootView and the other lateinit view fields are assigned here, before the
        // collectors and tab listeners that read them are started.
        binding = ProgramFragmentBinding.bind(view)
        rootView = binding.root
        binding.controller = this
        binding.programToolbar.root.isVisible = isToolbarVisible
        binding.programToolbar.mediaRouteButton.setup(requireContext(), R.color.pure_blue)
        // The reload button re-sends GetMeta for the same metaId.
        binding.setClickReloadListener { getMeta() }
        val contentAdapter = ProgramContentAdapter()
        val communicationAreaAdapter = ProgramCommunicationAreaAdapter()
        // Next-episode taps request navigation and log a Season content-open event; metaId is
        // copied to a local so one value fills both originalMetaId and parentMetaId, and
        // isPlaylist is passed as enableDownload.
        val nextEpisodeAdapter = ProgramNextEpisodeAdapter { id, isPlaylist ->
            onEpisodeClick(id)
            val metaId = metaId
            leanplumManager.sendContentOpenEvent(
                track = ContentOpenEvent.Track.Season(
                    LeanplumParamsProvider.ContentOpenParams(
                        targetMetaId = id,
                        originalMetaId = metaId,
                        parentMetaId = metaId,
                        referrerShelfName = viewModel.state.value.content?.title,
                        enableDownload = isPlaylist
                    )
                )
            )
        }
        // Stored in a field rather than a local because showOnBoardFavorite later reads the
        // favorite button's rectangle from it.
        programActionAdapter = ProgramActionAdapter(
            { onFavoriteClick(it) },
            { onShareClick(it) }
        )
        val detailAdapter = ProgramDetailAdapter { clickOpenDetail(it) }
        // Sections appear in the order of these addAdapter calls: content, communication, next
        // episode, action, detail; seriesConcatAdapter may later be appended after detail.
        val adapter = ConcatAdapter().apply {
            addAdapter(contentAdapter)
            addAdapter(communicationAreaAdapter)
            addAdapter(nextEpisodeAdapter)
            addAdapter(programActionAdapter)
            addAdapter(detailAdapter)
        }

        (binding.programRecyclerview.itemAnimator as DefaultItemAnimator)
            .supportsChangeAnimations = false

        (binding.programChildRecyclerView.itemAnimator as DefaultItemAnimator)
            .supportsChangeAnimations = false
        // With change animations turned off on both lists just above, repeated submitList calls on
        // the single-item sections redraw in place instead of cross-fading.
        binding.programRecyclerview.adapter = adapter

        // mapLatest is used only for its side effects, and launchIn collects it in the view
        // lifecycle scope, so collection stops when the view is destroyed and restarts against the
        // new binding; each emission repaints the screen from one state value.
        viewModel.state.mapLatest { state ->
            binding.isLoading = state.isLoading
            binding.isError = state.isError
            binding.isShowNotMeta = state.isShowNotMeta
            // Nothing below runs while content is null, so loading and error states only change
            // the binding flags.
            state.content?.let {
                contentAdapter.submitList(listOf(it))
                // A series shows its series list inside the main list; the contains check keeps
                // repeated state emissions from appending seriesConcatAdapter more than once.
                if (it.isSeries) {
                    if (!adapter.adapters.contains(seriesConcatAdapter)) {
                        adapter.addAdapter(seriesConcatAdapter)
                    }
                } else {
                    // For a season, each optional section is submitted only when present; a null
                    // leaves whatever list that adapter already holds.
                    state.nextEpisode?.let { nextEpisode ->
                        nextEpisodeAdapter.submitList(listOf(nextEpisode))
                    }
                    state.communication?.let { communication ->
                        communicationAreaAdapter.submitList(listOf(communication))
                    }
                    state.action?.let { action ->
                        programActionAdapter.submitList(listOf(action))
                    }
                    state.detail?.let { detail ->
                        detailAdapter.submitList(listOf(detail))
                    }
                }
            }
            // Runs on every emission, but setupTabs returns as soon as the tab layout has a tab,
            // so tabs are created only from the first emission with a non-empty list; while the
            // list stays empty it keeps binding the main adapter to the child list.
            setupTabs(binding, adapter, state.tabs)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        episodeListHeaderLayout = binding.episodeListHeaderLayout
        sortButton = binding.sortButton

        // Episode groups are keyed by id: a known id refreshes its header, body and footer, while
        // an unknown id builds a new group that appends itself to episodeConcatAdapter, so groups
        // show in the order their ids are first seen.
        viewModel.episodesState.mapLatest {
            // A null sortOrder leaves the sort button's icon and click handler as they were.
            if (it.sortOrder != null) {
                val sort = DefaultSort.valueToEnum(it.sortOrder)
                updateSortHeader(sortButton, sort)
                // Pushes pending binding changes to the views now instead of at the next frame.
                binding.executePendingBindings()
            }
            it.episodeMap.map { (id, group) ->
                episodeGroupMap[id]?.run {
                    headerAdapter.submitList(
                        listOf(
                            EpisodeHeader(
                                id,
                                group.name,
                                group.isClosed
                            )
                        )
                    )
                    // A closed group shows only its header: the body gets an empty list and the
                    // footer gets true, the same value it receives once every episode is fetched.
                    bodyAdapter.submitList(if (group.isClosed) emptyList() else group.episodes)
                    footerAdapter.submit(if (group.isClosed) true else group.hasFetchedAll)
                } ?: episodeGroupMap.set(id, createEpisodeAdapterGroup(id, group))
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Series and recommendations each replace their whole list and tell their footer whether
        // everything has been fetched.
        viewModel.seriesState.mapLatest {
            seriesAdapter.submitList(it.series)
            seriesFooterAdapter.submit(it.hasFetchedAll)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.recommendsState.mapLatest {
            recommendAdapter.submitList(it.recommends)
            recommendFooterAdapter.submit(it.hasFetchedAll)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // One-shot view-model events go to handleEvent; handleEvent does not suspend, so mapLatest
        // never cuts one short.
        viewModel.event.mapLatest { handleEvent(it) }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Download task events come from the service client, separate from the view model, and are
        // turned into view-model updates by handleDownloadTaskEvent.
        downloadServiceClient
            .event
            .onEach { handleDownloadTaskEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only a fresh view model triggers the first load; after a view recreation the retained
        // state is rendered by the collectors above without refetching.
        if (viewModel.state.value.isDefault) getMeta()
    }

    /**
     * Called once from setupTabs before any tab is added; TabLayout selects the first tab added to
     * an empty layout, so this listener also fires for it and sets the initial child adapter.
     */
    private fun setupTabLayout(binding: ProgramFragmentBinding) {
        binding.programTabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(from: TabLayout.Tab) {
                    // Tags are set to Tab values in setupTabs; a tab without a Tab tag gives null,
                    // which clears the child list's adapter.
                    val tab = from.tag as? Tab

                    // The view model records the selected tab and its position; tabPosition is
                    // read later for episode analytics.
                    viewModel.updateTab(tab, from.position)

                    // The sort header belongs only to the episode list.
                    binding.episodeListHeaderLayout.isVisible = tab is Tab.Episode

                    binding.programChildRecyclerView.adapter = when (tab) {
                        is Tab.Episode -> episodeConcatAdapter
                        is Tab.Series -> seriesConcatAdapter
                        is Tab.Recommend -> recommendConcatAdapter
                        else -> null
                    }
                }

                override fun onTabUnselected(from: TabLayout.Tab) {
                }

                override fun onTabReselected(from: TabLayout.Tab) {
                }
            }
        )
    }

    /**
     * Sent from a coroutine because dispatchAction.send is suspending; the coroutine belongs to
     * the view lifecycle, so a send still pending when the view is destroyed is cancelled.
     */
    private fun getMeta() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(ProgramViewModel.Action.GetMeta(metaId))
        }
    }

    // ピックアップエピソードを取得
    private fun fetchPickUpEpisode() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Skips when no content has loaded yet, and when the loaded content's seriesId equals
            // this screen's metaId.
            val currentContent = viewModel.state.value.content ?: return@launch
            if (currentContent.seriesId == metaId) return@launch
            viewModel.dispatchAction.send(ProgramViewModel.Action.GetPickUpEpisode(metaId))
        }
    }

    override fun onResume() {
        super.onResume()
        // Pick-up episode and favorite state are refreshed each time the screen comes back to the
        // foreground; resumeEvent is signalled with trySend, which does not suspend and does not
        // deliver the value if the channel cannot take it.
        fetchPickUpEpisode()
        viewModel.getFavoriteIfContentExist()
        viewModel.resumeEvent.trySend(Unit)
        val tabLayout = binding.programTabLayout
        // The listener removes itself on the first measured layout; onPause removes it if that never came.
        observer = OnResumeAfterMeasuredListener(tabLayout, this)
        tabLayout.viewTreeObserver.addOnGlobalLayoutListener(observer)
    }

    override fun onPause() {
        super.onPause()
        // Onboarding dialogs are closed on every pause, and the showOnBoard methods refuse to open
        // one unless the fragment is resumed.
        dismissOnBoarding()
        val tabLayout = binding.programTabLayout
        tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(observer)
    }

    /**
     * Builds the header, body and footer adapters for one episode group, appends them in that
     * order to episodeConcatAdapter and returns them so the episodesState collector can update
     * them by id; the map lookup there keeps a group from being appended twice.
     */
    private fun createEpisodeAdapterGroup(
        epId: String,
        group: EpisodeGroup
    ): EpisodeAdapterGroup {
        // A header tap toggles that group through the view model, whose next episodesState drives
        // the closed-group branch of the collector.
        val header = EpisodeHeaderListAdapter(
            expandClickListener = { epId ->
                viewModel.updateEpisodeExpand(epId)
            }
        ).apply {
            submitList(listOf(EpisodeHeader(epId, group.name, group.isClosed)))
        }

        // The first callback handles download taps and the second handles episode taps.
        val body = EpisodeListAdapter(
            { episode ->
                onDownloadClick(episode)
            },
            { id, seriesId, isOnDisplay, epTabIndex ->
                sendAnalyticsLogEvent(metaId, viewModel.tabPosition, epTabIndex, "")
                // An episode tap logs analytics with the current tab, the item's index and an
                // empty name, asks for navigation, and then logs a content-open event whose parent
                // is the item's own seriesId.
                onEpisodeClick(id)
                viewModel.state.value.content?.let { content ->
                    val openParams = LeanplumParamsProvider.ContentOpenParams(
                        targetMetaId = id,
                        originalMetaId = metaId,
                        parentMetaId = seriesId,
                        referrerShelfName = viewModel.state.value.content?.title,
                        referrerGridY = epTabIndex,
                        enableDownload = isOnDisplay
                    )
                    // The track type follows whether the screen's content is a series; no
                    // content-open event is sent while content is null.
                    if (content.isSeries) {
                        leanplumManager.sendContentOpenEvent(
                            track = ContentOpenEvent.Track.SeriesEpisodeList(openParams)
                        )
                    } else {
                        leanplumManager.sendContentOpenEvent(
                            track = ContentOpenEvent.Track.SeasonEpisodeList(openParams)
                        )
                    }
                }
            },
        ).apply {
            submitList(group.episodes)
        }

        // The footer carries this group's name and id; its click asks for the next episodes of
        // that parent with the current sort order, so paging keeps the order the user picked.
        val footer = LoadMoreFooterListAdapter(
            HierarchyType(group.name, epId),
            { parent ->
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.dispatchAction.send(
                        ProgramViewModel.Action.GetEpisodes(
                            metaId,
                            viewModel.episodesState.value.sortOrder,
                            parent
                        )
                    )
                }
            }
        ).apply {
            // Starts from the group's hasFetchedAll; later values come from the episodesState
            // collector.
            submit(group.hasFetchedAll)
        }

        episodeConcatAdapter.addAdapter(header)
        episodeConcatAdapter.addAdapter(body)
        episodeConcatAdapter.addAdapter(footer)

        return EpisodeAdapterGroup(header, body, footer)
    }

    override fun clickBackIcon() {
        activity?.onBackPressed()
    }

    /**
     * Presses back once per entry in the parent manager's back stack: with 3 entries onBackPressed
     * runs three times, with 0 it never runs.
     */
    override fun onHomeClicked() {
        for (i in parentFragmentManager.backStackEntryCount downTo 1) {
            activity?.onBackPressed()
        }
    }

    // function for analytics
    internal fun sendAnalyticsLogEvent(seriesId: Int, tabIndex: Int, episodeIndex: Int, episodeName: String) {
        // Turns the zero-based indices into one-based ones: tab 0 and episode 2 are sent as 1 and
        // 3, while seriesId and episodeName pass through unchanged.
        viewModel.sendAnalyticsLogEvent(
            seriesId,
            tabIndex + 1,
            episodeIndex + 1,
            episodeName
        )
    }

    /**
     * Series and recommendation taps both become RequestSeries; this method does not navigate
     * itself, routing happens in handleEvent when the view model emits ToSeries or ToEpisode.
     */
    fun onSeriesClick(seriesId: Int, metaType: MetaType) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(ProgramViewModel.Action.RequestSeries(seriesId, metaType))
        }
    }

    private fun onEpisodeClick(id: Int) {
        Timber.d("click item $id")
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(ProgramViewModel.Action.RequestEpisode(id))
        }
    }

    /**
     * Wraps the tapped item in a VideoDownloadRequest together with its episode number and rating
     * key; the matching confirmation dialog arrives later as an event.
     */
    fun onDownloadClick(programEpisodeItem: EpisodeItem) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                ProgramViewModel.Action.RequestDownload(
                    VideoDownloadRequest(programEpisodeItem),
                    programEpisodeItem.episodeNumber,
                    programEpisodeItem.ratingKey
                )
            )
        }
    }

    /**
     * isFavorite is the value reported by the action button, and parentMetaId is whatever
     * TrackProgramScreen last stored, possibly null.
     */
    fun onFavoriteClick(isFavorite: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                ProgramViewModel.Action.RequestFavorite(
                    isFavorite = isFavorite,
                    metaId = metaId,
                    parentMetaId = parentMetaId
                )
            )
        }
    }

    /**
     * The share is tracked before the view model is asked for the message, so it is logged even if
     * no ShowShare event follows.
     */
    fun onShareClick(sharingMessage: String) {
        leanplumManager.trackEvent(
            LeanplumEvent.SHARE,
            params = LeanplumParamsProvider.Builder()
                .setParam(LeanplumParamsKey.META_ID, metaId)
                .setParam(LeanplumParamsKey.PARENT_META_ID, parentMetaId)
                .build()
        )
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(ProgramViewModel.Action.RequestShare(sharingMessage))
        }
    }

    /**
     * Requests this season's episodes in the chosen order without a parent group, unlike the
     * footer's paging request.
     */
    private fun onSortEpisodesClick(sortOrder: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                ProgramViewModel.Action.GetEpisodes(
                    seasonId = metaId,
                    sortOrder = sortOrder
                )
            )
        }
    }

    /**
     * Forwards the detail section's open or closed flag to the view model.
     */
    fun clickOpenDetail(isOpen: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                ProgramViewModel.Action.RequestOpenDetail(isOpen)
            )
        }
    }

    /**
     * Maps each view-model event to a dialog, a navigation, a tracking call or a toast; events not
     * listed fall to the else branch and do nothing.
     */
    internal fun handleEvent(event: ProgramViewModel.Event) {
        when (event) {
            is ProgramViewModel.Event.ToLogin -> {
                // With a message id, the user first sees a confirm dialog whose positive button
                // opens login; without one, login opens directly.
                event.messageResId
                    ?.let { showToLoginDialog(it) }
                    ?: router.toLoginActivity()
            }
            is ProgramViewModel.Event.ClickUrlText -> {
                activity?.callBrowser(event.url)
            }
            is ProgramViewModel.Event.ClickLinkText -> {
                Timber.v("ClickLinkText: ★★ event.id=${event.id}, event.type=${event.type.name}")
                // The transfer names this screen as the origin and marks it SERIES or SEASON from
                // the loaded content.
                val transfer = createLeanplumTransfer(
                    id = event.id,
                    genreType = event.type
                )
                // A SeasonDetailList open event is sent only for a real genre on a non-series
                // screen, with grid position 1,1 and no parent; the genre list opens in every
                // case.
                if (transfer.genreType != GenreType.NONE && transfer.contentType == ContentType.SEASON) {
                    leanplumManager.sendContentOpenEvent(
                        ContentOpenEvent.Track.SeasonDetailList(
                            LeanplumParamsProvider.ContentOpenParams(
                                targetMetaId = transfer.targetMetaId,
                                originalMetaId = transfer.originalMetaId,
                                parentMetaId = null,
                                idType = LeanplumParamsValue.IdType.ATTRIBUTE.name,
                                referrerShelfName = transfer.referrerShelfName,
                                referrerGridX = 1,
                                referrerGridY = 1,
                                enableDownload = false
                            )
                        )
                    )
                }
                router.toGenreListFragment(
                    genreId = event.id,
                    transfer = transfer
                )
            }
            is ProgramViewModel.Event.ToEpisode -> {
                router.toEpisodeActivity(event.metaId)
            }
            is ProgramViewModel.Event.ToSeries -> {
                router.toProgramFragment(event.metaId)
            }
            ProgramViewModel.Event.ShowAgeLimitConfirmDialog -> {
                showAgeLimitDialog()
            }
            is ProgramViewModel.Event.ShowDownloadStartConfirmDialog -> {
                showDownloadStartDialog(
                    event.request,
                    event.episodeNumber,
                    event.downloadBitrate
                )
            }
            is ProgramViewModel.Event.ShowDownloadCancelConfirmDialog -> {
                showDownloadCancelDialog(event.metaId)
            }
            is ProgramViewModel.Event.ShowDownloadDeleteConfirmDialog -> {
                showDownloadDeleteDialog(event.metaId)
            }
            is ProgramViewModel.Event.ShowDownloadErrorDialog -> {
                showDownloadErrorDialog(event.request, event.message)
            }
            is ProgramViewModel.Event.TrackProgramScreen -> {
                // parentMetaId is stored for later tracking before the detail screen view is
                // logged; metaId goes out as a string here and the episode fields are fixed to
                // null and false.
                parentMetaId = event.parentMetaId
                leanplumManager.trackScreen(
                    LeanplumState.DETAIL_SCREEN,
                    params = LeanplumParamsProvider.Builder()
                        .setParam(LeanplumParamsKey.META_ID, metaId.toString())
                        .setParam(LeanplumParamsKey.PARENT_META_ID, event.parentMetaId)
                        .setParam(LeanplumParamsKey.EPISODE_NUMBER, null)
                        .setParam(LeanplumParamsKey.IS_EPISODE, false)
                        .build()
                )
            }
            is ProgramViewModel.Event.ShowShare -> {
                // createChooserIntent wraps the plain-text send intent in a chooser, so the user
                // picks the target app each time.
                val sendIntent = ShareCompat.IntentBuilder(requireActivity())
                    .setSubject(event.message) // Gmailなどの場合、ここが件名になる
                    .setText(event.message) // メッセージ本文
                    .setType("text/plain")
                startActivity(sendIntent.createChooserIntent())
            }
            is ProgramViewModel.Event.ShowFavoriteCustomToast -> {
                // The new toast is queued, then the last FavoriteCustomToast found in the
                // activity's manager is dismissed; when that is the toast on screen, its dismiss
                // listener pops the queue head and shows the next one, so the new toast replaces
                // it.
                activity?.let { activity ->
                    val fragmentManager = activity.supportFragmentManager
                    val fragment = FavoriteCustomToast.newInstance(event.message)
                    stackToast(fragment)
                    val prev = getPrevToast(fragmentManager)
                    if (prev != null) {
                        prev.dismiss()
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Informational only: the single close button has no action attached.
     */
    private fun showAgeLimitDialog() {
        DefaultDialog.Builder(this)
            .setTitle(getString(R.string.episode_age_limit_title))
            .setMessage(getString(R.string.episode_age_limit_message))
            .setNegativeButton(getString(R.string.ask_close_default))
            .build()
            .show(childFragmentManager, SelectableDialog::class.java.simpleName)
    }

    /**
     * Scans the given manager's fragments in order and returns the last FavoriteCustomToast; an
     * empty manager, or one holding no toast, gives null.
     */
    private fun getPrevToast(fragmentManager: FragmentManager): FavoriteCustomToast? {
        if (fragmentManager.fragments.isEmpty()) {
            return null
        }
        val toasts = mutableListOf<Fragment>()
        for (fragment in fragmentManager.fragments) {
            if (fragment is FavoriteCustomToast) {
                toasts.add(fragment)
            }
        }
        return if (toasts.isNotEmpty()) {
            toasts[toasts.size - 1] as FavoriteCustomToast
        } else {
            null
        }
    }

    /**
     * Toasts are shown one at a time from a first-in, first-out queue: a toast is shown on arrival
     * only if the queue was empty, and each dismissal removes the head and shows the new head.
     * Example: A is shown and B, C wait; dismissing A removes it and shows B.
     */
    private fun stackToast(fragment: FavoriteCustomToast) {
        activity?.let { activity ->
            val fragmentManager = activity.supportFragmentManager
            // The queue is created on first use and kept for the fragment's lifetime.
            if (toasts == null) {
                toasts = ArrayList()
            }
            // Copied to a local val so the null check gives a smart cast; the dismiss listener
            // captures this same list.
            val currentToasts = toasts
            if (currentToasts != null) {
                currentToasts.add(fragment)
                if (currentToasts.size == 1) {
                    fragment.show(fragmentManager)
                }
                fragment.setOnDismissListener(object : FavoriteCustomToast.OnDismissListener {
                    override fun onDismiss() {
                        currentToasts.removeAt(0)
                        currentToasts.firstOrNull()?.show(fragmentManager)
                    }
                })
            }
        }
    }

    private fun showToLoginDialog(messageResId: Int) {
        DefaultDialog.Builder(this)
            .setMessage(getString(messageResId))
            .setPositiveButton(getString(R.string.ask_to_login_positive)) {
                router.toLoginActivity()
            }
            .setNegativeButton(getString(R.string.ask_cancel_default))
            .build()
            .show(childFragmentManager, DefaultDialog::class.java.simpleName)
    }

    /**
     * isSeries falls back to false when no content is loaded, so the transfer then reports SEASON.
     */
    private fun createLeanplumTransfer(
        id: Int,
        genreType: GenreType
    ): LeanplumPaletteTransfer {
        val isSeries = viewModel.state.value.content?.isSeries ?: false
        return LeanplumPaletteTransfer(
            targetMetaId = id,
            originalMetaId = metaId,
            referrerShelfName = viewModel.state.value.content?.title,
            genreType = genreType,
            contentType = if (isSeries) ContentType.SERIES else ContentType.SEASON
        )
    }

    /**
     * Tabs are built once: any existing tab ends the call.
     */
    private fun setupTabs(binding: ProgramFragmentBinding, adapter: ConcatAdapter, tabs: List<Tab>) {
        if (binding.programTabLayout.tabCount > 0) return

        // Without tabs, the tab row is hidden and the child list shows the main ConcatAdapter.
        if (tabs.isEmpty()) {
            binding.isShowTabs = false
            binding.programChildRecyclerView.adapter = adapter
        } else {
            // With tabs, seriesAdapter hides its descriptions, overriding the true it got at
            // creation, and the selection listener is attached before any tab is added.
            seriesAdapter.setDescriptionVisible(false)
            binding.isShowTabs = true
            setupTabLayout(binding)
            tabs.forEach {
                binding.programTabLayout.newTab()
                    .apply {
                        text = getString(it.stringRes)
                        // The Tab itself is stored as the tag so onTabSelected can read it back.
                        tag = it
                    }
                    .let { binding.programTabLayout.addTab(it) }
            }
        }
    }

    /**
     * Only TasksStateChanged is handled: an empty task set makes the view model refresh every
     * download state, a non-empty one updates from the listed videos.
     */
    internal fun handleDownloadTaskEvent(event: VideoDownloadService.DownloadTaskEvent) {
        when (event) {
            is VideoDownloadService.DownloadTaskEvent.TasksStateChanged -> {
                if (event.downloadVideos.getAll().isEmpty()) {
                    viewModel.refreshAllDownloadState()
                } else {
                    viewModel.updateDownloadState(event.downloadVideos.getAll())
                }
            }
            else -> Unit
        }
    }

    /**
     * renditionText, which handleEvent passes from the event's downloadBitrate, fills the format
     * string of the message; the title is the request's episode title as text.
     */
    private fun showDownloadStartDialog(
        videoDownloadRequest: VideoDownloadRequest,
        episodeNumber: Int?,
        renditionText: String
    ) {
        DefaultDialog.Builder(this)
            .setTitle(videoDownloadRequest.episodeTitle.toString())
            .setMessage(
                String.format(
                    getString(R.string.ask_download_start_rendition),
                    renditionText
                )
            )
            .setPositiveButton(
                getString(R.string.ask_download_start_positive_button)
            ) {
                // Enqueueing and the DOWNLOAD_SOLO tracking both happen only after the user
                // confirms.
                enqueue(videoDownloadRequest)

                leanplumManager.trackEvent(
                    LeanplumEvent.DOWNLOAD_SOLO,
                    params = LeanplumParamsProvider.Builder()
                        .setParam(LeanplumParamsKey.META_ID, metaId)
                        .setParam(LeanplumParamsKey.PARENT_META_ID, parentMetaId)
                        .setParam(LeanplumParamsKey.EPISODE_NUMBER, episodeNumber)
                        .build()
                )
            }
            .setNegativeButton(
                getString(R.string.ask_download_start_negative_button)
            )
            .build()
            .show(childFragmentManager, DefaultDialog::class.java.simpleName)
    }

    /**
     * Launched in the view lifecycle scope, so the call is tied to the current view.
     */
    private fun enqueue(videoDownloadRequest: VideoDownloadRequest) {
        viewLifecycleOwner.lifecycleScope.launch {
            downloadServiceClient.enqueue(videoDownloadRequest)
        }
    }

    /**
     * The cancel dialog and the delete dialog below differ only in their strings; on confirm both
     * remove the download with this single id.
     */
    private fun showDownloadCancelDialog(id: Int) {
        DefaultDialog.Builder(this)
            .setMessage(getString(R.string.ask_download_cancel))
            .setPositiveButton(
                getString(R.string.ask_download_cancel_positive_button)
            ) {
                downloadServiceClient.remove(listOf(id))
            }
            .setNegativeButton(
                getString(R.string.ask_download_cancel_negative_button)
            )
            .build()
            .show(childFragmentManager, DefaultDialog::class.java.simpleName)
    }

    private fun showDownloadDeleteDialog(id: Int) {
        DefaultDialog.Builder(this)
            .setMessage(getString(R.string.ask_download_delete))
            .setPositiveButton(
                getString(R.string.ask_download_delete_positive_button)
            ) {
                downloadServiceClient.remove(listOf(id))
            }
            .setNegativeButton(
                getString(R.string.ask_download_delete_negative_button)
            )
            .build()
            .show(childFragmentManager, DefaultDialog::class.java.simpleName)
    }

    /**
     * Three choices: retry enqueues the same request again, delete removes it by the request's
     * metaId, and the neutral button only closes the dialog.
     */
    private fun showDownloadErrorDialog(
        videoDownloadRequest: VideoDownloadRequest,
        errorMessage: DownloadErrorMessage
    ) {
        DefaultDialog.Builder(this)
            .setMessage(errorMessage.get())
            .setPositiveButton(
                getString(R.string.ask_download_error_retry_button)
            ) {
                enqueue(videoDownloadRequest)
            }
            .setNegativeButton(getString(R.string.ask_download_error_delete_button)) {
                downloadServiceClient.remove(listOf(videoDownloadRequest.metaId))
            }
            .setNeutralButton(
                getString(R.string.ask_download_error_negative_button)
            )
            .build()
            .show(childFragmentManager, DefaultDialog::class.java.simpleName)
    }

    /**
     * Opens only while the view model still reports the download onboarding as due, the user is
     * logged in and the fragment is resumed. The anchor is the display's horizontal centre at its
     * height minus the bottom allowance: a 1080 by 2000 display with a 200 px allowance gives
     * Point(540, 1800).
     */
    internal fun showOnBoardDownload() {
        if (viewModel.isShowOnBoardingProgramDownload() && viewModel.isLoggedIn() && isResumed) {
            val displaySize = WindowSize.getDisplaySize(requireContext())
            val bottomNavigationBarHeight = getBottomNavigationBarHeight(requireContext())
            val bottomPoint = Point(
                displaySize.x / 2,
                (displaySize.y - bottomNavigationBarHeight).toInt()
            )

            onBoardingDownloadDialogFragment = OnBoardingDownloadDialogFragment.DialogBuilder(
                this@ProgramFragment,
                bottomPoint
            )
                .setTitleHead(resources.getString(R.string.program_on_boarding_download_title_head))
                .setTitleImage(R.drawable.icon_download_yet)
                .setTitleTail(resources.getString(R.string.program_on_boarding_download_title_tail))
                .setMessage(resources.getString(R.string.program_on_boarding_download_message))
                .setPositiveButton(
                    resources.getString(R.string.program_on_boarding_download_positive_button_label)
                ) {
                    // Confirming marks the download onboarding as done and chains to the favorite
                    // onboarding, which applies its own checks.
                    viewModel.setShowOnBoardingProgramDownload(false)
                    showOnBoardFavorite()
                    onBoardingDownloadDialogFragment = null
                }
                .build()

            onBoardingDownloadDialogFragment?.show(
                childFragmentManager,
                OnBoardingDownloadDialogFragment::class.java.simpleName
            )
        }
    }

    private fun showOnBoardFavorite() {
        // Same gating as the download onboarding, using the favorite flag.
        if (viewModel.isShowOnBoardingProgramFavorite() && viewModel.isLoggedIn() && isResumed) {
            val rootViewIntArray = kotlin.IntArray(2)
            // The favorite button's rect is shifted by subtracting the root view's on-screen y
            // from its top and bottom, and the anchor is the rect's top centre. Example: root at y
            // 100 and a rect of left 40, top 900, right 140, bottom 1000 give top 800, bottom 900
            // and Point(90, 800).
            rootView.getLocationOnScreen(rootViewIntArray)
            val lc = programActionAdapter.programFavoriteButtonRect
            lc.top -= rootViewIntArray[1]
            lc.bottom -= rootViewIntArray[1]

            val bottomPoint = Point(
                lc.left + (lc.right - lc.left) / 2,
                lc.top
            )

            onBoardingFavoriteDialogFragment = OnBoardingFavoriteDialogFragment.DialogBuilder(
                this@ProgramFragment,
                bottomPoint,
                lc
            )
                .setTitleHead(resources.getString(R.string.program_on_boarding_favorite_title_head))
                .setTitleImage(R.drawable.icon_favorite_yet)
                .setTitleTail(resources.getString(R.string.program_on_boarding_favorite_title_tail))
                .setMessage(resources.getString(R.string.program_on_boarding_favorite_message))
                .setPositiveButton(
                    resources.getString(R.string.program_on_boarding_favorite_positive_button_label)
                ) {
                    viewModel.setShowOnBoardingProgramFavorite(false)
                    onBoardingFavoriteDialogFragment = null
                }
                .build()

            onBoardingFavoriteDialogFragment?.show(
                childFragmentManager,
                OnBoardingFavoriteDialogFragment::class.java.simpleName
            )
        }
    }

    /**
     * Does nothing for a dialog that is already null; clearing the fields lets a later showOnBoard
     * call build a fresh dialog.
     */
    private fun dismissOnBoarding() {
        onBoardingDownloadDialogFragment?.dismiss()
        onBoardingDownloadDialogFragment = null

        onBoardingFavoriteDialogFragment?.dismiss()
        onBoardingFavoriteDialogFragment = null
    }

    /**
     * An ascending or descending sort sets the matching icon and makes a tap request the order
     * returned by changedSort; any other sort sets no icon here and makes a tap request END.
     */
    private fun updateSortHeader(sortButton: TextView, sort: DefaultSort) {
        if (sort.isAsc || sort.isDesc) {
            sortButton.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        context,
                        if (sort.isAsc) {
                            jp.jalmebex.android.R.drawable.ic_sort_asc
                        } else {
                            jp.jalmebex.android.R.drawable.ic_sort_desc
                        }
                    ),
                    null,
                    null,
                    null
                )
                setOnClickListener {
                    onSortEpisodesClick(sort.changedSort().name)
                }
            }
        } else {
            sortButton.setOnClickListener {
                onSortEpisodesClick(DefaultSort.END.name)
            }
        }
    }

    // Registers a layout listener that runs f once the view has a non-zero size
    private inline fun <T : View> T.afterMeasured(crossinline f: T.() -> Unit) {
        observer = ViewTreeObserver.OnGlobalLayoutListener {
            if (measuredWidth > 0) {
                if (measuredHeight > 0) {
                    f()
                }
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(observer)
    }

    /**
     * These lazy adapters are declared above seriesConcatAdapter and recommendConcatAdapter
     * because property initializers run top to bottom and those adapters read them while being
     * built; this footer's click asks for more series of this meta.
     */
    private val seriesFooterAdapter by lazy {
        LoadMoreFooterListAdapter(
            onClick = {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.dispatchAction.send(ProgramViewModel.Action.GetSeries(metaId))
                }
            }
        )
    }
    /**
     * Series and recommendations share the same tap handling; series descriptions start visible
     * here and are hidden by setupTabs once tabs exist.
     */
    private val seriesAdapter: SeriesListAdapter by lazy {
        SeriesListAdapter { targetMetaId, _, metaType, _, _ ->
            onSeriesClick(targetMetaId, metaType)
        }.apply {
            setDescriptionVisible(true)
        }
    }
    /**
     * This footer's click asks for more recommendations of this meta.
     */
    private val recommendFooterAdapter by lazy {
        LoadMoreFooterListAdapter(
            onClick = {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.dispatchAction.send(ProgramViewModel.Action.GetRecommends(metaId))
                }
            }
        )
    }
    private val recommendAdapter: SeriesListAdapter by lazy {
        SeriesListAdapter { targetMetaId, _, metaType, _, _ ->
            onSeriesClick(targetMetaId, metaType)
        }.apply {
            setDescriptionVisible(false)
        }
    }
    /**
     * Maps an episode group id to its three adapters; entries are only added here, never removed,
     * so each group keeps its place in episodeConcatAdapter.
     */
    private val episodeGroupMap = mutableMapOf<String, EpisodeAdapterGroup>()
    /**
     * Starts empty; createEpisodeAdapterGroup appends each new group's header, body and footer.
     */
    private val episodeConcatAdapter = ConcatAdapter()
    private val seriesConcatAdapter = ConcatAdapter().apply {
        addAdapter(seriesAdapter)
        addAdapter(seriesFooterAdapter)
    }
    private val recommendConcatAdapter = ConcatAdapter().apply {
        addAdapter(recommendAdapter)
        addAdapter(recommendFooterAdapter)
    }
    /**
     * Queue of favorite toasts; the head is the one currently shown.
     */
    private var toasts: ArrayList<FavoriteCustomToast>? = null
    private lateinit var binding: ProgramFragmentBinding
    private lateinit var episodeListHeaderLayout: ConstraintLayout
    private lateinit var sortButton: TextView
    private lateinit var rootView: View
    private lateinit var programActionAdapter: ProgramActionAdapter

    @Inject
    lateinit var downloadServiceClient: VideoDownloadServiceClient

    companion object {
        /**
         * The keys written here are the ones the metaId and isToolbarVisible lazies read.
         */
        fun newInstance(metaId: Int, isToolbarVisible: Boolean): ProgramFragment {
            return ProgramFragment().apply {
                arguments = Bundle().apply {
                    putInt("meta_id", metaId)
                    putBoolean("is_toolbar_visible", isToolbarVisible)
                }
            }
        }
        /**
         * Looks up the bottom navigation height dimension by name in the app's package and adds
         * the dp_20 dimension; when the name is not found the identifier is 0, so only dp_20 is
         * returned.
         */
        fun getBottomNavigationBarHeight(context: Context): Float {
            val resources = context.resources
            val id = resources.getIdentifier("design_bottom_navigation_height", "dimen", context.packageName)
            return (if (id > 0) resources.getDimensionPixelSize(id) else 0).toFloat() + resources.getDimension(R.dimen.dp_20)
        }
    }
}
