/*
 * Shows one canvas, a vertical stack of palette rows, in a RecyclerView that is fed by a single
 * ConcatAdapter, and routes taps on its cards to other screens. When the view is created,
 * canvasState is collected. A state without a canvas dispatches GetCanvas for the id in the
 * arguments. A state with a canvas first gets one placeholder adapter per structure index from
 * setupCanvas, then dispatches GetPalettes. Each palette that paletteState emits is handed to
 * setupPalette, which finds the adapter through the palette's order and replaces the placeholder
 * with real content. Card and "show all" taps send analytics, then navigate through canvasRouter,
 * and billboard and slider impressions are sent again on resume while this canvas's tab is the
 * current one.
 */
package jp.jalmebex.home

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import jp.jalmebex.android.BottomNavigationController
import jp.jalmebex.android.DeviceService
import jp.jalmebex.android.dataBinding
import jp.jalmebex.cast.setup
import jp.jalmebex.home.CanvasViewModel.Action
import jp.jalmebex.home.FAImpressionSendable.Type
import jp.jalmebex.home.adapter.LicenseAdapter
import jp.jalmebex.home.adapter.palettes.HomeBillBoardAdapter
import jp.jalmebex.home.adapter.palettes.HomeBillboardViewHolder
import jp.jalmebex.home.adapter.palettes.HomeGridAdapter
import jp.jalmebex.home.adapter.palettes.HomeListAdapter
import jp.jalmebex.home.adapter.palettes.HomeSliderAdapter
import jp.jalmebex.home.adapter.palettes.HomeSliderPaletteViewHolder
import jp.jalmebex.home.databinding.HomeCanvasFragmentBinding
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.homeusecase.HomePaletteObject
import jp.jalmebex.homeusecase.HomePaletteObjectType
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumState
import jp.jalmebex.java.MetaType
import jp.jalmebex.java.enums.ArtType
import jp.jalmebex.java.enums.GenreType
import jp.jalmebex.java.enums.SchemeId
import jp.jalmebex.java.enums.SpecialPaletteContext
import jp.jalmebex.java.enums.ViewType
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.model.canvases.Structure
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest

import timber.log.Timber

/**
 * Hilt-injected fragment that acts as the impression sender for its billboard and slider adapters
 * and as the toolbar controller for its own layout binding.
 */
@AndroidEntryPoint
class CanvasFragment : Hilt_CanvasFragment(R.layout.home_canvas_fragment), FAImpressionSendable, CanvasToolbarController {
    companion object {
        /**
         * Adapter position used as the scroll target by scrollToTop.
         */
        private const val RECYCLERVIEW_TOP_POSITION = 0
        /**
         * Bottom navigation index selected when a Search object is tapped.
         */
        private const val BOTTOM_NAVIGATION_INDEX_SEARCH = 1

        private const val ARGS_IS_HOME = "args_is_home"

        /**
         * Canvas key pushed as a new CanvasFragment when the ranking preference flag is set.
         */
        private const val RANKING_CANVAS_KEY = "ranking"
        private const val IS_TOOLBAR_VISIBLE = "is_toolbar_visible"
        /**
         * Argument key whose value is read back lazily into canvasId; it may hold a numeric canvas
         * id or a key such as RANKING_CANVAS_KEY.
         */
        const val ARGS_CANVAS_ID_OR_KEY = "args_canvas_id_or_key"

        /**
         * Canvas Fragmentをnewする.
         *
         * @param canvasId Canvas Id
         * @param isHome ホーム画面の場合はtrue
         * @param isToolbarVisible Toolbarタイトルを表示する場合はtrue
         */
        fun newInstance(canvasId: String, isHome: Boolean, isToolbarVisible: Boolean = false) =
            CanvasFragment().apply {
                // A fresh Bundle is assigned first, so the safe calls below always write into it.
                arguments = Bundle()
                arguments?.putString(ARGS_CANVAS_ID_OR_KEY, canvasId)
                arguments?.putBoolean(ARGS_IS_HOME, isHome)
                arguments?.putBoolean(IS_TOOLBAR_VISIBLE, isToolbarVisible)
            }
    }

    private val binding: HomeCanvasFragmentBinding by dataBinding()
    /**
     * Scoped to this fragment, so the same ViewModel and its states survive when the view is
     * destroyed and recreated.
     */
    internal val viewModel: CanvasViewModel by viewModels()

    /**
     * Falls back to an empty string when the argument is absent; that value is then sent as
     * GetCanvas and compared against the current tab id.
     */
    private val canvasId by lazy { arguments?.getString(ARGS_CANVAS_ID_OR_KEY) ?: "" }
    /**
     * Both flags default to false when no arguments were set, for example when the fragment is
     * built without newInstance.
     */
    private val isHome by lazy { arguments?.getBoolean(ARGS_IS_HOME) ?: false }
    private val isCanvasToolbarVisible by lazy { arguments?.getBoolean(IS_TOOLBAR_VISIBLE) ?: false }

    /**
     * Filled in by injection and used from onViewCreated onwards.
     */
    @Inject lateinit var canvasRouter: CanvasRouter
    @Inject lateinit var deviceService: DeviceService
    @Inject lateinit var leanplumManager: LeanplumManager
    @Inject lateinit var preferenceRepository: PreferenceRepository

    /**
     * One instance for the fragment's lifetime, outliving each view; setupCanvas compares it by
     * identity to decide whether a new RecyclerView still needs it.
     */
    private val concatAdapter by lazy { ConcatAdapter() }
    private lateinit var bottomNavigationController: BottomNavigationController
    /**
     * Written by the scroll listener and read through canScrollToTop(); it stays false until the
     * first scroll event.
     */
    private var canScrollToTop = false
    /**
     * Keeps at most one meta lookup alive, so a second tap on a Meta card cancels the wait for the
     * first one.
     */
    private var fetchMetaJob: Job? = null

    /**
     * Each of these four maps is keyed by the structure's position in the canvas, which is the
     * same number as HomePalette.order. setupCanvas fills the maps and setupPalette reads them, so
     * a row keeps its adapter across canvas re-emissions.
     */
    private val sliderAdapters: MutableMap<Int, HomeSliderAdapter> = mutableMapOf()
    private val listAdapters: MutableMap<Int, HomeListAdapter> = mutableMapOf()
    private val billboardAdapters: MutableMap<Int, HomeBillBoardAdapter> = mutableMapOf()
    private val gridAdapters: MutableMap<Int, HomeGridAdapter> = mutableMapOf()
    /**
     * Footer row that setupCanvas appends only on the home canvas.
     */
    private val licenseAdapter = LicenseAdapter()

    /**
     * Cast at attach time, so the host context must implement BottomNavigationController or
     * attaching throws a ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        bottomNavigationController = context as BottomNavigationController
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the layout call onBackClick and decide whether the toolbar shows.
        binding.toolbarController = this
        binding.isToolbarVisible = isCanvasToolbarVisible

        // ランキング画面の遷移制御
        if (preferenceRepository.getValue(PreferenceKey.IS_DISPLAY_RANKING) as Boolean) {
            preferenceRepository.putValue(PreferenceKey.IS_DISPLAY_RANKING, false)
            // Replaces the parent's container and adds the change to the back stack, so pressing
            // back returns to this canvas.
            val ft = parentFragmentManager.beginTransaction()
            ft.replace(R.id.home_fragment_container_view, newInstance(canvasId = RANKING_CANVAS_KEY, isHome = false, isToolbarVisible = true))
            ft.addToBackStack(null)
            ft.commit()
        }

        binding.layoutCastButton.mediaRouteButton.setup(requireContext(), R.color.white)

        // Pull to refresh
        binding.homeSwipeRefresh.setOnRefreshListener {
            // The refresh runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.refreshCanvas()
            }
        }

        // Used only for its side effects. mapLatest cancels a block that is still running when a
        // newer state arrives, and launchIn stops collecting when the view's lifecycle scope ends.
        viewModel.canvasState.mapLatest { state ->
            binding.homeSwipeRefresh.isRefreshing = state.isRefreshing

            // The title is written only for a visible toolbar and a non-empty name; otherwise the
            // previous title stays.
            if (isCanvasToolbarVisible && !state.canvas?.name.isNullOrEmpty()) {
                binding.toolbarTitle = state.canvas?.name
            }

            // On error no adapters are built and nothing is dispatched, so an error state never
            // triggers another load by itself.
            if (state.error != null) return@mapLatest

            // Adapters are created before GetPalettes is sent, so each palette result finds its
            // row by order.
            state.canvas?.structure?.let { setupCanvas(it) }

            // Every emission that carries a canvas dispatches GetPalettes again, including ones
            // that only change isRefreshing. Without a canvas, GetCanvas is sent, and the canvas
            // in the next state leads here.
            state.canvas?.also {
                viewModel.dispatchAction.send(Action.GetPalettes(it))
            } ?: viewModel.dispatchAction.send(Action.GetCanvas(canvasId))
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A state with a null palette is ignored; each non-null palette fills one row.
        viewModel.paletteState.mapLatest { state ->
            state.palette?.also {
                setupPalette(it)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()

        // Impressions go out again each time the screen returns to the foreground, for example
        // after coming back from a detail screen.
        sendFAImpressionIfNeeded()
    }

    /**
     * 遷移後の画面の表示復帰時にFA送信する.
     *
     * タブが選択中の場合、表示中のビルボード・スライダーのインプレッションを送信する.
     */
    private fun sendFAImpressionIfNeeded() {
        // Only the canvas of the selected tab reports impressions.
        if (!isTabSelected()) return

        // Only a LinearLayoutManager is handled. Partly visible rows are included, because the
        // first and last visible positions are used rather than the completely visible ones.
        val layoutManager = binding.homeRecyclerview.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()
            for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                val viewHolder = binding.homeRecyclerview.findViewHolderForAdapterPosition(position)
                // Billboard and slider rows are the only ones resent here, tagged with the RESUME
                // impression types; all other holders are skipped.
                when (viewHolder) {
                    is HomeBillboardViewHolder -> send(viewHolder.getFAImpressionObject(), Type.BILLBOARD_RESUME)
                    is HomeSliderPaletteViewHolder -> send(viewHolder.getFAImpressionObject(), Type.SLIDER_RESUME)
                    else -> {
                        // nop
                    }
                }
            }
        }
    }

    /**
     * Runs on every canvasState emission that has a structure. Rows already present are reused and
     * only new indices get an adapter, so calling it again does not duplicate rows.
     */
    private fun setupCanvas(structures: List<Structure>) {
        val recyclerView = binding.homeRecyclerview
        // The two steps below happen once per RecyclerView instance. After the view is recreated,
        // the new RecyclerView has no adapter, so the adapter and the scroll listener are attached
        // again.
        recyclerView.setHasFixedSize(true)
        if (recyclerView.adapter !== concatAdapter) {
            recyclerView.adapter = concatAdapter
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // 上方向にスクロールできる（先頭ではない）かを保持する
                    canScrollToTop = recyclerView.canScrollVertically(-1)
                }
            })
        }

        // A structure without a palette gets no row, but the index still advances, so map keys and
        // orders keep matching positions in canvas.structure.
        structures.forEachIndexed { index, structure ->
            val palette = structure.palette ?: return@forEachIndexed

            // Three scheme ids count as ranking; PaletteValueContent receives this flag.
            val isRankingPalette = palette.schemaId == SchemeId.RANKING_PALETTE_SVOD_SCHEME_ID.id ||
                palette.schemaId == SchemeId.RANKING_PALETTE_TVOD_SCHEME_ID.id ||
                palette.schemaId == SchemeId.RANKING_PALETTE_SCHEME_ID.id

            val paletteValueContent = PaletteValueContent(structure, isRankingPalette)
            // Placeholder row holding one item that carries the index as order and the palette
            // header, shown until setupPalette submits the real palette.
            val items = listOf(HomePalette.dummy.copy(order = index, header = palette.header))

            // The first matching branch wins. Billboard comes first, by scheme id or by
            // recommendKey "personalize_b", then grid, then list, and everything else becomes a
            // slider. Example: a LIST palette with art type KEYART fails the list check and is
            // rendered as a slider.
            when {
                palette.schemaId == SchemeId.BILLBOARD_PALETTE.id || palette.values?.recommendKey == "personalize_b" ->
                    billboardAdapters[index] ?: HomeBillBoardAdapter(billboardItemClick, this, isHome, index).apply {
                        submitList(items)
                        concatAdapter.addAdapter(this)
                        billboardAdapters[index] = this
                    }
                paletteValueContent.viewType == ViewType.GRID.type ->
                    gridAdapters[index] ?: HomeGridAdapter(
                        paletteValueContent,
                        itemClick,
                        showAllClick,
                        index,
                        deviceService.isTablet
                    ).apply {
                        submitList(items)
                        concatAdapter.addAdapter(this)
                        gridAdapters[index] = this
                    }
                paletteValueContent.viewType == ViewType.LIST.type &&
                    ArtType.getTypeOf(paletteValueContent.artType) != ArtType.KEYART &&
                    !paletteValueContent.mustConvertListToSlider() ->
                    listAdapters[index] ?: HomeListAdapter(
                        paletteValueContent,
                        itemClick,
                        showAllClick,
                        index,
                        deviceService.isTablet
                    ).apply {
                        submitList(items)
                        concatAdapter.addAdapter(this)
                        listAdapters[index] = this
                    }
                else -> sliderAdapters[index] ?: HomeSliderAdapter(
                    paletteValueContent.copy(viewType = ViewType.SLIDER.type),
                    itemClick,
                    showAllClick,
                    this,
                    index,
                    deviceService.isTablet,
                    structure.header
                ).apply {
                    submitList(items)
                    concatAdapter.addAdapter(this)
                    sliderAdapters[index] = this
                }
            }
        }
        // The license footer is added at most once and only on home; adapters added by later calls
        // come after it.
        if (isHome && !concatAdapter.adapters.contains(licenseAdapter)) {
            // One Unit item is enough to show the single footer row.
            licenseAdapter.submitList(listOf(Unit))
            concatAdapter.addAdapter(licenseAdapter)
        }
    }

    /**
     * Returns false when the parent is not a HomeFragment or has no current tab, because a null id
     * never equals canvasId.
     */
    private fun isTabSelected(): Boolean {
        val currentTab = getCurrentTab()
        return currentTab?.id == canvasId
    }

    private fun getCurrentTab() = (parentFragment as? HomeFragment)?.getCurrentTab()

    private fun setupPalette(homePalette: HomePalette) {
        // A null or empty object list becomes an empty submission, which removes the placeholder
        // and leaves the row with no items.
        val objects = homePalette.objects?.takeIf { it.isNotEmpty() }?.let { listOf(homePalette) } ?: listOf()

        // The order is looked up in the billboard, grid, list and slider maps in that order; an
        // order with no adapter anywhere does nothing.
        when {
            billboardAdapters.contains(homePalette.order) -> billboardAdapters[homePalette.order]?.submitList(objects)
            gridAdapters.contains(homePalette.order) -> gridAdapters[homePalette.order]?.submitList(objects)
            listAdapters.contains(homePalette.order) -> listAdapters[homePalette.order]?.submitList(objects)
            else -> sliderAdapters[homePalette.order]?.submitList(objects)
        }
    }

    /**
     * For a normal card, the analytics event is sent first, then the content-open event, then
     * navigation.
     */
    private val itemClick = { paletteObject: HomePaletteObject, referrerX: Int, referrerY: Int, paletteId: String ->
        sendAnalyticsLogEvent(paletteObject = paletteObject, referrerX = referrerX, referrerY = referrerY, paletteId = paletteId)
        sendContentOpenEvent(paletteObject = paletteObject, referrerX = referrerX, referrerY = referrerY)
        moveByClickedMeta(paletteObject)
    }

    /**
     * Billboard taps send their own HomeBillboard content-open event, with the canvas key and the
     * header of the palette at row referrerY. The generic sendContentOpenEvent is not called.
     */
    private val billboardItemClick = { paletteObject: HomePaletteObject, referrerX: Int, referrerY: Int, paletteId: String ->
        val canvas = (viewModel.canvasState.value as CanvasViewModel.State).canvas
        leanplumManager.sendContentOpenEvent(
            ContentOpenEvent.Track.HomeBillboard(
                LeanplumParamsProvider.ContentOpenParams(
                    targetMetaId = paletteObject.id,
                    parentMetaId = paletteObject.parentMetaId,
                    referrerCanvasId = canvas?.idKey,
                    referrerShelfName = canvas?.structure?.get(referrerY)?.palette?.header,
                    referrerGridX = referrerX,
                    referrerGridY = referrerY,
                    enableDownload = paletteObject.isDownloadable
                )
            )
        )
        sendAnalyticsLogEvent(paletteObject = paletteObject, referrerX = referrerX, referrerY = referrerY, paletteId = paletteId)
        moveByClickedMeta(paletteObject)
    }

    /**
     * Handles "show all" on a palette: chooses a destination, then always tracks the screen and a
     * ViewAllInCanvas event. genreId becomes that event's targetMetaId.
     */
    private val showAllClick = { palette: HomePalette, paletteIndex: Int ->
        val canvas = (viewModel.canvasState.value as CanvasViewModel.State).canvas
        val genreType = when {
            palette.isGenre -> GenreType.GENRE
            palette.isPerson -> GenreType.PERSON
            palette.isStudio -> GenreType.STUDIO
            else -> GenreType.NONE
        }
        var genreId = try {
            palette.id.toInt()
        } catch (e: NumberFormatException) {
            Timber.e(e)
            0
        }

        when {
            // A linked canvas is pushed as a new CanvasFragment without a toolbar title, on the
            // back stack.
            palette.linkCanvas != null -> {
                val id = palette.linkCanvas ?: ""
                parentFragmentManager.beginTransaction().apply {
                    replace(R.id.home_fragment_container_view, newInstance(canvasId = id, isHome = false))
                    addToBackStack(null)
                    commit()
                }
            }
            // Genre, person and studio palettes open the genre list without a period, and genreId
            // is replaced by palette.genreId for tracking.
            genreType != GenreType.NONE -> {
                canvasRouter.toGenreListFragment(
                    genreId = palette.genreId,
                    serviceType = palette.serviceType,
                    sort = palette.sortOrder ?: "",
                    period = ""
                )
                genreId = palette.genreId
            }
            // Special palettes open the watching or favorites screen for their two fixed contexts.
            // Any other context goes to the vertical or the list screen, depending on
            // mbListLayout.
            palette.schemaId == SchemeId.SPECIAL_PALETTE.id -> {
                val context = palette.context
                when {
                    context == SpecialPaletteContext.CONTINUE_WATCHING.value ->
                        canvasRouter.toWatchingFragment(true)
                    context == SpecialPaletteContext.MY_LIST.value ->
                        canvasRouter.toFavoriteFragment(true)
                    isVerticalLayout(palette.mbListLayout) ->
                        canvasRouter.toSpecialPaletteVerticalFragment(
                            context = context,
                            paletteId = palette.paletteId.toString(),
                            paletteName = palette.id,
                            badgeOnList = palette.badgeOnList ?: false,
                            canvasHeader = palette.header ?: "",
                            sortOrder = palette.sortOrder ?: "",
                            titleType = palette.titleType ?: "",
                            titleTextArea = palette.textArea ?: "",
                            titleTips = palette.tips ?: "",
                            recommendKey = palette.recommendKey ?: ""
                        )
                    else ->
                        canvasRouter.toSpecialPaletteObjectListFragment(
                            context = context,
                            paletteId = palette.paletteId.toString(),
                            paletteName = palette.id,
                            badgeOnList = palette.badgeOnList ?: false,
                            canvasHeader = palette.header ?: "",
                            sortOrder = palette.sortOrder ?: "",
                            titleType = palette.titleType ?: "",
                            titleTextArea = palette.textArea ?: "",
                            titleTips = palette.tips ?: "",
                            recommendKey = palette.recommendKey ?: ""
                        )
                }
            }
            // The context is fixed to RELATED_WITH_LAST_WATCH instead of using palette.context.
            palette.schemaId == SchemeId.RECOMMEND_TO_LAST_WATCHED_SCHEME_ID.id -> {
                val context = SpecialPaletteContext.RELATED_WITH_LAST_WATCH.value
                if (isVerticalLayout(palette.mbListLayout)) {
                    canvasRouter.toSpecialPaletteVerticalFragment(
                        context = context,
                        paletteId = palette.paletteId.toString(),
                        paletteName = palette.id,
                        badgeOnList = palette.badgeOnList ?: false,
                        canvasHeader = palette.header ?: "",
                        sortOrder = palette.sortOrder ?: "",
                        titleType = palette.titleType ?: "",
                        titleTextArea = palette.textArea ?: "",
                        titleTips = palette.tips ?: "",
                        recommendKey = palette.recommendKey ?: ""
                    )
                } else {
                    canvasRouter.toSpecialPaletteObjectListFragment(
                        context = context,
                        paletteId = palette.paletteId.toString(),
                        paletteName = palette.id,
                        badgeOnList = palette.badgeOnList ?: false,
                        canvasHeader = palette.header ?: "",
                        sortOrder = palette.sortOrder ?: "",
                        titleType = palette.titleType ?: "",
                        titleTextArea = palette.textArea ?: "",
                        titleTips = palette.tips ?: "",
                        recommendKey = palette.recommendKey ?: ""
                    )
                }
            }
            // Ranking palettes open the genre list with the period and header, and track
            // palette.genreId.
            palette.schemaId == SchemeId.RANKING_PALETTE_SCHEME_ID.id ||
                palette.schemaId == SchemeId.RANKING_PALETTE_SVOD_SCHEME_ID.id ||
                palette.schemaId == SchemeId.RANKING_PALETTE_TVOD_SCHEME_ID.id -> {
                canvasRouter.toGenreListFragment(
                    genreId = palette.genreId,
                    serviceType = palette.serviceType,
                    sort = palette.sortOrder ?: "",
                    period = palette.period ?: "",
                    withHeader = true,
                    canvasHeader = palette.header ?: ""
                )
                genreId = palette.genreId
            }
            else -> {
                // Any other palette opens a plain palette screen, vertical when mbListLayout is
                // "vertical".
                if (isVerticalLayout(palette.mbListLayout)) {
                    canvasRouter.toPaletteVerticalFragment(
                        paletteId = palette.paletteId.toString(),
                        paletteName = palette.id,
                        canvasHeader = palette.header ?: ""
                    )
                } else {
                    canvasRouter.toPaletteObjectListFragment(
                        paletteId = palette.paletteId.toString(),
                        paletteName = palette.id,
                        canvasHeader = palette.header ?: "",
                        titleType = palette.titleType ?: "",
                        titleTextArea = palette.textArea ?: "",
                        titleTips = palette.tips ?: ""
                    )
                }
            }
        }
        // もっとみる時のトラッキング。
        leanplumManager.trackScreen(
            state = LeanplumState.ALL_VIEW_SCREEN_FROM_PALETTE,
            params = LeanplumParamsProvider.Builder()
                .setParam(LeanplumParamsKey.PALETTE_ID, palette.paletteId)
                .setParam(LeanplumParamsKey.PALETTE_NAME, palette.header)
                .build()
        )

        leanplumManager.sendContentOpenEvent(
            ContentOpenEvent.Track.ViewAllInCanvas(
                LeanplumParamsProvider.ContentOpenParams(
                    targetMetaId = genreId,
                    referrerCanvasId = canvas?.idKey,
                    referrerShelfName = palette.header,
                    referrerGridY = paletteIndex
                )
            )
        )
    }

    /**
     * True only while this canvas's tab is the current tab in HomeFragment.
     */
    override val isSend: Boolean
        get() = isTabSelected()

    /**
     * A null impression object is dropped; otherwise the object is logged and forwarded together
     * with the home flag.
     */
    override fun send(faImpressionObject: FAImpressionObject?, type: Type) {
        faImpressionObject?.let {
            Timber.v("FA送信(${type.label}): $it")
            viewModel.sendAnalyticsImpressionLogEvent(it, isHome)
        }
    }

    /**
     * Referrer coordinates are shifted by one before sending. Example: card 0 in row 2 is sent as
     * referrerX 1 and referrerY 3. sendContentOpenEvent still receives the unshifted values.
     */
    private fun sendAnalyticsLogEvent(paletteObject: HomePaletteObject, referrerX: Int, referrerY: Int, paletteId: String) {
        viewModel.sendAnalyticsLogEvent(
            paletteObject = paletteObject,
            referrerX = referrerX + 1,
            referrerY = referrerY + 1,
            paletteId = paletteId,
            isHome = isHome
        )
    }

    /**
     * Picks the destination from the object type. A plain Meta has to be looked up first to learn
     * its real type, so it goes through fetchMeta, which calls back here. Editorial objects pass
     * their id as the palette name with an empty palette id.
     */
    internal fun moveByClickedMeta(paletteObject: HomePaletteObject) {
        when (paletteObject.type) {
            HomePaletteObjectType.SeriesMeta,
            HomePaletteObjectType.SeasonMeta -> canvasRouter.toProgramFragment(paletteObject.id)
            HomePaletteObjectType.EpisodeMeta -> canvasRouter.toEpisodeActivity(paletteObject.id)
            HomePaletteObjectType.Meta -> fetchMeta(paletteObject.id)
            HomePaletteObjectType.Search -> bottomNavigationController.selectBottomNavigation(index = BOTTOM_NAVIGATION_INDEX_SEARCH)
            HomePaletteObjectType.Genre,
            HomePaletteObjectType.Person,
            HomePaletteObjectType.Studio -> canvasRouter.toGenreListFragment(paletteObject.id)
            HomePaletteObjectType.Editorial ->
                canvasRouter.toPaletteObjectListFragment(
                    paletteId = "",
                    paletteName = paletteObject.id.toString(),
                    canvasHeader = paletteObject.title ?: "",
                    titleType = "",
                    titleTextArea = "",
                    titleTips = ""
                )
            HomePaletteObjectType.DeepLink -> canvasRouter.handleDeepLink(uri = Uri.parse(paletteObject.url))
            HomePaletteObjectType.WebView -> {
                leanplumManager.trackScreen(
                    state = LeanplumState.STATIC_SCREEN,
                    params = LeanplumParamsProvider.Builder().setParam(LeanplumParamsKey.URL, paletteObject.url).build()
                )
                canvasRouter.toWebViewFragment(url = paletteObject.url ?: "")
            }
            HomePaletteObjectType.None -> { /* nop */ }
        }
    }

    /**
     * Only the exact string "vertical" selects the vertical screens; null or any other value
     * selects the list screens.
     */
    private fun isVerticalLayout(mbListLayout: String?): Boolean = mbListLayout == "vertical"

    /**
     * Dispatches GetMeta and suspends until metaState carries a meta with this id, skipping states
     * for other ids. It then navigates with a type derived from that meta's schemeId. The wait is
     * cancelled by a newer tap or when the view is destroyed, and a matching state without meta
     * ends it silently.
     */
    private fun fetchMeta(metaId: Int) {
        fetchMetaJob?.cancel()
        fetchMetaJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(Action.GetMeta(metaId = metaId))
            val meta = viewModel.metaState.first { it.meta?.metaId == metaId }.meta ?: return@launch
            moveByClickedMeta(
                paletteObject = HomePaletteObject().copy(
                    id = meta.metaId,
                    type = HomePaletteObjectType(MetaType[meta.schemeId])
                )
            )
        }
    }

    /**
     * Reports the flag kept by the scroll listener: true when the list is not at its top.
     */
    fun canScrollToTop() = canScrollToTop

    fun scrollToTop() {
        binding.homeRecyclerview.smoothScrollToPosition(RECYCLERVIEW_TOP_POSITION)
    }

    /**
     * ContentOpenアナリティクス送信
     *
     * @param paletteObject Tapされたオブジェクト
     * @param referrerX パレット内でのTapされたカード位置
     * @param referrerY Tapされたパレットの行位置
     */
    private fun sendContentOpenEvent(paletteObject: HomePaletteObject, referrerX: Int, referrerY: Int) {
        // The canvas is read synchronously from the current state. The palette header and id come
        // from the structure at row referrerY.
        val canvas = (viewModel.canvasState.value as CanvasViewModel.State).canvas
        val paletteName = canvas?.structure?.get(referrerY)?.palette?.header
        val paletteId = canvas?.structure?.get(referrerY)?.palette?.paletteId

        // Advertising cards send HomeAdvertising with downloads disabled. Studio cards send
        // CanvasStudioList with the canvas key. All other cards send HomeMeta with the palette id
        // as referrerCanvasId.
        if (paletteObject.isAdvertising) {
            leanplumManager.sendContentOpenEvent(
                ContentOpenEvent.Track.HomeAdvertising(
                    LeanplumParamsProvider.ContentOpenParams(
                        targetMetaId = paletteObject.id,
                        referrerCanvasId = paletteId?.toString(),
                        referrerShelfName = paletteName,
                        referrerGridX = referrerX,
                        referrerGridY = referrerY,
                        enableDownload = false
                    )
                )
            )
        } else {
            // Studio の場合は専用のイベントで送信する
            if (paletteObject.type == HomePaletteObjectType.Studio) {
                leanplumManager.sendContentOpenEvent(
                    ContentOpenEvent.Track.CanvasStudioList(
                        LeanplumParamsProvider.ContentOpenParams(
                            targetMetaId = paletteObject.id,
                            referrerCanvasId = canvas?.idKey,
                            referrerShelfName = paletteName,
                            referrerGridX = referrerX,
                            referrerGridY = referrerY
                        )
                    )
                )
            } else {
                leanplumManager.sendContentOpenEvent(
                    ContentOpenEvent.Track.HomeMeta(
                        LeanplumParamsProvider.ContentOpenParams(
                            targetMetaId = paletteObject.id,
                            parentMetaId = paletteObject.parentMetaId,
                            referrerCanvasId = paletteId?.toString(),
                            referrerShelfName = paletteName,
                            referrerGridX = referrerX,
                            referrerGridY = referrerY,
                            enableDownload = paletteObject.isDownloadable
                        )
                    )
                )
            }
        }
    }

    /**
     * Toolbar back button; it defers to the activity's back handling.
     */
    override fun onBackClick() {
        activity?.onBackPressed()
    }
}
