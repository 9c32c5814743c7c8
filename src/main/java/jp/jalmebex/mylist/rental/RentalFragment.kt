/*
 * Shows the user's rental list in a RecyclerView, with pull-to-refresh, a sort spinner and loading
 * of more items when the list is scrolled to its end. Refresh, sort choice and scroll-to-end all
 * go through fetchRentals, which sends a GetRentals action to the view model. The view model's
 * state flow is collected back into the adapter, the empty-view flag and the refresh indicator.
 * The isAppending flag is set by fetchRentals and cleared when a state with willAppend arrives, so
 * the scroll listener does not request again while a load is running. Item taps send a Leanplum
 * content-open event and then navigate, and three Leanplum idle timers run between onResume and
 * onPause.
 */
package jp.jalmebex.mylist.rental

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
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
import jp.jalmebex.mylist.databinding.MylistRentalFragmentBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class RentalFragment :
    Hilt_RentalFragment(R.layout.mylist_rental_fragment),
    MyListErrorController {

    private val binding: MylistRentalFragmentBinding by dataBinding()
    private val viewModel by viewModels<RentalViewModel>()

    @Inject lateinit var router: MyListRouter

    @Inject lateinit var leanplumManager: LeanplumManager

    /**
     * Assigned at the end of setupRecyclerview and read by the state collector in onViewCreated.
     */
    private lateinit var adapter: RentalAdapter

    // 追加読み込み中に重複して読み込みを行わないための制御用フラグ
    private var isAppending = false

    /**
     * Independent idle timers, one per idle-time variable and event; each is started in onResume
     * and stopped in onPause.
     */
    private val trackEventTimer1 = LeanplumEventTimer()
    private val trackEventTimer2 = LeanplumEventTimer()
    private val trackEventTimer3 = LeanplumEventTimer()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands this fragment, as the MyListErrorController, to the layout's binding variable.
        binding.controller = this

        binding.layoutCastButton.mediaRouteButton.setup(
            requireContext(),
            R.color.white
        )

        // Must run before the state collector below starts, because the collector calls submitList
        // on the lateinit adapter that this sets.
        setupRecyclerview()
        // The sort spinner is only set up for logged-in users; the login flag is given to the
        // binding after that, in the view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            val isLoggedIn = viewModel.isLoggedIn()
            if (isLoggedIn) {
                setupSpinner()
            }
            binding.isLoggedIn = isLoggedIn
        }

        binding.rentalSwipeRefresh.setOnRefreshListener {
            fetchRentals(isRefresh = true)
        }

        // Runs for each state while the view exists. The no-content view shows only after an API
        // call has returned an empty list, not before the first load.
        viewModel.state
            .mapLatest { state ->
                adapter.submitList(state.rentals)
                binding.shouldShowNoContent = state.rentals.isEmpty() && state.hasCalledApi
                binding.rentalSwipeRefresh.isRefreshing = state.isRefreshing
                // A state with willAppend ends the append started from the scroll listener, so the
                // next scroll to the end may load again.
                if (state.willAppend) {
                    isAppending = false
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        startLeanplumTimerEvent()
    }

    override fun onPause() {
        super.onPause()
        stopLeanplumTimerEvent()
    }

    override fun clickLogin() {
        router.toLoginActivity("on_rental")
    }

    private fun setupSpinner() {
        // mapOf keeps insertion order, so a spinner position matches the same index in keys and in
        // values.
        val sortOrder = mapOf(
            "作品購入順" to ("entitled_at" to "desc"),
            "視聴期限順" to ("entitled_end_at" to "asc")
        )
        val spinnerAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            sortOrder.keys.toList()
        ).apply {
            setDropDownViewResource(R.layout.spinner_dropdown_item)
        }
        binding.sortSpinner.apply {
            adapter = spinnerAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Only the second element of the pair is sent as the order. For example,
                    // position 1 gives ("entitled_end_at" to "asc"), so fetchRentals gets order
                    // "asc". An unknown position is ignored.
                    val currentSelectedSortOrder = sortOrder.values.toList().getOrNull(position) ?: return
                    fetchRentals(order = currentSelectedSortOrder.second)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // no op
                }
            }
        }
    }

    private fun setupRecyclerview() {
        RentalAdapter { item, index ->
            item.apply {
                // The open event is sent before navigation, with the item's list position as its
                // grid X.
                leanplumManager.sendContentOpenEvent(
                    ContentOpenEvent.Track.MyList(
                        LeanplumParamsProvider.ContentOpenParams(
                            targetMetaId = id,
                            parentMetaId = parentMetaId,
                            referrerShelfName = LeanplumParamsValue.ReferrerShelfName.RENTAL.label,
                            referrerGridX = index,
                            enableDownload = isDownloadable
                        )
                    )
                )
            }
            // Series and Season open the program screen and Episode opens the episode activity.
            // None does nothing beyond the event already sent.
            when (item.type) {
                MetaType.Series, MetaType.Season -> {
                    router.toProgramFragment(item.id)
                }
                MetaType.Episode -> {
                    router.toEpisodeActivity(item.id)
                }
                MetaType.None -> {
                    // no op
                }
            }
        }.also {
            binding.rentalRecyclerview.apply {
                // Inside apply this sets the RecyclerView's adapter. The assignment after the
                // block sets the fragment's own adapter field.
                adapter = it

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // canScrollVertically(1) is false once the list can't scroll further down,
                        // that is, at its end.
                        if (!recyclerView.canScrollVertically(1) && !isAppending) {
                            val currentListSize = it.currentList.size
                            val currentTotalCount = viewModel.state.value.totalCount
                            // When the list already holds totalCount items, for example 20 of 20,
                            // nothing more is loaded. With 20 of 35, a further fetch is sent.
                            val isAlreadyAppendedAll = currentListSize == currentTotalCount
                            Timber.d("マイリスト - レンタル : totalCount $currentTotalCount, currentListSize $currentListSize")
                            if (isAlreadyAppendedAll) {
                                return
                            }
                            viewLifecycleOwner.lifecycleScope.launch {
                                fetchRentals(isAppending = true)
                            }
                        }
                    }
                })
            }
            adapter = it
        }
    }

    private fun fetchRentals(
        order: String? = null,
        isRefresh: Boolean = false,
        isAppending: Boolean = false
    ) {
        // Sets the shared flag before the request is sent. Refresh and sort calls pass false,
        // which clears it.
        this.isAppending = isAppending
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                RentalViewModel.Action.GetRentals(
                    0,
                    order ?: viewModel.state.value.order,
                    isRefresh,
                    isRefresh || order != null
                )
            )
        }
    }

    private fun startLeanplumTimerEvent() {
        // Each idle time is a Float and is truncated by toLong for the timer, so 2.5 starts a
        // timer of 2. The event still reports the original 2.5.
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
     * Returns a lambda, so the event and its parameters are built only when a timer fires.
     */
    private fun getIdleTimeEvent(event: LeanplumEvent, idleTime: Float): () -> Unit = {
        leanplumManager.trackEvent(
            event,
            LeanplumParamsProvider.Builder()
                .setParam(LeanplumParamsKey.IDLE_TIME, idleTime)
                .setParam(LeanplumParamsKey.TOP_MENU, LEANPLUM_TOP_MENU_MYLIST)
                .setParam(LeanplumParamsKey.SUB_MENU, LEANPLUM_SUB_MENU_RENTAL)
                .build()
        )
    }

    companion object {
        /**
         * Sent as the top and sub menu parameters of every idle event from this screen.
         */
        private const val LEANPLUM_TOP_MENU_MYLIST = "マイリスト"
        private const val LEANPLUM_SUB_MENU_RENTAL = "レンタル"
    }
}
