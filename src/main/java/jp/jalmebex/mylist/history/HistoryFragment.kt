/*
 * Shows the user's viewing history as a paged, sortable list with pull-to-refresh, delete
 * confirmation and idle-time analytics. Spinner selection, swipe, scroll to the bottom and
 * confirmed deletion each become an action sent through the view model's dispatchAction channel.
 * The list, empty view and refresh indicator are updated only by the collector of viewModel.state
 * started in onViewCreated. The isAppending flag is shared by fetchHistories, the scroll listener
 * and that collector, so a second page request is not sent while one is pending. Three idle timers
 * start on resume and after a delete, stop on pause, and are each given a callback that tracks an
 * analytics event.
 */
package jp.jalmebex.mylist.history

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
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
import jp.jalmebex.mylist.R
import jp.jalmebex.mylist.databinding.MylistHistoryFragmentBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import javax.inject.Inject

@AndroidEntryPoint
class HistoryFragment :
    Hilt_HistoryFragment(R.layout.mylist_history_fragment),
    HistoryToolbarController, NavigationClickListener {

    companion object {
        /**
         * Sent as parameter values with every idle-time event built by getIdleTimeEvent.
         */
        private const val LEANPLUM_TOP_MENU_MYLIST = "マイリスト"
        private const val LEANPLUM_SUB_MENU_HISTORY = "視聴履歴"
    }

    private val binding by dataBinding<MylistHistoryFragmentBinding>()
    private val viewModel: HistoryViewModel by viewModels()
    private lateinit var adapter: HistoryAdapter
    /**
     * Set to true only by an appending fetch. Cleared by any other fetch or by a state with
     * willAppend, and checked by the scroll listener before it asks for another page.
     */
    private var isAppending = false

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var router: HistoryRouter

    /**
     * One timer per idle threshold. Each is paired with its own event and idle-time variable in
     * startLeanplumTimerEvent.
     */
    private val trackEventTimer1 = LeanplumEventTimer()
    private val trackEventTimer2 = LeanplumEventTimer()
    private val trackEventTimer3 = LeanplumEventTimer()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarController = this
        binding.historyToolbar.mediaRouteButton.setup(requireContext(), R.color.pure_blue)
        setupSpinner()
        setupRecyclerview()
        binding.historySwipeRefresh.setOnRefreshListener {
            fetchHistories(isRefresh = true)
        }
        // mapLatest cancels a render still in progress when a newer state arrives. launchIn on the
        // view lifecycle scope ends collection when the view is destroyed.
        viewModel.state
            .mapLatest { state ->
                if (state.invalidData) return@mapLatest
                adapter.submitList(state.histories)
                // The empty view appears only after an API call has been made, so it stays hidden
                // before the first load.
                binding.shouldShowNoContent = state.histories.isEmpty() && state.hasCalledApi
                binding.historySwipeRefresh.isRefreshing = state.isRefreshing
                if (state.willAppend) {
                    isAppending = false
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch {
            // A reload on resume happens only if data already exists. The first load comes from
            // the spinner's initial selection callback, which calls fetchHistories.
            if (viewModel.state.value.histories.isNotEmpty()) {
                fetchHistories()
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
        // The count is read once, so every back-stack entry is popped in turn. With three entries,
        // onBackPressed runs three times.
        repeat(parentFragmentManager.backStackEntryCount) {
            activity?.onBackPressed()
        }
    }

    private fun setupSpinner() {
        // Maps the display labels to the sort values sent to the view model. The spinner position
        // indexes both lists, because a two-entry map keeps its insertion order.
        val map = mapOf("新しい順" to "desc", "古い順" to "asc")
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, map.keys.toList())
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.sortSpinner.adapter = adapter
        binding.sortSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val valuesList = map.values.toList()
                // Ignores any position outside the two entries instead of throwing.
                if (valuesList.getOrNull(position) == null) return
                fetchHistories(sortOrder = valuesList[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupRecyclerview() {
        // The first callback records a content-open event and then opens the episode. The second
        // callback only asks for delete confirmation.
        val adapter = HistoryAdapter(
            { metaId, timeOffset, position, isOffline ->
                leanplumManager.sendContentOpenEvent(
                    ContentOpenEvent.Track.MyList(
                        LeanplumParamsProvider.ContentOpenParams(
                            targetMetaId = metaId,
                            parentMetaId = timeOffset,
                            referrerShelfName = LeanplumParamsValue.ReferrerShelfName.HISTORY.label,
                            referrerGridX = position,
                            enableDownload = isOffline
                        )
                    )
                )
                router.toEpisodeActivity(metaId)
            },
            { metaId, _ ->
                showHistoryDeleteDialog(metaId)
            }
        )
        binding.historyRecyclerview.adapter = adapter
        binding.historyRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Load the next page once the list is scrolled to the bottom
                if (!recyclerView.canScrollVertically(1) &&
                    !isAppending &&
                    viewModel.state.value.let { !it.isFirst && !it.hasFetchedAll }
                ) {
                    // resetPage = false keeps the current page position so results are appended.
                    // The other callers use the default and start over.
                    fetchHistories(isAppending = true, resetPage = false)
                }
            }
        })
        // The adapter is stored only after it is set up, because the state collector calls
        // submitList on this field.
        this.adapter = adapter
    }

    private fun showHistoryDeleteDialog(metaId: Int) {
        DefaultDialog.Builder(this)
            .setMessage(
                getString(
                    R.string.ask_delete_content_from,
                    getString(R.string.mylist_dialog_history)
                )
            )
            .setPositiveButton(getString(R.string.ask_delete_content_positive_button)) {
                // Deletion runs only from the positive button. The negative button just dismisses
                // the dialog.
                delete(metaId)
            }
            .setNegativeButton(getString(R.string.ask_delete_content_negative_button))
            .build()
            .show(childFragmentManager, DefaultDialog::class.java.simpleName)
    }

    private fun delete(metaId: Int) {
        // Confirming a delete counts as user activity, so the idle timers are started again.
        startLeanplumTimerEvent()
        viewLifecycleOwner.lifecycleScope.launch {
            // The ID is wrapped in a single-element list for the Delete action. The updated list
            // comes back through the state collector.
            viewModel.dispatchAction.send(
                HistoryViewModel.Action.Delete(listOf(metaId))
            )
        }
    }

    private fun fetchHistories(
        sortOrder: String? = null,
        isRefresh: Boolean = false,
        isAppending: Boolean = false,
        resetPage: Boolean = true
    ) {
        // Updated synchronously, before the action is sent. This blocks repeated scroll callbacks
        // from sending more append requests.
        this.isAppending = isAppending
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                HistoryViewModel.Action.GetHistories(
                    sortOrder = sortOrder ?: viewModel.state.value.sortOrder,
                    isRefresh = isRefresh,
                    resetPage = resetPage
                )
            )
        }
    }

    private fun startLeanplumTimerEvent() {
        // Each threshold is a Float variable converted to Long for the timer. The original Float
        // is still reported as the idle-time parameter.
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
     * Called from onPause, so no idle event is tracked while the screen is not in the foreground.
     */
    private fun stopLeanplumTimerEvent() {
        trackEventTimer1.stop()
        trackEventTimer2.stop()
        trackEventTimer3.stop()
    }

    /**
     * Returns a deferred callback rather than tracking now. The event is sent only when the timer
     * holding it invokes it.
     */
    private fun getIdleTimeEvent(event: LeanplumEvent, time: Float): () -> Unit = {
        leanplumManager.trackEvent(
            event,
            LeanplumParamsProvider.Builder()
                .setParam(LeanplumParamsKey.IDLE_TIME, time)
                .setParam(LeanplumParamsKey.TOP_MENU, LEANPLUM_TOP_MENU_MYLIST)
                .setParam(LeanplumParamsKey.SUB_MENU, LEANPLUM_SUB_MENU_HISTORY)
                .build()
        )
    }
}
