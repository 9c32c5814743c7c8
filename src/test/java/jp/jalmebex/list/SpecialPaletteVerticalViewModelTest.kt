/*
 * Tests the favourite toggle of SpecialPaletteVerticalViewModel. After favourites load through
 * FakeListUseCase, AddFavorite and DeleteFavorite flip the matching item's isFavorite flag, call
 * the fake's favoriteChange and emit toast events whose texts come from ResourceResolver. Events
 * are gathered by a coroutine started when the test object is built, and tearDown cancels it. A
 * refused change keeps the flag and emits the error toast, and a signed-out token failure becomes
 * a ToLogin event.
 */
package jp.jalmebex.list

import androidx.test.core.app.ApplicationProvider
import jp.jalmebex.android.AnonymousException
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.list.SpecialPaletteVerticalViewModel.Action
import jp.jalmebex.list.SpecialPaletteVerticalViewModel.Event
import jp.jalmebex.model.userfavorite.Favorites
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpecialPaletteVerticalViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val list = FakeListUseCase()
    private val token = FakeTokenUseCase()
    private val viewModel = SpecialPaletteVerticalViewModel(list, token, ResourceResolver(context))
    private val events = mutableListOf<Event>()
    /**
     * Dispatchers.Unconfined starts the collector at once on the constructing thread. It is
     * therefore subscribed before any action is dispatched, and later events are recorded in
     * emission order.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.event.collect { events += it } } }

    @After
    fun tearDown() = scope.cancel()

    /**
     * Pairs each item's id with its flag, for example (11, false) and (12, true) after adding 12.
     */
    private fun favoriteFlags() = viewModel.state.value.items.map { it.id to it.isFavorite }

    @Test
    fun theFavouriteButtonAddsAndRemovesTheTitleAndSaysSo() {
        list.favorites = { _, _ ->
            json(Favorites::class.java, """{"total_count": 2, "user_favorites": [
                {"meta": {"meta_id": 11, "name": "A", "schema_id": 1}}, {"meta": {"meta_id": 12, "name": "B", "schema_id": 1}}]}""")
        }
        viewModel.dispatchAction.dispatch(Action.GetFavorite(isBadgeVisible = false, isRefresh = false))
        assertEquals(listOf(11 to false, 12 to false), favoriteFlags())

        val changes = mutableListOf<Pair<Int, Boolean>>()
        // Records each (id, add) change and answers true, which the view model takes as success.
        list.favoriteChange = { id, add -> changes += id to add; true }
        viewModel.dispatchAction.dispatch(Action.AddFavorite(12))
        assertEquals(listOf(11 to false, 12 to true), favoriteFlags())

        viewModel.dispatchAction.dispatch(Action.DeleteFavorite(12))
        assertEquals(listOf(11 to false, 12 to false), favoriteFlags())
        assertEquals(listOf(12 to true, 12 to false), changes)
        assertEquals(
            listOf(Event.ShowFavoriteCustomToast(context.getString(R.string.toast_text_add_favorite)),
                Event.ShowFavoriteCustomToast(context.getString(R.string.toast_text_remove_favorite))),
            events
        )

        // A server that refuses leaves the flag as it was and shows the error toast.
        list.favoriteChange = { _, _ -> false }
        // With favoriteChange answering false, title 11 stays unflagged and the last event is the
        // add-error toast.
        viewModel.dispatchAction.dispatch(Action.AddFavorite(11))
        assertEquals(listOf(11 to false, 12 to false), favoriteFlags())
        assertEquals(Event.ShowFavoriteCustomToast(context.getString(R.string.toast_text_add_favorite_error)), events.last())
    }

    @Test
    fun aSignedOutUserIsAskedToSignInInsteadOfAdding() {
        // The token fake fails with AnonymousTryFavoriteException. The only event expected is
        // ToLogin with the favourite sign-in message, so no toast is emitted.
        token.failure = AnonymousException.AnonymousTryFavoriteException
        viewModel.dispatchAction.dispatch(Action.AddFavorite(11))
        assertEquals(listOf(Event.ToLogin(R.string.ask_to_login_favorite)), events)
    }
}
