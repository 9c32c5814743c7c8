/*
 * Checks how the home view model builds its tabs and its close mode from the home use case double,
 * with the real build-config resolver and preferences underneath. fetchAttributes and fetchMaster
 * start work that finishes only once idleMain drains the main looper, so each call is followed by
 * it before the state is read.
 */
package jp.jalmebex.home

import androidx.test.core.app.ApplicationProvider
import jp.jalmebex.AppModule
import jp.jalmebex.android.NetworkException
import jp.jalmebex.model.attribute_sets.Attributes
import jp.jalmebex.model.linksets.LinkSets
import jp.jalmebex.model.master.Master
import jp.jalmebex.preference.PreferenceImpl
import jp.jalmebex.sharedpreference.PreferenceRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    /**
     * The canvas key "kids_home" becomes the id of the first tab.
     */
    private val home = FakeHomeUseCase(canvasKey = "kids_home")
    private val buildConfig = AppModule.provideBuildConfigResolver()
    private val viewModel = HomeViewModel(
        home, buildConfig, PreferenceRepositoryImpl(PreferenceImpl(ApplicationProvider.getApplicationContext()))
    )

    @Test
    fun tabsAreTheProfilesHomeCanvasThenTheGenresThenTheLinksTypedByTheirUrl() {
        home.attributes = { json(Attributes::class.java, """{"attributes": [{"attribute_id": 501, "name": "Drama"}]}""") }
        home.linkSets = {
            json(LinkSets::class.java, """{"links": [
                {"title": "Ranking", "url": "paraviapp://display/ranking"},
                {"title": "Comedy", "url": "paraviapp://browse/genre/502?so=ps"},
                {"title": "Help", "url": "paraviapp://static/help"}]}""")
        }

        viewModel.fetchAttributes()
        idleMain()

        val tabs = viewModel.state.value.tabItems!!
        // The home canvas comes first, then attribute 501, then one tab per link in the link set's
        // order; each link tab takes its id from the last path segment of its URL without the
        // query, as 502 from browse/genre/502?so=ps.
        assertEquals(listOf("kids_home", "501", "ranking", "502", "help"), tabs.map { it.id })
        // Only the first tab is both selected and home.
        assertEquals(listOf(true, false, false, false, false), tabs.map { it.isSelected && it.isHome })
        assertEquals(TabType.Canvas, tabs[0].type)
        assertEquals(501, (tabs[1].type as TabType.Genre).id)
        // A display link becomes a canvas tab.
        assertEquals(TabType.Canvas, tabs[2].type)
        // The query's so value becomes the genre's sort key.
        assertEquals(listOf(502, "ps"), (tabs[3].type as TabType.Genre).let { listOf(it.id, it.sortKey) })
        // A static link becomes a web view of the build config's web URL plus the path after the
        // host, here static/help.
        assertEquals(buildConfig.webUrl + "static/help", (tabs[4].type as TabType.WebView).url)
    }

    @Test
    fun aFailedTabFetchKeepsNoTabsSoTheNextStateAsksAgain() {
        home.attributes = { throw NetworkException.NetworkTimeout() }
        home.linkSets = { LinkSets(listOf(), null) }
        viewModel.fetchAttributes()
        idleMain()
        // A failed attributes fetch leaves tabItems null even though the link sets came back.
        assertNull(viewModel.state.value.tabItems)

        home.attributes = { Attributes(listOf(), null) }
        viewModel.fetchAttributes()
        idleMain()
        // With no attributes and no links only the home tab is left.
        assertEquals(listOf("kids_home"), viewModel.state.value.tabItems?.map { it.id })
    }

    @Test
    fun closeModeHoldsOnlyInsideTheMastersPeriod() {
        home.master = { json(Master::class.java, """{"close_mode": {"view_start_date": "2000/01/01 00:00:00", "view_end_date": "2999/12/31 23:59:59"}}""") }
        viewModel.fetchMaster()
        idleMain()
        // Now lies between 2000 and 2999, so close mode is on.
        assertTrue(viewModel.state.value.isCloseMode)

        home.master = { json(Master::class.java, """{"close_mode": {"view_start_date": "2000/01/01 00:00:00", "view_end_date": "2001/01/01 00:00:00"}}""") }
        viewModel.fetchMaster()
        idleMain()
        // That period ended in 2001, so close mode is off; the later fetch overwrites the earlier
        // result.
        assertFalse(viewModel.state.value.isCloseMode)
    }
}
