/*
 * Tests the service information view model over AnnounceUseCaseImpl. Its link sets and
 * advertisements come from the StandInBackend, and its badges live in a Room database. loaded()
 * sends the GetAnnounce action and waits for a state that has isCalled set. One test passes a link
 * sets repository that answers an empty set; the other saves a visit and reads it back through the
 * state.
 */
package jp.jalmebex.announce

import jp.jalmebex.advertisings.AdvertisingRepositoryImpl
import jp.jalmebex.announce.serviceInformation.ServiceInformationViewModel
import jp.jalmebex.announcebadge.AnnounceBadgeRepositoryImpl
import jp.jalmebex.announceusecase.AnnounceUseCaseImpl
import jp.jalmebex.api.di.ApiModule
import jp.jalmebex.linksets.LinkSetsRepository
import jp.jalmebex.linksets.LinkSetsRepositoryImpl
import jp.jalmebex.model.linksets.LinkSets
import jp.jalmebex.mylist.StandInBackend
import jp.jalmebex.mylist.await
import jp.jalmebex.room.di.RoomModule
import jp.jalmebex.testing.fake
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The service information view model over the real use case, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ServiceInformationViewModelTest {
    private val backend = StandInBackend()
    private val badges = AnnounceBadgeRepositoryImpl(RoomModule.provideAnnounceDao(RoomModule.provideAnnounceBadgeDatabase(backend.context)))
    private val advertisings = AdvertisingRepositoryImpl(ApiModule.provideAdvertisingsApi(backend.retrofit, jp.jalmebex.AppModule.provideBuildConfigResolver()), backend.queries)

    /**
     * Defaults to the backend-fed link sets repository; a test passes its own to control what the
     * list receives.
     */
    private fun useCase(linkSets: LinkSetsRepository = LinkSetsRepositoryImpl(
        ApiModule.provideLinkSetsApi(backend.retrofit, jp.jalmebex.AppModule.provideBuildConfigResolver()), backend.queries
    )) = AnnounceUseCaseImpl(linkSets, backend.preferences, advertisings, badges)

    @After
    fun tearDown() = backend.stop()

    private fun ServiceInformationViewModel.loaded(): ServiceInformationViewModel.State {
        // check fails at once if the action channel refuses the send, rather than leaving the wait
        // below with no load to observe.
        check(dispatchAction.trySend(ServiceInformationViewModel.Action.GetAnnounce).isSuccess)
        // States emitted before the load completes lack isCalled and are skipped.
        return state.await { it.isCalled }
    }

    @Test
    fun anEmptyInfoSetIsLoadedWithNoRows() {
        // Every call to this repository answers a single LinkSets with no entries and null as its
        // second argument.
        val empty = fake<LinkSetsRepository> { _, _ -> flowOf(LinkSets(emptyList(), null)) }
        val state = ServiceInformationViewModel(useCase(empty)).loaded()
        assertTrue(state.announceList.isEmpty())
    }

    @Test
    fun aSavedVisitIsReadBackAsNoFirstShowWithItsDates() {
        val viewModel = ServiceInformationViewModel(useCase())
        val updateAt = viewModel.loaded().updateAt
        // The updateAt from the load is saved back unchanged, together with a fixed old date.
        viewModel.saveAnnounceBadge(oldDate = "2024/01/01 00:00:00", updateAt = updateAt, announceVisible = true, announceVisited = false)

        // The list keeps watching the saved badge, so the visit comes back in its state.
        assertEquals("2024/01/01 00:00:00", viewModel.state.await { !it.initShow }.oldDateAt)
    }
}
