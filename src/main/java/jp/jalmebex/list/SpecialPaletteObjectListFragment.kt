/*
 * Shows one special palette as a scrolling list, choosing which load request to send from the
 * "palette_context" argument and redrawing from the view model's state flow. Arguments are read
 * lazily into fields. onViewCreated sets up the adapter, starts collecting state, sends the
 * palette settings and asks for the first page. Reaching the list bottom asks for more through the
 * same request path, and isAppending blocks repeats until state reports willAppend. Item taps send
 * a content-open event to Leanplum and then open a screen by item type, while three idle timers
 * run between onResume and onPause.
 */
package jp.jalmebex.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.android.NavigationClickListener
import jp.jalmebex.android.dataBinding
import jp.jalmebex.cast.setup
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumEventTimer
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumParamsValue
import jp.jalmebex.java.enums.SpecialPaletteContext
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.list.databinding.CommonListFragmentBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hosts the list under a toolbar whose back and home clicks land in this class, since it passes
 * itself as toolbarController.
 */
@AndroidEntryPoint
class SpecialPaletteObjectListFragment : Hilt_SpecialPaletteObjectListFragment(R.layout.common_list_fragment),
    CommonListToolbarController, NavigationClickListener {
    private val binding: CommonListFragmentBinding by dataBinding()
    private val viewModel: SpecialPaletteObjectListViewModel by viewModels()
    /**
     * Each argument is read once on first use; a missing string becomes "" and a missing boolean
     * becomes false, so later checks compare against empty rather than null.
     */
    private val paletteContext by lazy { requireArguments().getString("palette_context") ?: "" }
    private val paletteId by lazy { requireArguments().getString("palette_id") ?: "" }
    private val idKey by lazy { requireArguments().getString("id_key") ?: "" }
    private val isBadgeVisible by lazy { requireArguments().getBoolean("is_badge_visible") }
    private val title by lazy { requireArguments().getString("title") ?: "" }
    private val sortOrder by lazy { requireArguments().getString("sort_order") ?: "" }

    // リスト名型・やりとりエリア・ヒントの設定項目
    private val titleTypeSetting by lazy { requireArguments().getString("title_type") ?: "" }
    private val textAreaSetting by lazy { requireArguments().getString("text_area") ?: "" }
    private val tipsSetting by lazy { requireArguments().getString("tips") ?: "" }

    // 最後の視聴コンテンツに関連したおすすめの key
    private val recommendKey by lazy { requireArguments().getString("recommend_key") ?: "" }

    /**
     * Assigned in setupRecyclerview, and any read before that throws, which is why the state
     * collection starts only after that call.
     */
    private lateinit var adapter: CommonListAdapter
    private val trackEventTimer1 = LeanplumEventTimer()
    private val trackEventTimer2 = LeanplumEventTimer()
    private val trackEventTimer3 = LeanplumEventTimer()

    /**
     * True from the moment a bottom-of-list load is launched until a state with willAppend
     * arrives, so scroll events in between send no duplicate request.
     */
    internal var isAppending = false

    @Inject
    lateinit var router: SpecialPaletteObjectListRouter

    @Inject
    lateinit var leanplumManager: LeanplumManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title = title
        binding.toolbarController = this

        binding.listToolbar.mediaRouteButton.setup(requireContext(), R.color.pure_blue)

        timber.log.Timber.v("onViewCreated: ★★★ idKey=$idKey, title=$title")

        // Must run before the state collection below, because that block calls adapter.submitList.
        setupRecyclerview()
        binding.listSwipeRefresh.setOnRefreshListener {
            dispatchActionWith(isRefresh = true)
        }

        // mapLatest drops an unfinished block when a newer state arrives, and launchIn on the view
        // lifecycle scope ends collection when the view is destroyed.
        viewModel.state.mapLatest { state ->
            if (title.isBlank() && !state.title.isNullOrEmpty()) {
                binding.title = state.title
            }
            adapter.submitList(state.items)
            // hasCalledApi keeps the empty view hidden before the first response, when items are
            // empty only because nothing has loaded yet.
            binding.shouldShowNoContent = state.items.isEmpty() && state.hasCalledApi
            binding.listSwipeRefresh.isRefreshing = state.isRefreshing
            if (state.willAppend) {
                isAppending = false
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Sends the title type, text area and tips settings in their own coroutine, launched
        // before the first load request below.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                SpecialPaletteObjectListViewModel.Action.SetPaletteSetting(
                    titleTypeSetting,
                    textAreaSetting,
                    tipsSetting
                )
            )
        }

        dispatchActionWith()
    }

    override fun onResume() {
        super.onResume()
        startLeanplumTimerEvent()
    }

    override fun onPause() {
        super.onPause()
        stopLeanplumTimerEvent()
    }

    override fun onBackClick() {
        activity?.onBackPressed()
    }

    override fun onHomeClicked() {
        // The back stack size is read once, so that many back presses follow, e.g. three for a
        // count of 3, each unwinding one entry.
        var count = parentFragmentManager.backStackEntryCount
        while (count > 0) {
            activity?.onBackPressed()
            count--
        }
    }

    private fun setupRecyclerview() {
        // index is the item's zero-based position, so referrerGridX reports the first item as 1.
        adapter = CommonListAdapter({ item, index ->
            leanplumManager.sendContentOpenEvent(
                ContentOpenEvent.Track.PaletteStudioList(
                    LeanplumParamsProvider.ContentOpenParams(
                        targetMetaId = item.id,
                        parentMetaId = item.parentMetaId,
                        idType = LeanplumParamsValue.IdType.ATTRIBUTE.name,
                        referrerCanvasId = paletteId,
                        referrerShelfName = title,
                        referrerGridX = index + 1,
                        referrerPage = LeanplumParamsValue.ReferrerPage.SHELF.name,
                        enableDownload = item.isDownloadable
                    )
                )
            )

            navigate(item)
        })

        binding.listRecyclerview.let { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(1) is false when the list cannot move further down, as
                    // at the bottom or when all items fit on screen.
                    if (!recyclerView.canScrollVertically(1) && !isAppending) {
                        val currentListSize = adapter.currentList.size
                        val totalCount = viewModel.state.value.totalCount
                        Timber.d("共通一覧画面 - 特殊パレット : totalCount $totalCount, currentListSize $currentListSize")
                        // Loads more only while the shown count differs from the server total, so
                        // 20 of 45 asks again and 45 of 45 stops.
                        if (currentListSize != totalCount) {
                            viewLifecycleOwner.lifecycleScope.launch {
                                isAppending = true
                                dispatchActionWith()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Series and season items go to the program screen, episodes to the episode activity, and
     * genre, person and studio items to the genre screen. Other types do nothing after the tap
     * event is sent.
     */
    private fun navigate(item: CommonListItem) {
        when (item.type) {
            CommonListItemType.SeriesMeta, CommonListItemType.SeasonMeta ->
                router.toProgramFragment(item.id)
            CommonListItemType.EpisodeMeta ->
                router.toEpisodeActivity(item.id)
            CommonListItemType.Genre, CommonListItemType.Person, CommonListItemType.Studio ->
                router.toGenreFragment(item.id)
            else -> Unit
        }
    }

    /**
     * Shared by the first load, pull-to-refresh and append; isRefresh is true only from the
     * refresh listener.
     */
    private fun dispatchActionWith(isRefresh: Boolean = false) {
        // パレットの種類によって呼び分けている
        viewLifecycleOwner.lifecycleScope.launch {
            // Branches are checked in order, so a matching paletteContext always wins over
            // recommendKey. The key branch and GetMetas apply only to contexts that match none of
            // the six named values.
            when {
                paletteContext == SpecialPaletteContext.CONTINUE_WATCHING.value ->
                    viewModel.dispatchAction.send(
                        SpecialPaletteObjectListViewModel.Action.GetViewingBookmark(
                            isBadgeVisible = isBadgeVisible,
                            isRefresh = isRefresh
                        )
                    )
                paletteContext == SpecialPaletteContext.MY_LIST.value ->
                    viewModel.dispatchAction.send(
                        SpecialPaletteObjectListViewModel.Action.GetFavorite(
                            isBadgeVisible = isBadgeVisible,
                            isRefresh = isRefresh
                        )
                    )
                paletteContext == SpecialPaletteContext.STUDIO_LIST.value -> {
                    // A sort order already held in state takes precedence, and the "sort_order"
                    // argument is used only while the state's value is null.
                    val order = viewModel.state.value.sortOrder ?: sortOrder
                    viewModel.dispatchAction.send(
                        SpecialPaletteObjectListViewModel.Action.GetStudioList(
                            sortOrder = order,
                            isRefresh = isRefresh,
                            isBadgeVisible = isBadgeVisible
                        )
                    )
                }
                paletteContext == SpecialPaletteContext.RECOMMEND.value ->
                    viewModel.dispatchAction.send(
                        SpecialPaletteObjectListViewModel.Action.GetRecommend(
                            isBadgeVisible = isBadgeVisible,
                            isRefresh = isRefresh
                        )
                    )
                paletteContext == SpecialPaletteContext.RELATED_WITH_LAST_WATCH.value ->
                    viewModel.dispatchAction.send(
                        SpecialPaletteObjectListViewModel.Action.GetRelatedWithLastWatchMetas(
                            isBadgeVisible = isBadgeVisible,
                            isRefresh = isRefresh,
                            key = recommendKey
                        )
                    )
                // Rental lists always request "desc" and ignore the sort_order argument.
                paletteContext == SpecialPaletteContext.ON_RENTAL.value ->
                    viewModel.dispatchAction.send(
                        SpecialPaletteObjectListViewModel.Action.GetRental(
                            sortOrder = "desc",
                            isRefresh = isRefresh,
                            isBadgeVisible = isBadgeVisible
                        )
                    )
                // Reached only with a non-empty recommendKey and an unmatched context, and it
                // sends the same action as the RELATED_WITH_LAST_WATCH branch.
                recommendKey.isNotEmpty() ->
                    viewModel.dispatchAction.send(
                        SpecialPaletteObjectListViewModel.Action.GetRelatedWithLastWatchMetas(
                            isBadgeVisible = isBadgeVisible,
                            isRefresh = isRefresh,
                            key = recommendKey
                        )
                    )
                else ->
                    viewModel.dispatchAction.send(
                        SpecialPaletteObjectListViewModel.Action.GetMetas(
                            paletteContext = paletteContext,
                            isBadgeVisible = isBadgeVisible,
                            isRefresh = isRefresh
                        )
                    )
            }
        }
    }

    /**
     * Always sends isRefresh true, so the list is reloaded in the given order instead of appended.
     */
    private fun fetchStudioList(sortOrder: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                SpecialPaletteObjectListViewModel.Action.GetStudioList(
                    sortOrder = sortOrder,
                    isRefresh = true,
                    isBadgeVisible = isBadgeVisible
                )
            )
        }
    }

    // スタジオ一覧のソート項目
    private fun getSortItems(paletteContext: String): Map<String, String> {
        // Maps each on-screen label to the sort code sent in requests; contexts other than the
        // studio list get an empty map.
        return when (paletteContext) {
            SpecialPaletteContext.STUDIO_LIST.value -> mapOf(
                "配信開始順" to "ps",
                "昇順（スタジオ名）" to "az",
                "降順（スタジオ名）" to "za"
            )
            else -> {
                emptyMap()
            }
        }
    }

    private fun startLeanplumTimerEvent() {
        // Each timer gets its own idle threshold from leanplumManager.variables, converted from
        // Float to Long, and the event it fires on expiry.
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

    /**
     * Called from onPause and paired with the start in onResume, so idle time is measured only
     * while the screen is in front.
     */
    private fun stopLeanplumTimerEvent() {
        trackEventTimer1.stop()
        trackEventTimer2.stop()
        trackEventTimer3.stop()
    }

    /**
     * Returns a lambda instead of tracking at once; the parameters, including idKey in the
     * sub-menu text, are built only when a timer invokes it.
     */
    private fun getIdleTimeEvent(event: LeanplumEvent, idleTime: Float): () -> Unit = {
        leanplumManager.trackEvent(
                event,
                LeanplumParamsProvider.Builder()
                        .setParam(LeanplumParamsKey.IDLE_TIME, idleTime)
                        .setParam(LeanplumParamsKey.TOP_MENU, LEANPLUM_TOP_MENU_EDITORIAL)
                        .setParam(LeanplumParamsKey.SUB_MENU, "shelf $idKey")
                        .build()
        )
    }

    companion object {
        // Leanplum
        private const val LEANPLUM_TOP_MENU_EDITORIAL = "editorial"
    }
}
