/*
 * Checks how the genre parent view model turns an attribute lookup into the canvas key it opens,
 * or into an error when the lookup fails.
 */
package jp.jalmebex.home

import jp.jalmebex.android.NetworkException
import jp.jalmebex.model.attributes.Attribute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GenreParentViewModelTest {
    private val home = FakeHomeUseCase()
    private val viewModel = GenreParentViewModel(home)

    @Test
    fun aGenreWithACanvasOpensTheCanvasAndOneWithoutFallsBackToTheGenreList() {
        // Attribute 501 carries a canvas with id 4; any other id comes back with no canvas.
        home.attribute = { id ->
            if (id == 501) json(Attribute::class.java, """{"attribute_id": 501, "name": "Drama", "canvas": {"id": 4}}""")
            else json(Attribute::class.java, """{"attribute_id": $id, "name": "Comedy"}""")
        }

        viewModel.dispatchAction.dispatch(GenreParentViewModel.Action.GetAttribute(501))
        // The canvas id 4 becomes the string key "4".
        assertEquals(GenreParentViewModel.State(attributeId = 501, canvasKey = "4"), viewModel.state.value)

        viewModel.dispatchAction.dispatch(GenreParentViewModel.Action.GetAttribute(502))
        // Without a canvas the key is null.
        assertEquals(GenreParentViewModel.State(attributeId = 502, canvasKey = null), viewModel.state.value)
    }

    @Test
    fun aFailedLookupLeavesNoAttributeSoTheTabStaysEmpty() {
        val failure = NetworkException.NetworkTimeout()
        home.attribute = { throw failure }

        viewModel.dispatchAction.dispatch(GenreParentViewModel.Action.GetAttribute(501))
        // On failure the state keeps no attribute id, only the thrown error.
        assertEquals(null, viewModel.state.value.attributeId)
        assertSame(failure, viewModel.state.value.error)
    }
}
