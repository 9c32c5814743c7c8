/*
 * Drives the search home screen, where a single RecyclerView shows one of three ConcatAdapter
 * stacks: history, filter and palette ranking; search results; or a no-result row plus the
 * palette. Which stack is shown depends on each emission of the view model's state flow. Keyword
 * typing, adapter callbacks and scrolling to the end are turned into Action or SearchAction
 * messages on the view model's channels. The view model answers through an event flow, and
 * handleEvent turns those events into router navigation and analytics calls. Adapters must exist
 * before the collectors in onViewCreated start, and three idle timers run between resume and
 * pause.
 */
package jp.jalmebex.search

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.android.dataBinding
import jp.jalmebex.cast.setup
import jp.jalmebex.extensions.doAfterTextChangedAsFlow
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumEventTimer
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumState
import jp.jalmebex.java.MetaType
import jp.jalmebex.java.enums.ServiceType
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.list.CommonListItem
import jp.jalmebex.list.CommonListItemType
import jp.jalmebex.list.RankingListAdapter
import jp.jalmebex.model.attributes.Attribute
import jp.jalmebex.search.databinding.FragmentSearchHomeBinding
import jp.jalmebex.search.toolbar.SearchHomeController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The layout is handed to the base constructor and bound lazily by dataBinding. The fragment acts
 * as SearchHomeController for that binding, so the layout can call onTextCancelClick.
 */
@AndroidEntryPoint
class SearchHomeFragment : Hilt_SearchHomeFragment(R.layout.fragment_search_home), SearchHomeController {
    private val binding by dataBinding<FragmentSearchHomeBinding>()
    internal val viewModel by viewModels<SearchHomeViewModel>()
    /**
     * Registered disabled in onCreate. The state collector enables it only while results are
     * shown, so Back then clears the keyword instead of leaving the fragment.
     */
    private lateinit var onBackPressedInResult: OnBackPressedCallback

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var router: SearchRouter

    @Inject
    lateinit var jsonConverter: JsonConverter

    // region Adapters
    private lateinit var searchHistoryAdapter: SearchHomeHistoryAdapter
    private lateinit var filteringSearchAdapter: FilteringSearchAdapter
    /**
     * The same header and ranking adapter instances sit in both searchConcatAdapter and
     * searchNoResultConcatAdapter, so their data carries over when the stack changes.
     */
    private lateinit var searchPaletteHeaderAdapter: SearchPaletteHeaderAdapter
    /**
     * Fed only by the paletteState collector. PaletteScrollListener compares its currentList size
     * with the total count to decide whether to load more.
     */
    lateinit var searchPaletteRankingAdapter: ListAdapter<CommonListItem, RecyclerView.ViewHolder>
    private lateinit var searchConcatAdapter: ConcatAdapter

    /**
     * Holds the result sections in the order SVOD, TVOD, persons. Each section adapter is given
     * exactly one row per state emission.
     */
    private lateinit var resultConcatAdapter: ConcatAdapter
    private lateinit var svodResultAdapter: SearchMetaResultAdapter
    private lateinit var tvodResultAdapter: SearchMetaResultAdapter
    private lateinit var personResultAdapter: SearchPersonResultAdapter

    private lateinit var searchNoResultViewAdapter: SearchNoResultViewAdapter
    private lateinit var searchNoResultConcatAdapter: ConcatAdapter
    // endregion

    private val trackEventTimer1 =
        LeanplumEventTimer()
    /**
     * The three timers are always started and stopped together. Each fires its own idle event
     * after the idle time configured for it in leanplumManager.variables.
     */
    private val trackEventTimer2 =
        LeanplumEventTimer()
    private val trackEventTimer3 =
        LeanplumEventTimer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, not the view's, so there is one callback per
        // fragment instance even when the view is recreated.
        onBackPressedInResult = requireActivity().onBackPressedDispatcher.addCallback(this, false) { backToSearchHome() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.controller = this
        binding.layoutCastButton.mediaRouteButton.setup(requireContext(), R.color.white)
        setupEditText()
        // Must run before the collectors below, which submit lists to the lateinit adapters on
        // their first emission.
        setupAdapter()
        (binding.searchRecyclerview.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // Each state emission re-picks the adapter stack, re-installs scroll listeners bound to
        // that state snapshot and pushes every list. The collector runs in the view lifecycle
        // scope, so it stops when the view is destroyed.
        viewModel.state.mapLatest { state ->
            onBackPressedInResult.isEnabled = state.isSearchResult

            binding.searchRecyclerview.apply {
                // With isSearchResult true and isNoResult true the no-result stack is shown. With
                // isSearchResult false the home stack is shown whatever isNoResult holds.
                adapter = when {
                    state.isSearchResult -> {
                        if (state.isNoResult) searchNoResultConcatAdapter else resultConcatAdapter
                    }
                    else -> {
                        searchConcatAdapter
                    }
                }

                // The listeners of the previous emission give way to this emission's.
                clearOnScrollListeners()
                // The listener keeps this emission's state, so the sort order it sends with
                // GetMetas comes from the palette that was current when it was installed.
                addOnScrollListener(PaletteScrollListener(state))
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // Captures the same state snapshot. Outside result mode, dragging leaves the
                    // keyboard alone.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Close the keyboard while the result list is dragged
                        if (state.isSearchResult && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            hideSoftwareKeyboard(recyclerView)
                        }
                    }
                })
            }

            searchHistoryAdapter.submit(state.histories)
            // A null filterContent gives an empty list, which removes the filter row. Otherwise
            // the adapter gets a one-element list.
            filteringSearchAdapter.submitList(listOfNotNull(state.filterContent))
            searchPaletteHeaderAdapter.submitList(listOfNotNull(state.palette))
            // Always exactly one Unit item, so the no-result row is present whenever its stack is
            // attached.
            searchNoResultViewAdapter.submitList(listOfNotNull<Unit>(Unit))
            // Each section adapter gets a single SearchResult that wraps the keyword and its hits,
            // even when the hit list is empty.
            svodResultAdapter.submitList(listOf(SearchResult(state.keyword, state.svodResults)))
            tvodResultAdapter.submitList(listOf(SearchResult(state.keyword, state.tvodResults)))
            personResultAdapter.submitList(listOf(SearchPersonResult(state.keyword, state.persons)))

            // Feeds the header label built by createSearchResultMessage.
            binding.keyword = createSearchResultMessage(state)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Ranking items come from a separate flow, so loading more pages through GetMetas updates
        // only the ranking adapter.
        viewModel.paletteState.mapLatest { state ->
            searchPaletteRankingAdapter.submitList(state.items)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.event.onEach {
            handleEvent(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The view model outlives the view, so Init is sent only while filterContent is not yet
        // initialized. A recreated view reuses the loaded state without reloading.
        if (!viewModel.state.value.filterContent.isInitialized) {
            viewLifecycleOwner.lifecycleScope.launch { viewModel.dispatchAction.send(SearchHomeViewModel.Action.Init) }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen view is tracked on every resume, and then the idle timers start counting
        // again.
        leanplumManager.trackScreen(LeanplumState.SEARCH_SCREEN)
        startLeanplumTimerEvent()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard and stops the timers, so no idle event fires while the screen is not
        // in the foreground.
        hideSoftwareKeyboard(binding.editTextKeyword)
        stopLeanplumTimerEvent()
    }

    /**
     * Turns view model events into navigation and analytics. The ContentClick and
     * ResultContentClick branches route identically, and only the result branch also sends a
     * content-open event.
     */
    private fun handleEvent(event: SearchHomeViewModel.Event) {
        when (event) {
            is SearchHomeViewModel.Event.ContentClick -> {
                // Series and Season open the program screen, and Episode opens the episode
                // activity. Other meta types do nothing.
                when (event.metaType) {
                    MetaType.Series, MetaType.Season -> router.toProgramFragment(event.metaId)
                    MetaType.Episode -> router.toEpisodeActivity(event.metaId)
                    else -> Unit
                }
            }

            is SearchHomeViewModel.Event.ResultContentClick -> {
                when (event.metaType) {
                    MetaType.Series, MetaType.Season -> router.toProgramFragment(event.metaId)
                    MetaType.Episode -> router.toEpisodeActivity(event.metaId)
                    else -> Unit
                }

                // Leanplum [検索結果コンテンツ視聴開始イベント]
                val params = LeanplumParamsProvider.ContentOpenParams(
                    targetMetaId = event.metaId,
                    parentMetaId = event.parentMetaId,
                    referrerGridX = event.positionX,
                    enableDownload = event.isDownloadable
                )
                // Sent after navigation has started, with the parent meta ID, horizontal grid
                // position and download flag taken from the event.
                leanplumManager.sendContentOpenEvent(
                    ContentOpenEvent.Track.Search(contentOpenParams = params)
                )
            }

            is SearchHomeViewModel.Event.PersonClick -> {
                // A person's attribute ID is passed to the genre list as genreId.
                router.toGenreListFragment(
                    genreId = event.attributeId
                )
            }

            is SearchHomeViewModel.Event.SearchStart -> {
                startFilteringSearch(event.filterValue)
            }

            is SearchHomeViewModel.Event.ShowAllClick -> {
                // SVOD and TVOD open the same list screen and differ only in the label and the
                // isSvod flag. PERSON opens the person list for the keyword.
                when (event.type) {
                    SearchHomeViewModel.ContentType.SVOD -> {
                        router.toSearchResultMetaListFragment(
                            getString(R.string.label_svod_result),
                            event.keyword,
                            isSvod = true
                        )
                    }

                    SearchHomeViewModel.ContentType.TVOD -> {
                        router.toSearchResultMetaListFragment(
                            getString(R.string.label_tvod_result),
                            event.keyword,
                            isSvod = false
                        )
                    }

                    SearchHomeViewModel.ContentType.PERSON -> router.toSearchResultPersonListFragment(event.keyword)
                    else -> Unit
                }
            }

            // Needs no UI reaction here.
            SearchHomeViewModel.Event.InitComplete -> Unit
        }
    }

    private fun setupAdapter() {
        // History taps search at once, and deletions pass the list of checked IDs to the view
        // model.
        searchHistoryAdapter = SearchHomeHistoryAdapter(
            historyClick = ::clickHistoryItem,
            removeHistoryClick = ::onDeleteHistoryClick
        )
        // The first callback fires the filter search, and the second reports each change to the
        // filter values.
        filteringSearchAdapter = FilteringSearchAdapter(
            { clickFilteringSearch() },
            { changeFilterSearchValue(it) }
        )
        searchPaletteHeaderAdapter = SearchPaletteHeaderAdapter()
        searchPaletteRankingAdapter = RankingListAdapter(::onClickAdapterItem)

        searchNoResultViewAdapter = SearchNoResultViewAdapter()

        // Home stack order, top to bottom: history, filter form, palette header, palette ranking.
        searchConcatAdapter = ConcatAdapter(
            searchHistoryAdapter,
            filteringSearchAdapter,
            searchPaletteHeaderAdapter,
            searchPaletteRankingAdapter
        )
        // Reuses the palette header and ranking below the single no-result row.
        searchNoResultConcatAdapter = ConcatAdapter(
            searchNoResultViewAdapter,
            searchPaletteHeaderAdapter,
            searchPaletteRankingAdapter
        )

        // Item clicks are forwarded to the view model with the download flag and horizontal
        // position. The show-all click is launched in a coroutine because channel send suspends.
        svodResultAdapter = SearchMetaResultAdapter(
            getString(R.string.label_svod_result),
            { searchContent, isDownloadable, positionX ->
                getResultItemClickAction(searchContent, isDownloadable, positionX)
            },
            {
                viewLifecycleOwner.lifecycleScope.launch {
                    showAllSvod()
                }
            }
        )
        tvodResultAdapter = SearchMetaResultAdapter(
            getString(R.string.label_tvod_result),
            { searchContent, isDownloadable, positionX ->
                getResultItemClickAction(searchContent, isDownloadable, positionX)
            },
            {
                viewLifecycleOwner.lifecycleScope.launch {
                    showAllTvod()
                }
            }
        )
        // The second click argument is ignored, and only the person is forwarded.
        personResultAdapter = SearchPersonResultAdapter(
            { person, _ ->
                viewLifecycleOwner.lifecycleScope.launch {
                    clickPerson(person)
                }
            },
            {
                viewLifecycleOwner.lifecycleScope.launch {
                    showAllPerson()
                }
            }
        )

        resultConcatAdapter = ConcatAdapter(
            svodResultAdapter,
            tvodResultAdapter,
            personResultAdapter
        )
    }

    /**
     * Sends ClickContent on the view lifecycle scope. The launch is needed because send suspends.
     */
    private fun getItemClickAction(content: SearchContent) {
        viewLifecycleOwner.lifecycleScope.launch { viewModel.dispatchAction.send(SearchHomeViewModel.Action.ClickContent(content)) }
    }

    /**
     * Ranking clicks navigate directly from the item type, without a round trip through the view
     * model.
     */
    internal fun onClickAdapterItem(item: CommonListItem, positionX: Int) {
        when (item.type) {
            CommonListItemType.SeriesMeta, CommonListItemType.SeasonMeta -> router.toProgramFragment(metaId = item.id)
            CommonListItemType.EpisodeMeta -> router.toEpisodeActivity(metaId = item.id)
            else -> Unit
        }
    }

    /**
     * The view model receives the content, download flag and position, and handleEvent later uses
     * the matching ResultContentClick event for routing and analytics.
     */
    private fun getResultItemClickAction(content: SearchContent, isDownloadable: Boolean, positionX: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(SearchHomeViewModel.Action.ClickResultContent(content, isDownloadable, positionX))
        }
    }

    /**
     * Puts the keyword in the field and focuses it, then sends an immediate Search followed by
     * SaveHistory from one coroutine. The two sends therefore leave in that order.
     */
    internal fun clickHistoryItem(keyword: String) {
        binding.editTextKeyword.setText(keyword)
        binding.editTextKeyword.requestFocus()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchSearchAction.send(SearchHomeViewModel.SearchAction.Search(keyword))
            saveHistory(keyword)
        }
        // A history tap counts as activity, so the idle timers start again.
        startLeanplumTimerEvent()
    }

    private fun clickFilteringSearch() {
        viewLifecycleOwner.lifecycleScope.launch { viewModel.dispatchAction.send(SearchHomeViewModel.Action.StartSearch) }
    }

    private fun changeFilterSearchValue(value: SearchFilterValue) {
        viewLifecycleOwner.lifecycleScope.launch { viewModel.dispatchAction.send(SearchHomeViewModel.Action.ChangeSearchFilterValue(value)) }
    }

    /**
     * Tracks a screen and a search event that share the same SearchAttributes JSON, then opens the
     * genre list. Any null filter value is written as NOT_SPECIFIED, and the three count keys are
     * sent as null.
     */
    private fun startFilteringSearch(value: SearchFilterValue) {
        startLeanplumTimerEvent()

        // Leanplum 新たに発生したリストページとみなしLeanplumスクリーン発火
        leanplumManager.trackScreen(
            LeanplumState.ALL_VIEW_SCREEN_FROM_SEARCH,
            LeanplumParamsProvider.Builder()
                .setParam(
                    LeanplumParamsKey.SEARCH_ATTRIBUTES, jsonConverter.toJson(
                        SearchAttributes(
                            genre = value.genreName ?: NOT_SPECIFIED,
                            productionYearFrom = value.productionFrom?.toString() ?: NOT_SPECIFIED,
                            productionYearTo = value.productionTo?.toString() ?: NOT_SPECIFIED,
                            hour = value.durationText ?: NOT_SPECIFIED,
                            searchType = SEARCH_TYPE_FILTER
                        ),
                        SearchAttributes::class.java
                    )
                )
                .build()
        )
        //Leanplum絞り込み検索「検索」押下時に発生したリストページとみなしイベント「検索」発火
        leanplumManager.trackEvent(
            LeanplumEvent.SEARCH,
            LeanplumParamsProvider.Builder()
                .setParam(LeanplumParamsKey.NUMBER_JALMEBEX, null)
                .setParam(LeanplumParamsKey.NUMBER_RENTAL, null)
                .setParam(LeanplumParamsKey.NUMBER_PEOPLE, null)
                .setParam(
                    LeanplumParamsKey.SEARCH_ATTRIBUTES, jsonConverter.toJson(
                        SearchAttributes(
                            genre = value.genreName ?: NOT_SPECIFIED,
                            productionYearFrom = value.productionFrom?.toString() ?: NOT_SPECIFIED,
                            productionYearTo = value.productionTo?.toString() ?: NOT_SPECIFIED,
                            hour = value.durationText ?: NOT_SPECIFIED,
                            searchType = SEARCH_TYPE_FILTER
                        ),
                        SearchAttributes::class.java
                    )
                )
                .build()
        )
        // A null attribute ID or production year becomes 0, while duration is passed unchanged.
        router.toGenreListFragment(
            genreId = value.attributeId ?: 0,
            productionFrom = value.productionFrom ?: 0,
            productionTo = value.productionTo ?: 0,
            duration = value.duration,
            fromFilteringSearch = true
        )
    }

    /**
     * Written as an expression body, so it returns the EditText that apply configures.
     */
    private fun setupEditText() = binding.editTextKeyword.apply {
        setOnFocusChangeListener { _, hasFocus ->
            binding.isTextLayoutFocus = hasFocus
            // Gaining focus counts as activity and starts the idle timers again.
            if (hasFocus) startLeanplumTimerEvent()
        }

        // Returns true only for the search IME action, so other editor actions keep their default
        // handling.
        setOnEditorActionListener { v, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                val keyword = v.text.toString()
                // A blank keyword such as three spaces clears the field instead of searching. The
                // text flow below then trims it to empty and sends ResetResult.
                if (keyword.isBlank()) {
                    binding.editTextKeyword.editableText.clear()
                } else {
                    hideSoftwareKeyboard(v)
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.dispatchSearchAction.send(SearchHomeViewModel.SearchAction.Search(keyword))
                        saveHistory(keyword)
                    }
                }
            }
            actionId == EditorInfo.IME_ACTION_SEARCH
        }

        // mapLatest cancels the pending delay on every new text, so a Search goes out only once
        // the text has stayed the same for DELAY_SEARCH_START. Typing "a" then "ab" 200 ms apart
        // searches only "ab", 500 ms after the second change. Empty text resets the results with
        // no delay.
        doAfterTextChangedAsFlow(this).mapLatest {
            // Trimming makes " ab " search as "ab", and text made only of spaces reaches the EMPTY
            // branch.
            val keyword = it?.trim().toString()
            when (keyword) {
                EMPTY -> {
                    viewModel.dispatchSearchAction.send(SearchHomeViewModel.SearchAction.ResetResult)
                }
                else -> {
                    delay(DELAY_SEARCH_START)
                    viewModel.dispatchSearchAction.send(SearchHomeViewModel.SearchAction.Search(keyword))
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each timer gets its configured idle time twice: as a Long duration and as a Float for the
     * IDLE_TIME parameter.
     */
    private fun startLeanplumTimerEvent() {
        trackEventTimer1.start(leanplumManager.variables.primaryIdleTime.toLong(), getIdleTimeEvent(LeanplumEvent.DO_NOTHING_X_SEC_1, leanplumManager.variables.primaryIdleTime.toFloat()))
        trackEventTimer2.start(leanplumManager.variables.secondaryIdleTime.toLong(), getIdleTimeEvent(LeanplumEvent.DO_NOTHING_X_SEC_2, leanplumManager.variables.secondaryIdleTime.toFloat()))
        trackEventTimer3.start(leanplumManager.variables.thirdIdleTime.toLong(), getIdleTimeEvent(LeanplumEvent.DO_NOTHING_X_SEC_3, leanplumManager.variables.thirdIdleTime.toFloat()))
    }

    /**
     * Called from onPause, so no idle event fires while the screen is away.
     */
    private fun stopLeanplumTimerEvent() {
        trackEventTimer1.stop()
        trackEventTimer2.stop()
        trackEventTimer3.stop()
    }

    /**
     * The returned lambda reads the state when the timer fires, not when it is created. The sub
     * menu therefore reflects whether results are on screen at that moment.
     */
    private fun getIdleTimeEvent(event: LeanplumEvent, idleTime: Float): () -> Unit = {
        val topMenu = LEANPLUM_TOP_MENU_SEARCH
        val subMenu = if (viewModel.state.value.isSearchResult) LEANPLUM_SUB_MENU_SEARCH_RESULT else LEANPLUM_SUB_MENU_SEARCH
        leanplumManager.trackEvent(
            event, LeanplumParamsProvider.Builder()
                .setParam(LeanplumParamsKey.IDLE_TIME, idleTime)
                .setParam(LeanplumParamsKey.TOP_MENU, topMenu)
                .setParam(LeanplumParamsKey.SUB_MENU, subMenu)
                .build()
        )
    }

    /**
     * The checked history IDs are forwarded as one DeleteHistory action.
     */
    internal fun onDeleteHistoryClick(checkedIds: List<String>) {
        viewLifecycleOwner.lifecycleScope.launch { viewModel.dispatchAction.send(SearchHomeViewModel.Action.DeleteHistory(checkedIds)) }
    }

    /**
     * Called from the layout through the controller binding. It hides the keyboard, empties the
     * field and drops focus, and the empty text then leads to ResetResult.
     */
    override fun onTextCancelClick() {
        binding.editTextKeyword.apply {
            hideSoftwareKeyboard(this@apply)
            editableText.clear()
            clearFocus()
        }
    }

    /**
     * When the fragment has no activity, or the service is not an InputMethodManager, the call
     * does nothing.
     */
    private fun hideSoftwareKeyboard(view: View) {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Runs only while the back callback is enabled in result mode. Clearing the text sends
     * ResetResult, and once the state leaves result mode the collector disables the callback
     * again.
     */
    private fun backToSearchHome() {
        binding.editTextKeyword.apply {
            editableText.clear()
            clearFocus()
        }
    }

    /**
     * An empty keyword gives an empty string, and a result state with no hits also gives an empty
     * string. Otherwise keywords longer than 10 characters are cut: "abcdefghijkl" becomes
     * "abcdefghij...", while a 10-character keyword is shown whole.
     */
    private fun createSearchResultMessage(state: SearchHomeViewModel.State): String {
        if (TextUtils.isEmpty(state.keyword)) {
            return EMPTY
        }

        if (state.isSearchResult) {
            return if (state.isNoResult) {
                ""
            } else {
                val keyword = if (state.keyword.count() > 10) {
                    state.keyword.substring(0, 10) + "..."
                } else {
                    state.keyword
                }

                requireContext().resources.getString(R.string.label_searched_string, keyword)
            }
        }

        // Outside result mode a non-empty keyword gets the same truncated label.
        val keyword = if (state.keyword.count() > 10) {
            state.keyword.substring(0, 10) + "..."
        } else {
            state.keyword
        }

        return requireContext().resources.getString(R.string.label_searched_string, keyword)
    }

    /**
     * Requests another page of palette ranking items when the list is scrolled to its bottom.
     */
    private inner class PaletteScrollListener(
        private val state: SearchHomeViewModel.State
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Skips the zero-delta callbacks that RecyclerView sends after layout, and any
            // position that can still scroll down.
            if ((dx == 0 && dy == 0) || recyclerView.canScrollVertically(1)) {
                return
            } else {
                // For example, with 40 items loaded and totalCount 40 nothing is requested, while
                // 20 of 40 sends GetMetas.
                val totalCount = viewModel.paletteState.value.totalCount
                // Every item is already loaded
                if (searchPaletteRankingAdapter.currentList.size == totalCount) {
                    return
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    // Falls back to the SVOD service type name when the palette or its values are
                    // null.
                    viewModel.dispatchAction.send(
                        SearchHomeViewModel.Action.GetMetas(
                            state.palette?.values?.sortOrder ?: ServiceType.SVOD.name
                        )
                    )
                }
            }
        }
    }

    /**
     * The show-all helpers suspend because channel send suspends. Adapter callbacks launch them in
     * the view lifecycle scope.
     */
    private suspend fun showAllTvod() {
        viewModel.dispatchAction.send(
            SearchHomeViewModel.Action.ClickShowAll(
                SearchHomeViewModel.ContentType.TVOD
            )
        )
    }

    private suspend fun showAllPerson() {
        viewModel.dispatchAction.send(
            SearchHomeViewModel.Action.ClickShowAll(
                SearchHomeViewModel.ContentType.PERSON
            )
        )
    }

    private suspend fun showAllSvod() {
        viewModel.dispatchAction.send(
            SearchHomeViewModel.Action.ClickShowAll(
                SearchHomeViewModel.ContentType.SVOD
            )
        )
    }

    /**
     * Only the person's attribute ID reaches the view model.
     */
    private suspend fun clickPerson(person: Attribute) {
        viewModel.dispatchAction.send(
            SearchHomeViewModel.Action.ClickPerson(person.attributeId)
        )
    }

    /**
     * Sent after the Search action by both callers, so history is saved only for keywords that
     * were searched.
     */
    private suspend fun saveHistory(searchPhrase: String) {
        viewModel.dispatchAction.send(
            SearchHomeViewModel.Action.SaveHistory(searchPhrase)
        )
    }

    companion object {
        private const val EMPTY = ""
        /**
         * Debounce time in milliseconds applied to typed keywords before a Search is sent.
         */
        private const val DELAY_SEARCH_START = 500L
        private const val LEANPLUM_TOP_MENU_SEARCH = "検索"
        private const val LEANPLUM_SUB_MENU_SEARCH = "検索トップ"
        private const val LEANPLUM_SUB_MENU_SEARCH_RESULT = "検索結果トップ"
        private const val NOT_SPECIFIED = "指定なし"
        /**
         * The searchType value that startFilteringSearch writes into SearchAttributes for filter
         * searches.
         */
        private const val SEARCH_TYPE_FILTER = 2
    }
}
