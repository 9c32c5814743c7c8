package jp.jalmebex.migration

import jp.jalmebex.account.StandInWiring
import jp.jalmebex.account.awaitMain
import jp.jalmebex.account.pastThrottle
import jp.jalmebex.account.recordIn
import jp.jalmebex.migration.MigrationGuidanceViewModel.Action
import jp.jalmebex.migration.MigrationGuidanceViewModel.Event
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationGuidanceViewModelTest {
    private val app = StandInWiring()
    private val scope = MainScope()
    private val viewModel = MigrationGuidanceViewModel(app.migration, app.token)
    private val events = viewModel.event.recordIn(scope)

    @After
    fun tearDown() {
        scope.cancel()
        app.stop()
    }

    @Test
    fun theGuidanceShowsTheMessageAndStartOpensItsTransferPage() {
        viewModel.dispatchAction.trySend(Action.GetMessage)
        awaitMain("the message") { viewModel.state.value.title.isNotEmpty() }
        assertEquals(
            MigrationGuidanceViewModel.State("Moving your account", "Your plan moves with your account."),
            viewModel.state.value
        )

        pastThrottle()
        viewModel.dispatchAction.trySend(Action.StartMigration)
        awaitMain("the start") { events.isNotEmpty() }
        assertEquals(listOf(Event.OpenChrome(app.server.rootUrl + "web/transfer_eol")), events)
    }

    @Test
    fun startingWithNoTransferPageIsAMigrationErrorWithoutACode() {
        viewModel.dispatchAction.trySend(Action.StartMigration)
        awaitMain("the error") { events.isNotEmpty() }
        assertEquals(listOf(Event.MigrationError("")), events)
    }
}
