/*
 * Shows the user's in-progress list in a paged RecyclerView by sending fetch and delete actions to
 * WatchingViewModel and drawing its state flow into the data-binding layout. The first load runs
 * only for logged-in users. After that, swipe-to-refresh, each resume with items already loaded,
 * and reaching the list bottom each trigger a fetch. The isAppending flag is set when a fetch is
 * sent and cleared when the state reports willAppend, so the scroll listener does not ask for the
 * same page twice. Three idle timers start on resume and after a delete, stop on pause, and each
 * sends an idle event carrying its configured time.
 */
package jp.jalmebex.mylist.watching

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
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
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.mylist.MyListErrorController
import jp.jalmebex.mylist.MyListRouter
import jp.jalmebex.mylist.R
import jp.jalmebex.mylist.databinding.MylistWatchingFragmentBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WatchingFragment :
    Hilt_WatchingFragment(R.layout.mylist_watching_fragment),
    WatchingToolbarController,
    WatchingController,
    MyListErrorController,
    NavigationClickListener {

    private val binding by dataBinding<MylistWatchingFragmentBinding>()
    private val viewModel by viewModels<WatchingViewModel>()
    /**
     * A missing arguments bundle or a missing key both give false, so the standalone cast button
     * is shown instead of the toolbar.
     */
    private val isToolbarVisible by lazy { arguments?.getBoolean("is_toolbar_visible", false) ?: false }

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var router: MyListRouter

    private lateinit var adapter: WatchingAdapter

    // Leanplum idle time用のTimer
    private val trackEventTimer1: LeanplumEventTimer = LeanplumEventTimer()
    private val trackEventTimer2: LeanplumEventTimer = LeanplumEventTimer()
    private val trackEventTimer3: LeanplumEventTimer = LeanplumEventTimer()

    /** ページング処理に呼ばれたかを保持します。 */
    private var isAppending: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setErrorController(this)
        binding.setToolbarController(this)
        binding.setController(this)

        // The toolbar and the standalone cast button are always shown one at a time, and each
        // media route button gets its own tint color.
        binding.watchingToolbar.root.isVisible = isToolbarVisible
        binding.watchingToolbar.mediaRouteButton.setup(requireContext(), R.color.pure_blue)
        binding.layoutCastButton.root.isVisible = isToolbarVisible.not()
        binding.layoutCastButton.mediaRouteButton.setup(requireContext(), R.color.white)

        setupRecyclerview()

        // The login check suspends, so it runs in the view's scope. Its result is stored in the
        // binding, and a fetch is sent only when it is true, so logged-out users trigger no list
        // request here.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.isLoggedIn = viewModel.isLoggedIn().also { isLoggedIn ->
                if (isLoggedIn) fetchWatchings()
            }
        }
        binding.watchingSwipeRefresh.setOnRefreshListener {
            fetchWatchings(isRefresh = true)
        }

        // mapLatest with launchIn acts as the collector tied to the view lifecycle. States flagged
        // invalidData are skipped, so the previous UI stays. The empty message needs hasCalledApi,
        // so the initial empty list does not show it before any request.
        viewModel.state.mapLatest { state ->
            if (state.invalidData) return@mapLatest

            binding.shouldShowNoContent = state.items.isEmpty() && state.hasCalledApi
            binding.watchingSwipeRefresh.isRefreshing = state.isRefreshing
            adapter.submitList(state.items)

            // Clearing the flag here lets the scroll listener request the next page again.
            if (state.willAppend) isAppending = false
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch {
            // The first load is left to onViewCreated, so resume refetches only when items are
            // already loaded.
            if (viewModel.state.value.items.isNotEmpty()) {
                fetchWatchings()
            }
        }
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
        // The back-stack count is read once, and back is pressed that many times. For example, a
        // count of 3 gives three back presses.
        repeat(parentFragmentManager.backStackEntryCount) {
            activity?.onBackPressed()
        }
    }

    override fun clickLogin() {
        router.toLoginActivity("continue_watching")
    }

    override fun clickToHistory() {
        router.toHistoryFragment()
    }

    private fun setupRecyclerview() {
        // A tap sends the content-open event with the item's id and its adapter index as
        // referrerGridX, then opens the episode screen using bookmarkMetaId rather than id.
        adapter = WatchingAdapter(
            onClick = { watching, index ->
                leanplumManager.sendContentOpenEvent(
                    ContentOpenEvent.Track.MyList(
                        contentOpenParams = LeanplumParamsProvider.ContentOpenParams(
                            targetMetaId = watching.id,
                            parentMetaId = watching.parentMetaId,
                            referrerShelfName = LeanplumParamsValue.ReferrerShelfName.VIEWING.label,
                            referrerGridX = index,
                            enableDownload = watching.isDownloadable
                        )
                    )
                )

                router.toEpisodeActivity(watching.bookmarkMetaId)
            },
            onDeleteClick = { watching, _ ->
                showWatchingDeleteDialog(watching.id)
            }
        )
        binding.watchingRecyclerview.adapter = adapter
        binding.watchingRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // canScrollVertically(1) is false once the list cannot scroll further down,
                // meaning the last rows are on screen.
                if (!recyclerView.canScrollVertically(1)) {
                    // A page is appended only when no append is in flight, the state does not
                    // report isFirst(), and not everything has been fetched. resetPage = false
                    // asks the ViewModel to continue from the current page.
                    if (!isAppending && !viewModel.state.value.isFirst() && !viewModel.state.value.hasFetchedAll) {
                        fetchWatchings(isAppending = true, resetPage = false)
                    }
                }
            }
        })
    }

    private fun showWatchingDeleteDialog(metaId: Int) {
        // The list's display name is formatted into the generic delete question.
        val message = getString(R.string.ask_delete_content_from, getString(R.string.mylist_dialog_watching))
        DefaultDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(getString(R.string.ask_delete_content_positive_button)) {
                // Only the positive button deletes; the negative button has no action attached
                // here.
                delete(metaId)
            }
            .setNegativeButton(getString(R.string.ask_delete_content_negative_button))
            .build()
            .show(childFragmentManager, DefaultDialog::class.simpleName)
    }

    private fun delete(metaId: Int) {
        // start is called again on all three idle timers before the delete is sent.
        startLeanplumTimerEvent()
        viewLifecycleOwner.lifecycleScope.launch {
            // The delete carries a single-element id list; send suspends, so it runs inside a
            // coroutine.
            viewModel.dispatchAction.send(WatchingViewModel.Action.Delete(ids = listOf(metaId)))
        }
    }

    private fun fetchWatchings(isRefresh: Boolean = false, isAppending: Boolean = false, resetPage: Boolean = true) {
        // The flag is set synchronously before the send, so scroll events arriving meanwhile
        // already see it. Non-append fetches reset it to false.
        this.isAppending = isAppending
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                WatchingViewModel.Action.GetWatchings(isRefresh = isRefresh, resetPage = resetPage)
            )
        }
    }

    /**
     * Leanplum イベントTimerの実行
     */
    private fun startLeanplumTimerEvent() {
        // The Float idle time is converted to Long for the timer while the event parameter keeps
        // the Float. For example, 7.9f starts the timer with 7 but reports 7.9.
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
     * Leanplum イベントTimerの停止
     */
    private fun stopLeanplumTimerEvent() {
        // Stopping all three timers on pause means no idle event fires while the screen is not
        // resumed.
        trackEventTimer1.stop()
        trackEventTimer2.stop()
        trackEventTimer3.stop()
    }

    /**
     * Leanplum idle時間を表すイベント
     */
    private fun getIdleTimeEvent(leanplumEvent: LeanplumEvent, idleTime: Float): () -> Unit = {
        leanplumManager.trackEvent(
            leanplumEvent,
            LeanplumParamsProvider.Builder()
                .setParam(LeanplumParamsKey.IDLE_TIME, idleTime)
                .setParam(LeanplumParamsKey.TOP_MENU, LEANPLUM_TOP_MENU_MYLIST)
                .setParam(LeanplumParamsKey.SUB_MENU, LEANPLUM_SUB_MENU_WATCHING)
                .build()
        )
    }

    /**
     * These labels are sent as the top-menu and sub-menu parameters of every idle event from this
     * screen.
     */
    companion object {
        private const val LEANPLUM_TOP_MENU_MYLIST = "マイリスト"
        private const val LEANPLUM_SUB_MENU_WATCHING = "視聴中"
    }
}
