/*
 * Hosts MyListFragment and its four page fragments through hiltHost, setting routers, Leanplum
 * managers and view models by hand, with the view models built over StandInBackend. The test opens
 * the fragment with selectTab set to viewing_history. It then checks the tab titles in order, that
 * the second page is selected, and that the router was asked once for toHistoryFragment. The
 * backend's server is stopped after each test.
 */
package jp.jalmebex.mylist

import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.home.idleMain
import jp.jalmebex.leanplummanager.LeanplumVars
import jp.jalmebex.mylist.favorite.FavoriteFragment
import jp.jalmebex.mylist.favorite.FavoriteFragment_GeneratedInjector
import jp.jalmebex.mylist.favorite.FavoriteViewModel
import jp.jalmebex.mylist.download.DownloadFragment
import jp.jalmebex.mylist.download.DownloadFragment_GeneratedInjector
import jp.jalmebex.mylist.download.DownloadViewModel
import jp.jalmebex.mylist.rental.RentalFragment
import jp.jalmebex.mylist.rental.RentalFragment_GeneratedInjector
import jp.jalmebex.mylist.rental.RentalViewModel
import jp.jalmebex.mylist.watching.WatchingFragment
import jp.jalmebex.mylist.watching.WatchingFragment_GeneratedInjector
import jp.jalmebex.mylist.watching.WatchingViewModel
import jp.jalmebex.testing.hiltHost
import kotlinx.coroutines.flow.MutableSharedFlow
import jp.jalmebex.testing.HiltHostApp
import jp.jalmebex.testing.fake
import jp.jalmebex.testing.hostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The my list pages on screen, hosted without the app's Hilt component, over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApp::class)
class MyListFragmentsTest {
    /**
     * Starts a BackendServer and builds the real use cases over it; tearDown must stop it.
     */
    private val backend = StandInBackend()
    private val routes = mutableListOf<String>()
    /**
     * Answers getVariables with fixed LeanplumVars and every other call with Unit, so each
     * fragment reads the same configuration.
     */
    private val leanplum = fake<jp.jalmebex.leanplummanager.LeanplumManager> { name, _ ->
        if (name == "getVariables") LeanplumVars(false, 600f, 600f, 600f, listOf(), listOf(), listOf()) else Unit
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theTabsAreTitledInOrderAndAViewingHistoryLinkOpensWatchingThenHistory() {
        // The selectTab argument carries the link's target page before the fragment is attached.
        val fragment = MyListFragment().apply { arguments = bundleOf("selectTab" to "viewing_history") }
        // Records the name of each router method called; the list is compared at the end.
        val router = fake<MyListRouter> { name, _ -> routes += name; Unit }
        hiltHost(listOf(
            MyListFragment_GeneratedInjector::class.java, FavoriteFragment_GeneratedInjector::class.java,
            WatchingFragment_GeneratedInjector::class.java, RentalFragment_GeneratedInjector::class.java,
            DownloadFragment_GeneratedInjector::class.java,
        ), {
            // Runs for each injected fragment. Every fragment gets the recording router and the
            // Leanplum fake, and the download page also needs its service client set.
            when (it) {
                is MyListFragment -> { it.router = router; it.leanplumManager = leanplum }
                is FavoriteFragment -> { it.router = router; it.leanplumManager = leanplum }
                is WatchingFragment -> { it.router = router; it.leanplumManager = leanplum }
                is RentalFragment -> { it.router = router; it.leanplumManager = leanplum }
                is DownloadFragment -> {
                    it.router = router; it.leanplumManager = leanplum
                    // Each call on the download service client returns a fresh MutableSharedFlow
                    // that nothing emits to.
                    it.downloadServiceClient = fake { _, _ -> MutableSharedFlow<Any>() }
                }
            }
        },
            MyListViewModel(backend.useCase, backend.deviceService), FavoriteViewModel(backend.useCase, backend.tokenUseCase),
            WatchingViewModel(backend.useCase, backend.tokenUseCase), RentalViewModel(backend.useCase, backend.tokenUseCase),
            DownloadViewModel(backend.useCase, ResourceResolver(backend.context)),
        ).supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleMain()

        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.mylist_tab_layout)
        // The titles in order are favourites, watching, rentals and downloads.
        assertEquals(listOf("お気に入り", "視聴中", "レンタル", "ダウンロード"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // Index 1 is the watching page: a viewing_history link selects it and then routes on to
        // history.
        assertEquals(1, fragment.requireView().findViewById<ViewPager2>(R.id.mylist_viewpager).currentItem)
        // The history screen is reached through the router exactly once.
        assertEquals(listOf("toHistoryFragment"), routes)
    }
}
