/*
 * Shows a favorites list backed by FavoriteViewModel: the fragment reads the view model's state
 * flow to fill the RecyclerView and sends GetFavorites or Delete actions into its dispatchAction
 * channel. onViewCreated sets up the cast buttons, the adapter with its paging scroll listener,
 * and swipe refresh, and adds the sort spinner once a login check passes. Loading, refreshing,
 * paging and sorting all go through fetchFavorites. A deletion comes back as a
 * TrackDeleteFavorites event that is logged once per removed item. Three idle timers start on
 * resume and after a delete, and stop on pause; each reports its own idle event.
 */
package jp.jalmebex.mylist.favorite

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.android.DefaultDialog
import jp.jalmebex.android.NavigationClickListener
import jp.jalmebex.android.dataBinding
import jp.jalmebex.cast.setup
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumEventTimer
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumParamsValue
import jp.jalmebex.java.MetaType
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.mylist.MyListErrorController
import jp.jalmebex.mylist.MyListRouter
import jp.jalmebex.mylist.R
import jp.jalmebex.mylist.databinding.MylistFavoriteFragmentBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FavoriteFragment : Hilt_FavoriteFragment(R.layout.mylist_favorite_fragment),
        FavoriteToolbarController,
        MyListErrorController,
        NavigationClickListener {
    private val binding by dataBinding<MylistFavoriteFragmentBinding>()
    private val viewModel: FavoriteViewModel by viewModels()

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var router: MyListRouter

    /**
     * Read once, on first use. It is false when there are no arguments or when the key is absent.
     */
    private val isToolbarVisible by lazy {
        arguments?.getBoolean("is_toolbar_visible", false) ?: false
    }

    /**
     * Each timer is paired with one idle-time variable and one DO_NOTHING event in
     * startLeanplumTimerEvent.
     */
    private val trackEventTimer1 = LeanplumEventTimer()
    private val trackEventTimer2 = LeanplumEventTimer()
    private val trackEventTimer3 = LeanplumEventTimer()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.controller = this
        binding.toolbarController = this

        // Cast
        binding.favoriteToolbar.root.visibility = if (isToolbarVisible) View.VISIBLE else View.GONE
        // Only one of the two cast buttons is visible: the toolbar one when the toolbar is shown,
        // the standalone layout one otherwise. Each button gets its own color.
        binding.favoriteToolbar.mediaRouteButton.setup(requireContext(), R.color.pure_blue)
        binding.layoutCastButton.root.visibility = if (isToolbarVisible) View.GONE else View.VISIBLE
        binding.layoutCastButton.mediaRouteButton.setup(requireContext(), R.color.white)

        // RecyclerView, Spinner
        setupRecyclerview()
        // The login check suspends, so it runs in the view's scope. The sort spinner is only built
        // for logged-in users.
        viewLifecycleOwner.lifecycleScope.launch {
            val isLoggedIn = viewModel.isLoggedIn()
            if (isLoggedIn) setupSpinner()
            binding.isLoggedIn = isLoggedIn
        }

        binding.favoriteSwipeRefresh.setOnRefreshListener { fetchFavorites(isRefresh = true) }

        // States flagged invalidData are skipped entirely, so the previous list and flags stay on
        // screen.
        viewModel.state.mapLatest { state ->
            if (state.invalidData) return@mapLatest
            totalCount = state.totalCount
            adapter.submitList(state.favorites)

            // hasCalledApi keeps the no-content view hidden while the list is empty only because
            // no response has arrived yet.
            binding.shouldShowNoContent = state.favorites.isEmpty() && state.hasCalledApi
            binding.favoriteSwipeRefresh.isRefreshing = state.isRefreshing

            // Clearing isAppending here, only on a willAppend state, lets the scroll listener
            // request the next page again.
            if (state.willAppend) {
                isAppending = false
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.event.onEach { this.handleEvent(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only when a list is already shown; an empty list is left as it is on resume.
        viewLifecycleOwner.lifecycleScope.launch {
            if (viewModel.state.value.favorites.isNotEmpty()) {
                fetchFavorites(isRefresh = true)
            }
        }
        // The timers restart on every resume and are stopped again in onPause.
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
        // The count is read once before the loop, so every back-stack entry is popped, which
        // returns to the root.
        repeat(parentFragmentManager.backStackEntryCount) {
            activity?.onBackPressed()
        }
    }

    override fun clickLogin() {
        router.toLoginActivity("favorite")
    }

    /**
     * Must be assigned by setupRecyclerview before the state collector in onViewCreated calls
     * submitList.
     */
    private lateinit var adapter: FavoriteAdapter

    private fun setupRecyclerview() {
        adapter = FavoriteAdapter(
            onClickMetaItem = { item, position ->
                val params = LeanplumParamsProvider.ContentOpenParams(
                    targetMetaId = item.id,
                    parentMetaId = item.parentMetaId,
                    referrerShelfName = LeanplumParamsValue.ReferrerShelfName.FAVORITE.label,
                    referrerGridX = position,
                    enableDownload = item.isDownloadable
                )
                leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.MyList(params))
                when (item.type) {
                    // Season and Series open a program screen and Episode opens an episode screen.
                    // For None, the content-open event has still been sent above.
                    MetaType.Season, MetaType.Series ->
                        router.toProgramFragment(item.id)
                    MetaType.Episode ->
                        router.toEpisodeActivity(item.id)
                    MetaType.None -> {}
                }
            },
            onClickDelete = { item: FavoriteContent, position: Int ->
                showFavoriteDeleteDialog(item.id, item.parentMetaId)
            }
        )
        binding.favoriteRecyclerview.adapter = adapter

        // canScrollVertically(1) is false once the list cannot move further down, that is, at the
        // bottom. isAppending stops repeated onScrolled calls from sending duplicate page requests
        // while one is pending.
        binding.favoriteRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (!recyclerView.canScrollVertically(1) && !isAppending) {
                    val isFirst = viewModel.state.value.isFirst
                    val hasFetchedAll = viewModel.state.value.hasFetchedAll
                    // A page is appended only after the first load and while more items remain.
                    // For example, with isFirst false and hasFetchedAll false, a GetFavorites
                    // action with resetPage false is sent.
                    if (!isFirst && !hasFetchedAll) fetchFavorites(isAppending = true)
                }
            }
        })
    }

    private var totalCount = 0

    private fun showFavoriteDeleteDialog(metaId: Int, parentMetaId: Int?) {
        DefaultDialog.Builder(this)
            .setMessage(
                getString(
                    R.string.ask_delete_content_from,
                    getString(R.string.mylist_dialog_favorite)
                )
            )
            .setPositiveButton(getString(R.string.ask_delete_content_positive_button)) {
                // The deletion is only sent from the positive button; the negative button just
                // closes the dialog.
                delete(metaId, parentMetaId)
            }
            .setNegativeButton(getString(R.string.ask_delete_content_negative_button))
            .build().show(childFragmentManager, DefaultDialog::class.simpleName)
    }

    /**
     * Set by fetchFavorites and cleared by the state collector when a willAppend state arrives.
     */
    private var isAppending: Boolean = false
    private fun setupSpinner() {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            SortOrder.values().map { it.sortName }
        ).apply {
            setDropDownViewResource(R.layout.spinner_dropdown_item)
        }
        binding.sortSpinner.adapter = adapter

        binding.sortSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // getOrNull ignores positions outside the enum's range instead of throwing.
                SortOrder.values().getOrNull(position)?.let {
                    // Passing a non-null sort order makes fetchFavorites reset paging to the first
                    // page.
                    fetchFavorites(sortOrder = it.name.lowercase())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun delete(metaId: Int, parentMetaId: Int?) {
        // A delete counts as user activity, so the idle timers are started again.
        startLeanplumTimerEvent()

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                FavoriteViewModel.Action.Delete(listOf(Pair(metaId, parentMetaId)))
            )
        }
    }

    private fun fetchFavorites(
        sortOrder: String? = null,
        isRefresh: Boolean = false,
        isAppending: Boolean = false
    ) {
        // Every call overwrites the flag, so a refresh or a sort change sets it back to false.
        this.isAppending = isAppending
        viewLifecycleOwner.lifecycleScope.launch {
            // A null sortOrder keeps the current one. For example, an append sends the current
            // order with isRefresh false and resetPage false, while a swipe refresh sends
            // resetPage true.
            viewModel.dispatchAction.send(
                FavoriteViewModel.Action.GetFavorites(
                    sortOrder = sortOrder ?: viewModel.state.value.sortOrder,
                    isRefresh = isRefresh,
                    resetPage = isRefresh || sortOrder != null
                )
            )
        }
    }

    /**
     * Only TrackDeleteFavorites is handled. It logs one MYLIST_REMOVE per (metaId, parentMetaId)
     * pair in event.ids.
     */
    private fun handleEvent(event: FavoriteViewModel.Event) {
        when (event) {
            is FavoriteViewModel.Event.TrackDeleteFavorites ->
                viewLifecycleOwner.lifecycleScope.launch {
                    event.ids.forEach {
                        leanplumManager.trackEvent(
                            LeanplumEvent.MYLIST_REMOVE,
                            LeanplumParamsProvider.Builder()
                                .setParam(LeanplumParamsKey.META_ID, it.first)
                                .setParam(LeanplumParamsKey.PARENT_META_ID, it.second)
                                .build()
                        )
                    }
                }
            else -> {}
        }
    }

    /**
     * Each timer's delay is its idle-time variable converted to Long. The event it fires carries
     * the original Float value.
     */
    private fun startLeanplumTimerEvent() {
        trackEventTimer1.start(
            leanplumManager.variables.primaryIdleTime.toLong(),
            getIdleTimeEvent(
                leanplumEvent = LeanplumEvent.DO_NOTHING_X_SEC_1,
                leanplumManager.variables.primaryIdleTime
            )
        )
        trackEventTimer2.start(
            leanplumManager.variables.secondaryIdleTime.toLong(),
            getIdleTimeEvent(
                leanplumEvent = LeanplumEvent.DO_NOTHING_X_SEC_2,
                leanplumManager.variables.secondaryIdleTime
            )
        )
        trackEventTimer3.start(
            leanplumManager.variables.thirdIdleTime.toLong(),
            getIdleTimeEvent(
                leanplumEvent = LeanplumEvent.DO_NOTHING_X_SEC_3,
                leanplumManager.variables.thirdIdleTime
            )
        )
    }

    /**
     * Called from onPause so that no idle event fires while the screen is not in front.
     */
    private fun stopLeanplumTimerEvent() {
        trackEventTimer1.stop()
        trackEventTimer2.stop()
        trackEventTimer3.stop()
    }

    /**
     * Builds the callback now and runs it later when the timer fires. idleTime is captured from
     * the moment the timer was started.
     */
    private fun getIdleTimeEvent(leanplumEvent: LeanplumEvent, idleTime: Float): () -> Unit {
        return {
            leanplumManager.trackEvent(
                leanplumEvent,
                LeanplumParamsProvider.Builder()
                    .setParam(LeanplumParamsKey.IDLE_TIME, idleTime)
                    .setParam(LeanplumParamsKey.TOP_MENU, LEANPLUM_TOP_MENU_MYLIST)
                    .setParam(LeanplumParamsKey.SUB_MENU, LEANPLUM_SUB_MENU_FAVORITE)
                    .build()
            )
        }
    }

    /**
     * Fixed labels sent as the TOP_MENU and SUB_MENU params of every idle event.
     */
    companion object {
        private const val LEANPLUM_SUB_MENU_FAVORITE = "お気に入り"

        private const val LEANPLUM_TOP_MENU_MYLIST = "マイリスト"
    }
}
