/*
 * Shows the list of search results for one keyword, either for unlimited-viewing (SVOD) or rental
 * content, and forwards user actions to SearchResultMetaListViewModel. The title, keyword and SVOD
 * flag come from the fragment arguments. onViewCreated builds the adapter, sends the first Search
 * action, and collects two flows: state drives loading, error and list contents, and event drives
 * navigation and Leanplum tracking. When the list is scrolled to the bottom, another Search action
 * is sent, and isAppending stops repeat sends until the state reports willAppend.
 */
package jp.jalmebex.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.android.dataBinding
import jp.jalmebex.cast.setup
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumState
import jp.jalmebex.java.MetaType
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.search.databinding.FragmentSearchResultListBinding
import jp.jalmebex.search.toolbar.SearchResultToolbarController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 検索結果一覧画面
 *
 * */
@AndroidEntryPoint
class SearchResultMetaListFragment :
    Hilt_SearchResultMetaListFragment(R.layout.fragment_search_result_list),
    SearchResultToolbarController {

    private val binding: FragmentSearchResultListBinding by dataBinding()

    /**
     * Read lazily from the arguments; requireArguments throws if the fragment was created without
     * a bundle, and title and keyword are null when their key is missing.
     */
    private val title: String? by lazy { requireArguments().getString(ARGS_TITLE) }
    private val keyword: String? by lazy { requireArguments().getString(ARGS_KEYWORD) }
    /**
     * getBoolean returns false when the key is absent, so a missing flag means rental.
     */
    private val isSvod: Boolean by lazy { requireArguments().getBoolean(ARGS_IS_SVOD) }

    @Inject
    lateinit var router: SearchResultMetaRouter

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var jsonConverter: JsonConverter

    private val viewModel: SearchResultMetaListViewModel by viewModels()
    private lateinit var adapter: SearchMetaResultItemAdapter

    /**
     * Set just before a load-more Search is sent and cleared by the state collector when
     * willAppend is true, so scroll callbacks at the end of the list don't send more requests in
     * the meantime.
     */
    private var isAppending: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title = title
        binding.toolbarController = this
        binding.toolber.mediaRouteButton.setup(requireContext(), R.color.pure_blue)

        // Reload sends the same search again; it does nothing when there is no keyword.
        binding.clickReloadListener = View.OnClickListener { keyword?.let { search(it, isSvod) } }

        // With a null keyword no adapter is attached and no search is sent.
        keyword?.let {
            setupRecyclerview(it)
            search(it, isSvod)
        }

        // Both collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and restart with the new view.
        viewModel.state
            .mapLatest {
                binding.isLoading = it.isLoading
                binding.isError = it.isError

                adapter.submitList(it.contents)

                // willAppend ends the load-more guard, so the next scroll to the bottom can ask
                // for more.
                if (it.willAppend) isAppending = false
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.event
            .mapLatest { handleEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onBackClick() {
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // trySend does not suspend; if the channel cannot take the value, the result is ignored.
        viewModel.resumeEvent.trySend(Unit)
    }

    private fun setupRecyclerview(keyword: String) {
        // Each item click becomes a ClickItem action carrying the item ids, type, download flag
        // and the horizontal position given by the adapter.
        val adapter = SearchMetaResultItemAdapter { searchResultItem, isDownloadable, positionX ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.dispatchAction.send(
                    SearchResultMetaListViewModel.Action.ClickItem(
                        metaId = searchResultItem.metaId,
                        parentMetaId = searchResultItem.parentMetaId,
                        metaType = searchResultItem.metaType,
                        isDownloadable = isDownloadable,
                        positionX = positionX
                    )
                )
            }
        }

        binding.resultRecyclerview.adapter = adapter
        binding.resultRecyclerview.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // 下方向にリストが続いている場合は何もしない
                    if (recyclerView.canScrollVertically(1)) return

                    // 既に追加読み込み中の場合は何もしない
                    if (isAppending) return

                    val currentSize = adapter.currentList.size
                    val totalCount = viewModel.state.value.totalCount

                    Timber.d("検索結果一覧画面 Paravi見放題/レンタル の検索結果 : totalCount $totalCount, currentListSize $currentSize")

                    // Stops once every result is shown. For example, with totalCount 40, a list of
                    // 40 stops here, while a list of 20 sends another Search.
                    if (currentSize == totalCount) return

                    viewLifecycleOwner.lifecycleScope.launch {
                        isAppending = true
                        // Load-more uses the same Search action as the first load, with the same
                        // keyword and flag.
                        viewModel.dispatchAction.send(
                            SearchResultMetaListViewModel.Action.Search(
                                keyword = keyword,
                                isSvod = isSvod
                            )
                        )
                    }
                }
            }
        )

        // The local adapter is stored in the field only after the scroll listener is added; the
        // state collector then submits lists to it.
        this.adapter = adapter
    }

    private fun search(keyword: String, isSvod: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(
                SearchResultMetaListViewModel.Action.Search(
                    keyword = keyword,
                    isSvod = isSvod
                )
            )
        }
    }

    private fun handleEvent(event: SearchResultMetaListViewModel.Event) {
        when (event) {
            is SearchResultMetaListViewModel.Event.ItemClick -> {
                // One payload is built and sent under either the unlimited-viewing or the rental
                // track, chosen by isSvod.
                val payload = LeanplumParamsProvider.ContentOpenParams(
                    targetMetaId = event.metaId,
                    parentMetaId = event.parentMetaId,
                    referrerGridX = event.positionX,
                    enableDownload = event.isDownloadable
                )
                if (isSvod) {
                    leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.SearchUnlimitedViewing(payload))
                } else {
                    leanplumManager.sendContentOpenEvent(ContentOpenEvent.Track.SearchRental(payload))
                }

                // Series and Season open the program screen and Episode opens the episode
                // activity. Any other type only sends the content-open event.
                if (event.metaType == MetaType.Series || event.metaType == MetaType.Season) {
                    router.toProgramFragment(event.metaId)
                } else if (event.metaType == MetaType.Episode) {
                    router.toEpisodeActivity(event.metaId)
                }
            }
            is SearchResultMetaListViewModel.Event.TrackSearchVod -> {
                // Sends the SVOD and rental counts from the event. The people count is always 0,
                // and the attributes are a JSON SearchAttributes with four nulls and the word
                // search type.
                leanplumManager.trackEvent(
                    LeanplumEvent.SEARCH, LeanplumParamsProvider.Builder()
                        .setParam(LeanplumParamsKey.QUERY, keyword)
                        .setParam(LeanplumParamsKey.NUMBER_JALMEBEX, event.svodCount)
                        .setParam(LeanplumParamsKey.NUMBER_RENTAL, event.tvodCount)
                        .setParam(LeanplumParamsKey.NUMBER_PEOPLE, 0)
                        .setParam(
                            LeanplumParamsKey.SEARCH_ATTRIBUTES, jsonConverter.toJson(
                                SearchAttributes(null, null, null, null, SEARCH_TYPE_WORD), SearchAttributes::class.java
                            )
                        )
                        .build()
                )
            }
            is SearchResultMetaListViewModel.Event.TrackSearchScreen -> {
                // Records the result screen with the query, the total count and a category string
                // chosen by isSvod.
                leanplumManager.trackScreen(
                    LeanplumState.SEARCH_RESULT_SCREEN,
                    LeanplumParamsProvider.Builder()
                        .setParam(LeanplumParamsKey.QUERY, keyword)
                        .setParam(LeanplumParamsKey.NUMBER_RESULT, event.totalCount)
                        .setParam(
                            LeanplumParamsKey.CATEGORY, getString(
                                if (isSvod) {
                                    R.string.leanplum_category_value_svod
                                } else {
                                    R.string.leanplum_category_value_tvod
                                }
                            )
                        )
                        .build()
                )
            }
        }
    }

    /**
     * These keys must match the ones used when the fragment's arguments bundle is built.
     */
    companion object {
        const val ARGS_TITLE = "title"
        const val ARGS_KEYWORD = "keyword"
        const val ARGS_IS_SVOD = "is_svod"

        /**
         * Passed as the last SearchAttributes value in the search tracking event.
         */
        private const val SEARCH_TYPE_WORD = 1
    }
}
