/*
 * Checks that PaletteObjectListViewModel pages through a palette. Each GetObjects dispatch asks
 * FakeListUseCase for the next page number and appends that page's objects to the state's items.
 * The total count is kept from the first page.
 */
package jp.jalmebex.list

import jp.jalmebex.list.PaletteObjectListViewModel.Action
import jp.jalmebex.model.palettes.Objects
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaletteObjectListViewModelTest {
    private val list = FakeListUseCase()
    private val viewModel = PaletteObjectListViewModel(list)

    /**
     * Builds an Objects response from JSON in which each id becomes one meta entry titled with
     * that id.
     */
    private fun objects(total: Int, vararg ids: Int) = json(Objects::class.java,
        """{"total_count": $total, "objects": [${ids.joinToString { """{"type": "meta", "meta": {"meta_id": $it, "name": "Title $it", "schema_id": 1}}""" }}]}""")

    @Test
    fun eachRequestAtTheEndOfTheListAppendsTheNextPage() {
        val pages = mutableListOf<Int>()
        // Records each requested page. Page 1 answers total 3 with ids 1 and 2, and any later page
        // answers total 99 with id 3, so a totalCount of 99 would mean the later page overwrote
        // the first page's total.
        list.paletteContents = { page, _ -> pages += page; if (page == 1) objects(3, 1, 2) else objects(99, 3) }
        val next = Action.GetObjects("drama", "", "", "")

        viewModel.dispatchAction.dispatch(next)
        viewModel.dispatchAction.dispatch(next)

        assertEquals(listOf(1, 2, 3), viewModel.state.value.items.map { it.id })
        assertEquals("the total comes from the first page", 3, viewModel.state.value.totalCount)
        assertEquals(listOf(1, 2), pages)
    }
}
