/*
 * Shows the person results of a keyword search in a paged list, with loading and error states and
 * Leanplum tracking. The keyword comes from the fragment arguments. Searches, item clicks and
 * resumes go to SearchResultPersonListViewModel as channel messages. The fragment collects the
 * view model's state to update the binding and the adapter, and collects its events to send
 * tracking calls and to navigate. The isAppending flag links the scroll listener to the state
 * collector, so only one next-page request goes out at a time.
 */
package jp.jalmebex.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.android.dataBinding
import jp.jalmebex.cast.setup
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumState
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.search.SearchResultPersonListViewModel.Action
import jp.jalmebex.search.databinding.FragmentSearchResultListBinding
import jp.jalmebex.search.toolbar.SearchResultToolbarController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class SearchResultPersonListFragment :
    Hilt_SearchResultPersonListFragment(R.layout.fragment_search_result_list),
    SearchResultToolbarController {

    /**
     * Callers store the search keyword in the arguments under ARGS_KEYWORD.
     */
    companion object {
        const val ARGS_KEYWORD = "keyword"
        /**
         * Passed as the last SearchAttributes field in the search tracking event.
         */
        private const val SEARCH_TYPE_WORD = 1
    }

    private lateinit var adapter: SearchPersonResultItemAdapter

    @Inject
    lateinit var router: SearchPersonResultRouter

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var jsonConverter: JsonConverter

    private val binding: FragmentSearchResultListBinding by dataBinding()

    /**
     * Read from the arguments once, on first use. requireArguments throws if the fragment was
     * created without arguments.
     */
    private val keyword: String? by lazy {
        requireArguments().getString(ARGS_KEYWORD)
    }

    internal val viewModel: SearchResultPersonListViewModel by viewModels()

    /**
     * Set when the scroll listener asks for a next page. Cleared only when a state with willAppend
     * arrives. While it is set, further bottom-of-list scrolls send no request.
     */
    private var isAppending: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title = getString(R.string.label_person_result)
        binding.toolbarController = this
        binding.toolber.mediaRouteButton.setup(requireContext(), R.color.pure_blue)
        binding.clickReloadListener = View.OnClickListener {
            // Retry runs the search again with the same keyword.
            keyword?.run {
                search(this)
            }
        }

        // Without a keyword, no list is set up and no search is sent. setupRecyclerview runs
        // before the state collector uses the lateinit adapter.
        keyword?.run {
            setupRecyclerview(this)
            search(this)
        }

        viewModel.state
            .mapLatest {
                binding.isLoading = it.isLoading
                binding.isError = it.isError
                with(it.persons) {
                    // An empty persons list is not submitted, so the adapter keeps whatever it
                    // showed before.
                    if (this.isNotEmpty()) {
                        adapter.submitList(this)
                    }
                }
                if (it.willAppend) {
                    isAppending = false
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.event
            .mapLatest(::handleEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // trySend does not suspend. If the channel cannot take the value, it is dropped without an
        // error.
        viewModel.resumeEvent.trySend(Unit)
    }

    private fun setupRecyclerview(keyword: String) {
        // Item clicks go to the view model through dispatchButtonAction. A missing name is sent as
        // an empty string.
        val adapter = SearchPersonResultItemAdapter { item, position ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.dispatchButtonAction.send(
                    Action.ClickItem(
                        item.attributeId,
                        item.name ?: "",
                        position
                    )
                )
            }
        }

        with(binding.resultRecyclerview) {
            this.adapter = adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // False means the list cannot scroll down any further, so the last item is
                    // visible.
                    val scrollOffset = recyclerView.canScrollVertically(1)

                    // Reached the bottom: load the next page while not all results are shown
                    if (!scrollOffset && !isAppending) {
                        val currentListSize = adapter.currentList.size
                        val totalCount = viewModel.state.value.totalCount

                        // Example: 20 shown out of 45 in total gives true, so another Search is
                        // sent. At 45 of 45 it gives false and paging stops.
                        val hasChangeData = currentListSize != totalCount

                        Timber.d("検索結果一覧画面 人物検索結果 : totalCount $totalCount, currentListSize $currentListSize")
                        if (hasChangeData) {
                            viewLifecycleOwner.lifecycleScope.launch {
                                isAppending = true
                                viewModel.dispatchAction.send(Action.Search(keyword))
                            }
                        }
                    }
                }
            })
        }
        // Stores the same adapter in the field, so the state collector submits lists to the
        // adapter that is attached to the RecyclerView.
        this.adapter = adapter
    }

    private fun search(keyword: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                Action.Search(
                    keyword = keyword
                )
            )
        }
    }

    private fun handleEvent(event: SearchResultPersonListViewModel.Event) {
        when (event) {
            is SearchResultPersonListViewModel.Event.ItemClick -> {
                // Sends the content-open tracking event first. It carries the clicked person's
                // attribute id, name and list position.
                leanplumManager.sendContentOpenEvent(
                    ContentOpenEvent.Track.SearchResultPersonList(
                        LeanplumParamsProvider.ContentOpenParams(
                            event.attributeId,
                            referrerShelfName = event.name,
                            referrerGridX = event.position
                        )
                    )
                )
                // Then opens the genre list for the clicked person's attribute id.
                router.toGenreListFragment(event.attributeId)
            }
            is SearchResultPersonListViewModel.Event.TrackSearchScreen -> {
                leanplumManager.trackScreen(
                    LeanplumState.SEARCH_RESULT_SCREEN,
                    LeanplumParamsProvider.Builder()
                        .setParam(LeanplumParamsKey.QUERY, keyword)
                        .setParam(LeanplumParamsKey.NUMBER_RESULT, event.totalCount)
                        .setParam(LeanplumParamsKey.CATEGORY, getString(R.string.leanplum_category_value_person))
                        .build()
                )
            }
            is SearchResultPersonListViewModel.Event.TrackSearchPerson -> {
                leanplumManager.trackEvent(
                    LeanplumEvent.SEARCH,
                    LeanplumParamsProvider.Builder()
                        .setParam(LeanplumParamsKey.QUERY, keyword)
                        .setParam(LeanplumParamsKey.NUMBER_JALMEBEX, 0)
                        .setParam(LeanplumParamsKey.NUMBER_RENTAL, 0)
                        .setParam(LeanplumParamsKey.NUMBER_PEOPLE, event.count)
                        .setParam(
                            LeanplumParamsKey.SEARCH_ATTRIBUTES,
                            jsonConverter.toJson(
                                SearchAttributes(null, null, null, null, SEARCH_TYPE_WORD),
                                SearchAttributes::class.java
                            )
                        )
                        .build()
                )
            }
        }
    }

    override fun onBackClick() {
        // When the fragment is not attached to an activity, activity is null and nothing happens.
        activity?.onBackPressed()
    }
}
