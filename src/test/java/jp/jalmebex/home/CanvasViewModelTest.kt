/*
 * Checks that the canvas view model turns dispatched actions into its canvas and palette states,
 * using the home use case double whose answers each test sets before it dispatches. Each dispatch
 * drains the main looper, so the state read right after it already holds the result of that
 * action.
 */
package jp.jalmebex.home

import jp.jalmebex.android.NetworkException
import jp.jalmebex.homeusecase.HomePalette
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.model.canvases.Canvas
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CanvasViewModelTest {
    private val home = FakeHomeUseCase()
    /**
     * The token double hands profile id 40 to the process as its first argument, which is where
     * the 40 in the recorded palette call comes from.
     */
    private val viewModel = CanvasViewModel(home, FakeTokenUseCase(profileId = 40), JsonConverter(jp.jalmebex.api.di.ApiModule.provideMoshi()))
    /**
     * Parsed with the app's own Moshi, so it is the same Canvas type the view model gets;
     * assertSame later proves the view model keeps this very instance.
     */
    private val canvas = json(Canvas::class.java, """{"canvas_id": 1, "id_key": "home", "name": "Home", "structure": [{"id": 10}]}""")

    @Test
    fun aCanvasIdLoadsTheCanvasAndTheCanvasLoadsItsPalettesForTheSignedInProfile() {
        home.canvas = { id -> check(id == "home"); canvas }
        val palette = HomePalette.dummy.copy(id = "drama", order = 0)
        home.palette = { palette }

        viewModel.dispatchAction.dispatch(CanvasViewModel.Action.GetCanvas("home"))
        assertSame(canvas, viewModel.canvasState.value.canvas)

        viewModel.dispatchAction.dispatch(CanvasViewModel.Action.GetPalettes(canvas))
        assertSame(palette, viewModel.paletteState.value.palette)
        // Exactly one palette fetch was made, for profile 40 and this canvas.
        assertEquals(listOf(40 to canvas), home.paletteCalls)
    }

    @Test
    fun aNetworkFailureBecomesTheErrorStateAndAPullToRefreshLoadsAgain() {
        val failure = NetworkException.NetworkTimeout()
        // The double's flows call this lambda on each collection, so replacing it between
        // dispatches changes the next answer.
        home.canvas = { throw failure }
        viewModel.dispatchAction.dispatch(CanvasViewModel.Action.GetCanvas("home"))
        assertSame(failure, viewModel.canvasState.value.error)
        assertNull(viewModel.canvasState.value.canvas)

        // Anything but a network failure leaves the state alone, and the action loop keeps running.
        home.canvas = { throw IllegalStateException("parse") }
        viewModel.dispatchAction.dispatch(CanvasViewModel.Action.GetCanvas("home"))
        assertSame(failure, viewModel.canvasState.value.error)

        // A refresh resets the whole state to its default with only isRefreshing set, which drops
        // the earlier error.
        runBlocking { viewModel.refreshCanvas() }
        assertEquals(CanvasViewModel.State(isRefreshing = true), viewModel.canvasState.value)

        home.canvas = { canvas }
        viewModel.dispatchAction.dispatch(CanvasViewModel.Action.GetCanvas("home"))
        assertSame(canvas, viewModel.canvasState.value.canvas)
        assertTrue("a loaded canvas ends the refresh", !viewModel.canvasState.value.isRefreshing)
    }
}
