/*
 * Shows the My List screen as a non-swipeable ViewPager2 of tab fragments, labelled by a TabLayout
 * and built from MyListViewModel state. onViewCreated starts collecting state and then sends Init.
 * Each non-empty tab list goes to setupViewPager, which maps it through toMyListViewPagerItem and
 * applies the "selectTab" argument. The selected page's title feeds currentTabName, which onResume
 * reports to Leanplum.
 */
package jp.jalmebex.mylist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.android.dataBinding
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumState
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.mylist.databinding.MylistFragmentBinding
import jp.jalmebex.mylist.download.DownloadFragment
import jp.jalmebex.mylist.favorite.FavoriteFragment
import jp.jalmebex.mylist.rental.RentalFragment
import jp.jalmebex.mylist.watching.WatchingFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class MyListFragment : Hilt_MyListFragment(R.layout.mylist_fragment), MyListErrorController {

    @Inject
    lateinit var router: MyListRouter

    private val viewModel: MyListViewModel by viewModels()

    @Inject
    lateinit var leanplumManager: LeanplumManager

    private val binding: MylistFragmentBinding by dataBinding()
    /**
     * Title of the last selected page; it stays null until the pager reports a selection, so
     * onResume may send null.
     */
    private var currentTabName: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view; setupViewPager removes it from the arguments after using it.
        val selectTab = arguments?.getString("selectTab")

        // Each emission with a non-empty tab list rebuilds the adapter; an empty list leaves the
        // pager untouched.
        viewModel.state.mapLatest { state ->
            if (state.tabs.isNotEmpty()) {
                setupViewPager(state.tabs, selectTab)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // send is a suspend call, so it runs in a coroutine; the state collector above is started
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(MyListViewModel.Action.Init)
        }
    }

    override fun onResume() {
        super.onResume()
        leanplumManager.trackScreen(
            LeanplumState.MYLIST_SCREEN,
            LeanplumParamsProvider.Builder()
                .setParam(LeanplumParamsKey.SUB_MENU, currentTabName)
                .build()
        )
    }

    override fun clickLogin() {
        router.toLoginActivity("")
    }

    private fun setupViewPager(tabs: List<MyListViewModel.Tab>, selectTab: String?) {
        Timber.v("setupViewPager $tabs")
        val items = tabs.map { toMyListViewPagerItem(it) }
        binding.mylistViewpager.apply {
            // Swiping is disabled, so pages change only through tab taps or setCurrentItem.
            isUserInputEnabled = false
            adapter = MyListViewPagerAdapter(childFragmentManager, lifecycle, items)
            if (selectTab != null) {
                // post defers the jump to a later main-thread pass, after the adapter set above is
                // in place.
                post {
                    // indexOfFirst gives -1 when no tab lists selectTab among its deep-link
                    // strings.
                    val i = tabs.indexOfFirst { it.deepLinkStrings.contains(selectTab) }
                    setCurrentItem(i, false)
                    if (selectTab == "viewing_history") router.toHistoryFragment()
                    // Removing the key keeps a recreated view from jumping to this tab again.
                    arguments?.remove("selectTab")
                }
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentTabName = items[position].title
                }
            })
        }

        TabLayoutMediator(binding.mylistTabLayout, binding.mylistViewpager) { tab, position ->
            tab.text = items[position].title
        }.attach()
    }

    /**
     * The title comes from the tab's string resource, and each call builds a new fragment.
     */
    private fun toMyListViewPagerItem(tab: MyListViewModel.Tab): MyListViewPagerItem {
        val string = getString(tab.stringRes)
        val fragment = when (tab) {
            is MyListViewModel.Tab.Watching -> WatchingFragment()
            is MyListViewModel.Tab.Download -> DownloadFragment()
            is MyListViewModel.Tab.Rental -> RentalFragment()
            is MyListViewModel.Tab.Favorite -> FavoriteFragment()
        }
        return MyListViewPagerItem(string, fragment)
    }
}
