/*
 * Hosts the announce screen's fragments in a Robolectric activity and checks two things: a saved
 * earlier visit shows a badge on the first tab, and an advertisement deep link is routed to a web
 * view page. The fields build the real use case, badge repository and Leanplum manager over one
 * StandInBackend. host() hands these to each fragment through the lambda given to hiltHost, which
 * sets fields by fragment type, along with the two view models, before the activity is built.
 * Router calls are collected in a MutableStateFlow so the test can wait for them, and the backend
 * is stopped after each test.
 */
package jp.jalmebex.announce

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import dagger.hilt.internal.GeneratedComponentManager
import jp.jalmebex.AppModule
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.announce.appinbox.AppInboxFragment
import jp.jalmebex.announce.appinbox.AppInboxFragment_GeneratedInjector
import jp.jalmebex.announce.serviceInformation.ServiceInformationFragment
import jp.jalmebex.announce.serviceInformation.ServiceInformationFragment_GeneratedInjector
import jp.jalmebex.announce.serviceInformation.ServiceInformationViewModel
import jp.jalmebex.advertisings.AdvertisingRepositoryImpl
import jp.jalmebex.announcebadge.AnnounceBadgeRepositoryImpl
import jp.jalmebex.announceusecase.AnnounceUseCaseImpl
import jp.jalmebex.api.di.ApiModule
import jp.jalmebex.home.idleMain
import jp.jalmebex.leanplummanager.LeanplumManagerImpl
import jp.jalmebex.linksets.LinkSetsRepositoryImpl
import jp.jalmebex.mylist.StandInBackend
import jp.jalmebex.mylist.await
import jp.jalmebex.room.di.RoomModule
import jp.jalmebex.testing.HiltHostActivity
import jp.jalmebex.testing.HiltHostApp
import jp.jalmebex.testing.fake
import jp.jalmebex.testing.hiltHost
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Top screen double for the announce pages: Hilt's fragment component from hiltHost, and the badge they set. */
class AnnounceHostActivity : FragmentActivity(), GeneratedComponentManager<Any>, TopAnnounceBadge {
    /**
     * Starts at null so a reader can tell "showBadge never called" apart from false; each call
     * replaces the value.
     */
    val badge = MutableStateFlow<Boolean?>(null)
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be in place before super.onCreate, because views inflated afterwards,
        // such as the fragment's TabLayout, take their attributes from it.
        setTheme(jp.jalmebex.R.style.Theme_Jalmebex)
        super.onCreate(savedInstanceState)
    }
    /**
     * Returns the component held by HiltHostActivity, so fragments added to this activity are
     * injected from the component that hiltHost sets up.
     */
    override fun generatedComponent(): Any = HiltHostActivity.component
    /**
     * The announce pages report their badge through TopAnnounceBadge; this host only records the
     * latest value.
     */
    override fun showBadge(isShow: Boolean) {
        badge.value = isShow
    }
}

/** The announce tab's pages on screen, over the backend and marketing SDK stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApp::class)
class AnnounceFragmentsTest {
    /**
     * One backend serves every collaborator built below, and tearDown stops it after each test.
     */
    private val backend = StandInBackend()
    private val resolver = AppModule.provideBuildConfigResolver()
    private val leanplum = LeanplumManagerImpl(backend.context, backend.deviceService, resolver, backend.preferences, backend.downloadStore)
    /**
     * Badges live in the Room database built on the backend's context; the test writes a visit
     * into it before hosting the fragment.
     */
    private val badges = AnnounceBadgeRepositoryImpl(RoomModule.provideAnnounceDao(RoomModule.provideAnnounceBadgeDatabase(backend.context)))
    /**
     * The repositories get their APIs from the backend's Retrofit, so the fragments' announce
     * lists are fetched over HTTP from the backend.
     */
    private val useCase = AnnounceUseCaseImpl(
        LinkSetsRepositoryImpl(ApiModule.provideLinkSetsApi(backend.retrofit, resolver), backend.queries), backend.preferences,
        AdvertisingRepositoryImpl(ApiModule.provideAdvertisingsApi(backend.retrofit, resolver), backend.queries), badges
    )
    /**
     * Each router call is appended as its name plus its first argument, for example
     * "toWebViewFragment <url>". The += assigns a new list, so anything waiting on the flow sees
     * the change.
     */
    private val routes = MutableStateFlow(emptyList<String>())
    private val router = fake<AnnounceRouter> { name, args -> routes.value += "$name ${args.first()}"; Unit }

    @After
    fun tearDown() = backend.stop()

    /**
     * Registers the three fragments' generated injectors, supplies their dependencies by type, and
     * builds and starts the host activity. It then adds [fragment] as the activity's content and
     * calls idleMain, before the test reads the view.
     */
    private fun host(fragment: Fragment): AnnounceHostActivity {
        hiltHost(listOf(
            AnnounceFragment_GeneratedInjector::class.java, ServiceInformationFragment_GeneratedInjector::class.java,
            AppInboxFragment_GeneratedInjector::class.java,
        ), {
            when (it) {
                is AnnounceFragment -> {
                    it.leanplumManager = leanplum; it.resourceResolver = ResourceResolver(backend.context)
                    it.preferenceRepository = backend.preferences; it.announceRouter = router
                    // Answers true only for isValidAdvertisementDeepLink on a Uri whose host is
                    // advertisement; any other call gets false.
                    it.deepLinkManager = fake { name, args -> name == "isValidAdvertisementDeepLink" && (args[0] as Uri).host == "advertisement" }
                }
                is ServiceInformationFragment -> {
                    it.leanplumManager = leanplum; it.preferenceRepository = backend.preferences
                    it.announceRouter = router; it.announceBadgeRepository = badges
                }
                is AppInboxFragment -> {
                    it.leanplumManager = leanplum; it.preferenceRepository = backend.preferences; it.announceBadgeRepository = badges
                }
            }
        }, AnnounceViewModel(useCase), ServiceInformationViewModel(useCase))
        return Robolectric.buildActivity(AnnounceHostActivity::class.java).setup().get().also {
            // commitNow attaches the fragment synchronously, so its view exists as soon as the
            // transaction returns.
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            idleMain()
        }
    }

    @Test
    fun newsSinceTheSavedVisitBadgesTheInformationTabAndAnAdvertisementLinkOpensItsPage() = runBlocking {
        backend.signIn()
        // collect() runs the save to completion before the fragment exists, so the fragment's
        // first load already sees the saved visit.
        badges.saveAnnounceBadge("40", "2000/01/01 00:00:00", "", false, false).collect()
        val fragment = AnnounceFragment()
        host(fragment)
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.announce_tab_layout)
        // Two tabs are expected: information at index 0 and the app inbox at index 1.
        assertEquals(2, tabs.tabCount)
        // The flow's value plays no part; await is used only to wait until the badge condition
        // holds. The badge is read null-safely because the tab has none until one is set.
        MutableStateFlow(Unit).await { tabs.getTabAt(0)!!.badge?.isVisible == true }

        // The host here is advertisement, so the deep link check set up in host() lets it through.
        fragment.handleDeeplink(Uri.parse("jpparavi://advertisement/1"))
        // The expected entry joins the route name with a URL built from the backend's root URL.
        // Waiting for a non-empty list covers a route that arrives after handleDeeplink returns.
        assertEquals(listOf("toWebViewFragment ${backend.server.rootUrl}title/100?meta_id=100"), routes.await { it.isNotEmpty() })
    }
}
