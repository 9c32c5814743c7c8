/*
 * Drives SpecialPaletteObjectListViewModel through FakeListUseCase and FakeTokenUseCase,
 * dispatching actions and reading state.value straight after each dispatch. The first test follows
 * paging of context metas: which page is asked, whether the total is requested, and how willAppend
 * turns true once a page has been appended. The second covers an empty favourites answer and a
 * token failure that ends up as the state's error.
 */
package jp.jalmebex.list

import jp.jalmebex.android.NetworkException
import jp.jalmebex.list.SpecialPaletteObjectListViewModel.Action
import jp.jalmebex.model.home.Homes
import jp.jalmebex.model.userfavorite.Favorites
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpecialPaletteObjectListViewModelTest {
    private val list = FakeListUseCase()
    private val token = FakeTokenUseCase()
    private val viewModel = SpecialPaletteObjectListViewModel(list, token)

    @Test
    fun scrollingToTheEndLoadsTheNextPageAndAppendsIt() {
        val requests = mutableListOf<Pair<Int, Boolean>>()
        // Records each (page, withTotal) request. Page 1 answers ids 1 and 2, and any other page
        // answers id 3, both with a total of 3.
        list.metasByContext = { page, withTotal ->
            requests += page to withTotal
            json(Homes::class.java, if (page == 1) metasJson(3, 1, 2) else metasJson(3, 3))
        }
        // The same action is dispatched twice. With isRefresh false the second dispatch asks for
        // page 2 instead of page 1 again, as the request log checks below.
        val next = Action.GetMetas(paletteContext = "new_arrivals", isBadgeVisible = false, isRefresh = false)

        viewModel.dispatchAction.dispatch(next)
        assertEquals(listOf(1, 2), viewModel.state.value.items.map { it.id })
        assertEquals(3, viewModel.state.value.totalCount)
        assertFalse("the first page is no append", viewModel.state.value.willAppend)

        viewModel.dispatchAction.dispatch(next)
        assertEquals(listOf(1, 2, 3), viewModel.state.value.items.map { it.id })
        assertTrue("the fragment takes the next scroll once an appended page arrived", viewModel.state.value.willAppend)
        assertEquals("pages 1 then 2, the total asked for on the first only", listOf(1 to true, 2 to false), requests)
    }

    @Test
    fun anEmptyListIsAnsweredAndANetworkFailureBecomesTheErrorState() {
        // An empty favourites answer has a total of 0 and no items.
        list.favorites = { _, _ -> json(Favorites::class.java, """{"total_count": 0, "user_favorites": []}""") }
        viewModel.dispatchAction.dispatch(Action.GetFavorite(isBadgeVisible = false, isRefresh = false))
        assertTrue("the empty view shows only after a call", viewModel.state.value.hasCalledApi)
        assertTrue(viewModel.state.value.items.isEmpty())
        assertNull(viewModel.state.value.error)

        val failure = NetworkException.NetworkTimeout()
        // From here the token fake fails with this exception. assertSame then requires the state
        // to hold this very object.
        token.failure = failure
        viewModel.dispatchAction.dispatch(Action.GetFavorite(isBadgeVisible = false, isRefresh = true))
        assertSame(failure, viewModel.state.value.error)
        assertTrue(viewModel.state.value.hasCalledApi)
        assertFalse("a failure ends the pull to refresh", viewModel.state.value.isRefreshing)
    }
}
