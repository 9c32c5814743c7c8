/*
 * Shows a paged, sortable list of items for one genre id, built from arguments that are read
 * lazily on first use. onViewCreated sets up the toolbar, a sort spinner and a RecyclerView, then
 * renders each GenreViewModel state into the adapter, title, empty view and refresh indicator.
 * Every load is a GetMetas action sent to viewModel.dispatchAction: swipe-refresh and spinner
 * changes reload from the start, and reaching the bottom asks for an appended page. Item clicks
 * send Leanplum content-open events before routing, and three idle timers run only between
 * onResume and onPause.
 */
package jp.jalmebex.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.android.NavigationClickListener
import jp.jalmebex.android.dataBinding
import jp.jalmebex.cast.setup
import jp.jalmebex.java.ContentType
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumEventTimer
import jp.jalmebex.java.LeanplumPaletteTransfer
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumParamsValue
import jp.jalmebex.java.enums.GenreType
import jp.jalmebex.java.enums.ServiceType
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.list.databinding.CommonListFragmentBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class GenreListFragment :
    Hilt_GenreListFragment(R.layout.common_list_fragment),
    CommonListToolbarController,
    NavigationClickListener {

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var router: GenreRouter

    private val binding: CommonListFragmentBinding by dataBinding()

    internal val viewModel: GenreViewModel by viewModels()

    private lateinit var adapter: ListAdapter<CommonListItem, RecyclerView.ViewHolder>
    /**
     * Guards against duplicate append requests while the list sits at the bottom. The scroll
     * listener sets it to true before sending, and the state collector clears it once a state
     * arrives with willAppend set. Both run on the main thread.
     */
    internal var isAppending = false

    internal val genreId: Int by lazy {
        // Falls back to 0 when the argument is absent. newInstance only puts genre_id and
        // is_toolbar_visible, so every other argument below takes its default (0, false or null).
        requireArguments().getInt("genre_id", 0)
    }
    internal val serviceType by lazy {
        // A missing value, or one that is not a ServiceType, becomes ServiceType.NONE.
        requireArguments().getSerializable("service_type") as? ServiceType ?: ServiceType.NONE
    }
    internal val paletteSortOrder by lazy {
        requireArguments().getString("palette_sort_order") ?: ""
    }
    private val rankingPeriod by lazy {
        // A non-blank value switches the spinner from sort orders to ranking periods (see
        // getSortItems).
        requireArguments().getString("ranking_period")
    }
    internal val productionFrom by lazy {
        requireArguments().getInt("production_from")
    }
    internal val productionTo by lazy {
        requireArguments().getInt("production_to")
    }
    internal val duration by lazy {
        requireArguments().getString("duration")
    }
    internal val fromSearch by lazy {
        requireArguments().getBoolean("from_search")
    }
    private val fromFilteringSearch by lazy {
        requireArguments().getBoolean("from_filtering_search")
    }
    private val leanplumTransfer by lazy {
        // Reads arguments without requireArguments, so this is null when there are no arguments or
        // no transfer; in that case the fallback branch of onClickAdapterItem sends no event.
        arguments?.getSerializable("leanplum_transfer") as? LeanplumPaletteTransfer
    }
    private val isRanking by lazy {
        requireArguments().getBoolean("is_ranking", false)
    }
    private val paletteName by lazy {
        requireArguments().getString("palette_name")
    }
    internal val descriptionHiddenFlag by lazy {
        requireArguments().getBoolean("description_hidden_flag", false)
    }

    /**
     * Three independent idle timers, each started with its own idle time and event in
     * startLeanplumTimerEvent.
     */
    private val trackEventTimer1 = LeanplumEventTimer()
    private val trackEventTimer2 = LeanplumEventTimer()
    private val trackEventTimer3 = LeanplumEventTimer()

    private val isToolbarVisible by lazy {
        // Defaults to visible when the key or the whole arguments bundle is missing.
        arguments?.getBoolean("is_toolbar_visible", true) ?: true
    }

    // Opened from a deep link when the navigation deep link intent is a VIEW action
    private val fromDeepLink: Boolean by lazy {
        // Any non-Intent value fails the safe cast and gives null, so the result is false.
        val link = arguments?.get("android-support-nav:controller:deepLinkIntent") as? Intent
        link?.action == Intent.ACTION_VIEW
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            setToolbarController(this@GenreListFragment)

            listToolbar.root.isVisible = isToolbarVisible
            listToolbar.mediaRouteButton.setup(requireContext(), R.color.pure_blue)
        }
        // The recycler must be set up before the collector below starts, because the collector
        // calls submitList on the lateinit adapter.
        setupSpinner()
        setupRecyclerview()
        Timber.v("onViewCreated: ★★★ genreId=dd$genreId, paletteSortOrder=$paletteSortOrder")
        // Prefers the sort order held in view-model state over the argument, so a refresh keeps
        // the order last picked in the spinner.
        binding.listSwipeRefresh.setOnRefreshListener { fetchMetas(viewModel.state.value.paletteSortOrder ?: paletteSortOrder) }

        // Collected in the view lifecycle scope, so it stops when the view is destroyed. mapLatest
        // cancels an unfinished block when a newer state arrives, but this block does not suspend.
        // A blank state title falls back to the palette_name argument.
        viewModel.state.mapLatest { state ->
            val title = if (state.title.isNullOrBlank()) paletteName else state.title
            adapter.submitList(state.items)
            binding.let {
                it.setTitle(title)
                // The empty view waits for an API call, so the initial empty list does not flash
                // "no content" before the first load.
                it.setShouldShowNoContent(state.items.isEmpty() && state.hasCalledApi)
                it.listSwipeRefresh.isRefreshing = state.isRefreshing
            }
            // A state that reports an append releases the isAppending guard, which allows the next
            // page request.
            if (state.willAppend) {
                isAppending = false
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Timers run only while resumed; onPause stops them so idle events do not fire in the
        // background.
        startLeanplumTimerEvent()
    }

    override fun onPause() {
        super.onPause()
        stopLeanplumTimerEvent()
    }

    /**
     * Always sends isRefresh = true, so the list reloads from the start with the given sort code.
     * It uses viewLifecycleOwner, so it must only be called while the view exists.
     */
    internal fun fetchMetas(paletteSortOrder: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                GenreViewModel.Action.GetMetas(
                    genreId, serviceType, paletteSortOrder, productionFrom, productionTo, duration, fromSearch,
                    isRefresh = true, descriptionHiddenFlag = descriptionHiddenFlag
                )
            )
        }
    }

    override fun onBackClick() {
        activity?.onBackPressed()
    }

    override fun onHomeClicked() {
        // Takes the back-stack count once and presses back that many times, returning to the root
        // of the parent fragment manager.
        repeat(parentFragmentManager.backStackEntryCount) { activity?.onBackPressed() }
    }

    private fun setupSpinner() {
        // Keys are the spinner labels and values are the sort codes sent to the view model.
        val sortItems = getSortItems(rankingPeriod)
        val spinnerAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item, sortItems.keys.toList())
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.run {
            sortContainer.isVisible = true
            sortSpinner.run {
                adapter = spinnerAdapter
                // Depends on mapOf keeping insertion order, so keys and values line up by
                // position. For example, "ps" gives index 2, the third label.
                val initSort = sortItems.values.toList().indexOf(paletteSortOrder)
                setSelection(initSort)
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // getOrNull ends the callback for a position outside the code list.
                        val newSortOrder = sortItems.values.toList().getOrNull(position) ?: return
                        fetchMetas(newSortOrder)
                    }
                    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                }
            }
        }
    }

    private fun setupRecyclerview() {
        val listAdapter =
            if (isRanking)
                // is_ranking picks the ranking layout; both adapters report clicks to
                // onClickAdapterItem.
                RankingListAdapter(onClickItem = ::onClickAdapterItem)
            else
                CommonListAdapter(onClickItem = ::onClickAdapterItem)
        // Kept in a field so the state collector can submit lists to whichever adapter was chosen.
        adapter = listAdapter
        binding.listRecyclerview.run {
            adapter = listAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(1) is false once the list cannot move further down.
                    // onScrolled fires repeatedly, so isAppending stops repeat sends.
                    if (!recyclerView.canScrollVertically(1) && !isAppending) {
                        val totalCount = viewModel.state.value.totalCount
                        val currentListSize = listAdapter.currentList.size
                        // Compares the server total with the loaded rows. For example, totalCount
                        // 50 with 40 rows requests another page; at 50 rows nothing is sent.
                        val lastReached = totalCount == currentListSize
                        Timber.d("共通一覧画面 - Genre : totalCount ${totalCount}, currentListSize $currentListSize")
                        if (!lastReached) {
                                viewLifecycleOwner.lifecycleScope.launch {
                                // lifecycleScope runs on Dispatchers.Main.immediate, so this flag
                                // is set at once, before later scroll callbacks on the main
                                // thread.
                                isAppending = true
                                // isRefresh is left at its default here, so this asks for an
                                // appended page. fetchMetas passes isRefresh = true to reload from
                                // the start.
                                viewModel.dispatchAction.send(
                                    GenreViewModel.Action.GetMetas(
                                        genreId, serviceType, viewModel.state.value.paletteSortOrder ?: paletteSortOrder,
                                        productionFrom, productionTo, duration, fromSearch,
                                        descriptionHiddenFlag = descriptionHiddenFlag
                                    )
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Always sends the PaletteStudioList event, then at most one more: a filtering search takes
     * precedence over a deep link, and the transfer event is the fallback. Routing happens only
     * after logging; item types other than series, season and episode send events but do not
     * navigate.
     */
    internal fun onClickAdapterItem(item: CommonListItem, positionX: Int) {
        leanplumManager.sendContentOpenEvent(
            ContentOpenEvent.Track.PaletteStudioList(
                LeanplumParamsProvider.ContentOpenParams(
                    targetMetaId = genreId,
                    parentMetaId = item.parentMetaId,
                    referrerCanvasId = item.id.toString(),
                    referrerShelfName = paletteName,
                    referrerGridX = positionX,
                    idType = LeanplumParamsValue.IdType.ATTRIBUTE.name,
                    referrerPage = LeanplumParamsValue.ReferrerPage.SHELF.name
                )
            )
        )
        if (fromFilteringSearch) {
            leanplumManager.sendContentOpenEvent(
                ContentOpenEvent.Track.SearchFilter(
                    LeanplumParamsProvider.ContentOpenParams(
                        targetMetaId = item.id,
                        referrerGridX = positionX,
                        enableDownload = item.isDownloadable
                    )
                )
            )
        } else if (fromDeepLink) {
           // The deep-link event always reports downloading as disabled, unlike the search-filter
           // event, which passes item.isDownloadable.
           leanplumManager.sendContentOpenEvent(
               ContentOpenEvent.Track.DeeplinkPersonList(
                   LeanplumParamsProvider.ContentOpenParams(
                       targetMetaId = item.id,
                       parentMetaId = item.parentMetaId,
                       enableDownload = false
                   )
               )
           )
        } else {
            // Sends nothing when no transfer argument was given.
            leanplumTransfer?.also { transfer -> sendContentOpen(transfer) }
        }

        when (item.type) {
            CommonListItemType.SeriesMeta, CommonListItemType.SeasonMeta -> {
                router.toProgramFragment(item.id)
            }
            CommonListItemType.EpisodeMeta -> {
                router.toEpisodeActivity(item.id)
            }
            else -> {}
        }
    }

    /**
     * Leanplumイベント登録処理
     */
    private fun sendContentOpen(transfer: LeanplumPaletteTransfer) {
        // One parameter set, built only from transfer fields, serves every branch below.
        val params = LeanplumParamsProvider.ContentOpenParams(
            targetMetaId = transfer.targetMetaId,
            originalMetaId = transfer.originalMetaId,
            referrerShelfName = transfer.referrerShelfName
        )
        // The season, movie and episode events are the same for all three genre types; only the
        // series event depends on the genre type. Any other genre or content type sends nothing.
        when(transfer.genreType) {
            GenreType.PERSON-> {
                when (transfer.contentType) {
                    ContentType.SERIES -> leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.SeriesDetailPersonList(params))
                    ContentType.SEASON -> leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.SeasonDetailList(params))
                    ContentType.MOVIE -> leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.MovieDetailList(params))
                    ContentType.EPISODE -> leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.EpisodeDetailList(params))
                    else -> {}
                }
            }
            GenreType.GENRE-> {
                when (transfer.contentType) {
                    ContentType.SERIES -> leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.SeriesDetailGenreList(params))
                    ContentType.SEASON -> leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.SeasonDetailList(params))
                    ContentType.MOVIE -> leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.MovieDetailList(params))
                    ContentType.EPISODE -> leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.EpisodeDetailList(params))
                    else -> {}
                }
            }
            GenreType.STUDIO-> {
                when (transfer.contentType) {
                    ContentType.SERIES -> leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.SeriesDetailStudioList(params))
                    ContentType.SEASON -> leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.SeasonDetailList(params))
                    ContentType.MOVIE -> leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.MovieDetailList(params))
                    ContentType.EPISODE -> leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.EpisodeDetailList(params))
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * For example, a rankingPeriod of "weekly" is non-blank, so the spinner shows the three period
     * labels, whose codes are daily, weekly and monthly.
     */
    private fun getSortItems(rankingPeriod: String?): Map<String, String> = if (rankingPeriod.isNullOrBlank())
        mapOf("人気順" to "po", "新着エピソード" to "en", "配信開始順" to "ps", "公開年" to "yr", "昇順（作品名）" to "az", "降順（作品名）" to "za")
    else
        mapOf("前日" to "daily", "週間" to "weekly", "月間" to "monthly")

    private fun startLeanplumTimerEvent() {
        // Each delay comes from a Leanplum variable as a Float. toLong truncates it (5.9 becomes
        // 5), while the event reports the original 5.9.
        trackEventTimer1.start(
            leanplumManager.variables.primaryIdleTime.toLong(),
            getIdleTimeEvent(LeanplumEvent.DO_NOTHING_X_SEC_1, leanplumManager.variables.primaryIdleTime)
        )
        trackEventTimer2.start(
            leanplumManager.variables.secondaryIdleTime.toLong(),
            getIdleTimeEvent(LeanplumEvent.DO_NOTHING_X_SEC_2, leanplumManager.variables.secondaryIdleTime)
        )
        trackEventTimer3.start(
            leanplumManager.variables.thirdIdleTime.toLong(),
            getIdleTimeEvent(LeanplumEvent.DO_NOTHING_X_SEC_3, leanplumManager.variables.thirdIdleTime)
        )
    }

    /**
     * Stopping all three on pause pairs with the restart in onResume, so each visit restarts every
     * idle countdown.
     */
    private fun stopLeanplumTimerEvent() {
        trackEventTimer1.stop()
        trackEventTimer2.stop()
        trackEventTimer3.stop()
    }

    /**
     * Returns a lambda rather than tracking at once; the timer invokes it when its idle time
     * passes. The top and sub menu values are the fixed search constants, whatever route opened
     * this screen.
     */
    private fun getIdleTimeEvent(event: LeanplumEvent, idleTime: Float): () -> Unit = {
        leanplumManager.trackEvent(
            event,
            LeanplumParamsProvider.Builder()
                .setParam(LeanplumParamsKey.IDLE_TIME, idleTime)
                .setParam(LeanplumParamsKey.TOP_MENU, LEANPLUM_TOP_MENU_SEARCH)
                .setParam(LeanplumParamsKey.SUB_MENU, LEANPLUM_SUB_MENU_SEARCH_RESULT)
                .build()
        )
    }

    companion object {
        private const val LEANPLUM_TOP_MENU_SEARCH = "検索"
        private const val LEANPLUM_SUB_MENU_SEARCH_RESULT = "検索結果トップ"
        /**
         * Sets only the genre id and toolbar visibility, so a fragment built here has service type
         * NONE, an empty sort order, no ranking period and the non-ranking adapter.
         */
        fun newInstance(
            genreId: Int,
            isToolbarVisible: Boolean,
        ) = GenreListFragment().apply {
            arguments = Bundle().apply {
                putInt("genre_id", genreId)
                putBoolean("is_toolbar_visible", isToolbarVisible)
            }
        }
    }
}
