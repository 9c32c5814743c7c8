/*
 * Shows a palette's list of items identified by the idKey argument and routes taps on items to
 * other screens. The view model is driven by sending actions on dispatchAction. Three flows are
 * collected while the view exists: one-off events, the list state, and the palette settings. Each
 * palette settings emission rebuilds the adapter and the paging scroll listener. The isAppending
 * flag is set by the scroll listener and cleared by the state collector, so only one append
 * request runs at a time. Leanplum idle timers run between onResume and onPause.
 */
package jp.jalmebex.list

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.android.NavigationClickListener
import jp.jalmebex.android.NetworkException
import jp.jalmebex.android.dataBinding
import jp.jalmebex.cast.setup
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumEventTimer
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumParamsValue
import jp.jalmebex.java.LeanplumState
import jp.jalmebex.java.MetaType
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.list.PaletteObjectListViewModel.Action
import jp.jalmebex.list.databinding.CommonListFragmentBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PaletteObjectListFragment : Hilt_PaletteObjectListFragment(R.layout.common_list_fragment),
    CommonListToolbarController,
    NavigationClickListener {

    companion object {
        /**
         * Sent as the TOP_MENU parameter of every idle-time event from this screen.
         */
        private const val LEANPLUM_TOP_MENU_EDITORIAL = "editorial"

        /**
         * Only id_key, title and is_toolbar_visible are put in the arguments; the other keys read
         * below fall back to their defaults.
         */
        fun newInstance(idKey: String, title: String, isToolbarVisible: Boolean) =
            PaletteObjectListFragment().apply {
                arguments = bundleOf(
                    "id_key" to idKey,
                    "title" to title,
                    "is_toolbar_visible" to isToolbarVisible
                )
            }
    }

    private val binding: CommonListFragmentBinding by dataBinding()

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var router: PaletteObjectListRouter

    private lateinit var adapter: CommonListAdapter

    internal val viewModel: PaletteObjectListViewModel by viewModels()

    /**
     * An empty idKey makes onViewCreated stop after the toolbar setup, so nothing is fetched or
     * collected.
     */
    private val idKey: String by lazy { requireArguments().getString("id_key", "") }
    /**
     * When blank, item-open tracking uses idKey as the referrer canvas id.
     */
    private val paletteId: String by lazy { requireArguments().getString("palette_id", "") }
    private val title: String by lazy { requireArguments().getString("title", "") }

    /**
     * These three settings are passed unchanged in every GetObjects action, and each is an empty
     * string when its key is absent.
     */
    private val titleTypeSetting: String by lazy {
        requireArguments().getString("title_type") ?: ""
    }
    private val textAreaSetting: String by lazy {
        requireArguments().getString("text_area") ?: ""
    }
    private val tipsSetting: String by lazy {
        requireArguments().getString("tips") ?: ""
    }
    /**
     * Defaults to true, so the toolbar is shown unless the caller turns it off.
     */
    private val isToolbarVisible: Boolean by lazy {
        requireArguments().getBoolean("is_toolbar_visible", true)
    }

    /**
     * Each timer fires a different DO_NOTHING event after its own idle time from the Leanplum
     * variables.
     */
    private val trackEventTimer1 = LeanplumEventTimer()
    private val trackEventTimer2 = LeanplumEventTimer()
    private val trackEventTimer3 = LeanplumEventTimer()

    /**
     * Blocks further append requests from the scroll listener until a state with willAppend
     * arrives.
     */
    private var isAppending: Boolean = false

    /**
     * Keeps the current listener so that a later setupRecyclerview call can remove it before
     * adding a new one.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title = title
        binding.toolbarController = this
        binding.listToolbar.root.isVisible = isToolbarVisible
        binding.listToolbar.mediaRouteButton.setup(requireContext(), R.color.pure_blue)

        Timber.v("onViewCreated: ★★★ idKey=$idKey, title=$title")
        // The toolbar is already set up at this point, so a screen without an idKey still shows
        // its title and buttons.
        if (idKey.isEmpty()) return

        binding.listSwipeRefresh.setOnRefreshListener {
            fetchObjects(idKey, isRefresh = true)
        }

        viewModel.event
            .onEach { handleEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each flow is launched in the view lifecycle scope, so collection stops when the view is
        // destroyed; mapLatest drops an unfinished block when a newer state arrives.
        viewModel.state
            .mapLatest { state ->

                try {
                    adapter.submitList(state.items)
                } catch (e: Exception) {
                }

                // The no-content view appears only after an API call has been made, so an empty
                // list before the first response does not show it.
                binding.shouldShowNoContent = state.items.isEmpty() && state.hasCalledApi
                binding.listSwipeRefresh.isRefreshing = state.isRefreshing
                // Clearing the flag on a willAppend state lets the scroll listener request the
                // next page again.
                with(isAppending) {
                    if (state.willAppend) {
                        isAppending = false
                    }
                }
                // Only an invalid refresh token error is acted on, by routing to login; any other
                // error is ignored here.
                state.error?.let { error ->
                    when (error) {
                        NetworkException.InvalidRefreshTokenError() -> {
                            router.toLoginActivity()
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A non-empty palette title replaces the argument title already bound. The list type and
        // span count always rebuild the RecyclerView.
        viewModel.paletteValueState
            .mapLatest { state ->
                // NOTE: パレット側のTitleが設定されていなければOptionの方を設定
                if (!state.title.isNullOrEmpty()) binding.title = state.title

                setupRecyclerview(state.listType, state.spanCount)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // dispatchAction.send is a suspending call, so every action is sent from a launched
        // coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(PaletteObjectListViewModel.Action.GetHeaderAndVisibility(idKey))
        }

        // The first load uses isRefresh = false, just like a swipe-free append; only the
        // swipe-refresh listener passes true.
        fetchObjects(idKey)
    }

    // 滞在時間計測自動トラッキング
    override fun onResume() {
        super.onResume()
        startLeanplumTimerEvent()
    }

    override fun onPause() {
        super.onPause()
        stopLeanplumTimerEvent()
    }

    /**
     * Sends GetObjects with the stored settings; the scroll listener sends the same action itself
     * without isRefresh.
     */
    private fun fetchObjects(idKey: String, isRefresh: Boolean = false) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                Action.GetObjects(
                    idKey,
                    titleTypeSetting,
                    textAreaSetting,
                    tipsSetting,
                    isRefresh = isRefresh
                )
            )
        }
    }

    override fun onBackClick() {
        activity?.onBackPressed()
    }

    /**
     * Calls onBackPressed once for each back stack entry. For example, with 3 entries there are 3
     * back presses, so the activity ends up at its root.
     */
    override fun onHomeClicked() {
        repeat(parentFragmentManager.backStackEntryCount) {
            activity?.onBackPressed()
        }
    }

    /**
     * Can run more than once, on each palette settings emission. Each call creates a new adapter,
     * swaps the scroll listener, and refills the list from the current state.
     */
    private fun setupRecyclerview(listType: String, spanCount: Int) {
        val commonListAdapter = CommonListAdapter({ item, position ->
            val contentId = item.advertisingId ?: item.id
            // Tracking is sent before navigation. The target id prefers advertisingId over id. The
            // shelf name falls back to the bound title when the argument title is blank. Grid X is
            // one-based, so position 0 is reported as 1.
            leanplumManager.sendContentOpenEvent(
                ContentOpenEvent.Track.PaletteStudioList(
                    LeanplumParamsProvider.ContentOpenParams(
                        targetMetaId = contentId,
                        parentMetaId = item.parentMetaId,
                        idType = LeanplumParamsValue.IdType.ATTRIBUTE.name,
                        referrerCanvasId = idKey.takeIf { paletteId.isNullOrBlank() } ?: paletteId,
                        referrerShelfName = if (title.isNullOrBlank()) binding.title else title,
                        referrerGridX = position + 1,
                        referrerPage = LeanplumParamsValue.ReferrerPage.SHELF.name,
                        enableDownload = item.isDownloadable
                    )
                )
            )

            navigate(item)
        }, listType, spanCount)
        binding.listRecyclerview.adapter = commonListAdapter
        // Without this removal, every rebuild would add one more listener, and each would send its
        // own append request.
        scrollListener?.let { binding.listRecyclerview.removeOnScrollListener(it) }
        binding.listRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Acts only when the list cannot scroll further down and no append is already
                // pending.
                if (recyclerView.canScrollVertically(1) || isAppending) return

                val currentListSize = commonListAdapter.currentList.size

                val totalCount = viewModel.state.value.totalCount
                Timber.d("共通一覧画面 - 編成パレット : totalCount $totalCount, currentListSize $currentListSize")

                // Requests the next page whenever the loaded count differs from totalCount. For
                // example, 20 of 45 items loaded triggers a request, while 45 of 45 does not.
                if (currentListSize != totalCount) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        isAppending = true
                        viewModel.dispatchAction.send(
                            Action.GetObjects(
                                idKey,
                                titleTypeSetting,
                                textAreaSetting,
                                tipsSetting
                            )
                        )
                    }
                }
            }
        }.also { scrollListener = it })
        // Submits the existing items because the state collector may already have run before this
        // adapter existed.
        adapter = commonListAdapter
        adapter.submitList(viewModel.state.value.items)
    }

    /**
     * A NavigateMeta event is the reply to GetMeta. It becomes an item carrying the meta id, the
     * parent id and the type looked up from schemeId, with empty text fields, and is passed back
     * through navigate.
     */
    private fun handleEvent(event: PaletteObjectListViewModel.Event) {
        when (event) {
            is PaletteObjectListViewModel.Event.NavigateMeta ->
                navigate(
                    CommonListItem(
                        event.homeMeta.metaId,
                        event.homeMeta.parentMetaId,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        CommonListItemType(MetaType[event.homeMeta.schemeId]),
                    )
                )
        }
    }

    /**
     * Chooses the destination from the item type; any type not listed is ignored.
     */
    private fun navigate(commonListItem: CommonListItem) {
        when (commonListItem.type) {
            CommonListItemType.SeriesMeta,
            CommonListItemType.SeasonMeta,
            -> router.toProgramFragment(commonListItem.id)
            CommonListItemType.EpisodeMeta
            -> router.toEpisodeActivity(commonListItem.id)
            // A plain Meta type has no route of its own yet, so it is resolved through the view
            // model, which answers with a NavigateMeta event.
            CommonListItemType.Meta -> {
                fetchMeta(commonListItem.id)
            }
            CommonListItemType.Genre,
            CommonListItemType.Person,
            CommonListItemType.Studio,
            -> router.toGenreFragment(commonListItem.id)
            CommonListItemType.Editorial,
            -> router.toPaletteObjectListFragment(commonListItem.id.toString(), commonListItem.title ?: "")
            CommonListItemType.DeepLink,
            -> router.handleDeepLink(Uri.parse(commonListItem.url))
            // Web items are tracked as a static screen with their URL before the WebView opens; a
            // null URL opens an empty string.
            CommonListItemType.WebView,
            -> {
                leanplumManager.trackScreen(
                    LeanplumState.STATIC_SCREEN,
                    LeanplumParamsProvider.Builder()
                        .setParam(LeanplumParamsKey.URL, commonListItem.url)
                        .build()
                )

                router.toWebViewFragment(commonListItem.url ?: "")
            }
            else -> {}
        }
    }

    private fun fetchMeta(metaId: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(PaletteObjectListViewModel.Action.GetMeta(metaId))
        }
    }

    /**
     * Each duration is the Float Leanplum variable converted with toLong, which drops any
     * fraction. Each event reports the same Float as its IDLE_TIME.
     */
    private fun startLeanplumTimerEvent() {
        trackEventTimer1.start(
            leanplumManager.variables.primaryIdleTime.toLong(),
            getIdleTimeEvent(
                LeanplumEvent.DO_NOTHING_X_SEC_1,
                leanplumManager.variables.primaryIdleTime
            )
        )
        trackEventTimer2.start(
            leanplumManager.variables.secondaryIdleTime.toLong(),
            getIdleTimeEvent(
                LeanplumEvent.DO_NOTHING_X_SEC_2,
                leanplumManager.variables.secondaryIdleTime
            )
        )
        trackEventTimer3.start(
            leanplumManager.variables.thirdIdleTime.toLong(),
            getIdleTimeEvent(
                LeanplumEvent.DO_NOTHING_X_SEC_3,
                leanplumManager.variables.thirdIdleTime
            )
        )
    }

    private fun stopLeanplumTimerEvent() {
        trackEventTimer1.stop()
        trackEventTimer2.stop()
        trackEventTimer3.stop()
    }

    /**
     * Returns a callback instead of tracking at once. idKey is read when the timer fires, and the
     * sub menu is sent as "shelf " followed by idKey.
     */
    private fun getIdleTimeEvent(leanplumEvent: LeanplumEvent, idleTime: Float) = fun() {
        leanplumManager.trackEvent(
            leanplumEvent,
            LeanplumParamsProvider.Builder()
                .setParam(LeanplumParamsKey.IDLE_TIME, idleTime)
                .setParam(LeanplumParamsKey.TOP_MENU, LEANPLUM_TOP_MENU_EDITORIAL)
                .setParam(LeanplumParamsKey.SUB_MENU, "shelf $idKey")
                .build()
        )
    }
}
