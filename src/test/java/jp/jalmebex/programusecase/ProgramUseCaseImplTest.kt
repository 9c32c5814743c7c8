/*
 * Tests ProgramUseCaseImpl over repository doubles made by fake, each of which checks it is called
 * only through the expected method. The meta repository records every children request and serves
 * meta 110's 35 episodes in pages of the requested size. That lets the test read which page and
 * sort were asked for. One test follows the default group through a first load, a load-more and a
 * sort change; the other checks that adding a favorite needs a logged-in preference.
 */
package jp.jalmebex.programusecase

import jp.jalmebex.android.AnonymousException
import jp.jalmebex.download.DownloadRepository
import jp.jalmebex.metas.MetaRepository
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.meta.EpisodeMeta
import jp.jalmebex.model.meta.Episodes
import jp.jalmebex.model.meta.HierarchyType
import jp.jalmebex.model.meta_reviews.DefaultSort
import jp.jalmebex.palettes.PalettesRepository
import jp.jalmebex.playback.PlaybackRepository
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.testing.fake
import jp.jalmebex.users.UserFavoriteRepository
import jp.jalmebex.users.UserViewingBookmarkRepository
import jp.jalmebex.videodownloadmanager.VideoDownloadHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * The program use case's paging cache and favorite rule over repository doubles.
 */
class ProgramUseCaseImplTest {
    private val token = UserToken("a1", 3600, 40, "r1", null, "Bearer", 40)
    /**
     * The argument list of each getProgramMetaChildren call, oldest first.
     */
    private val pageRequests = mutableListOf<List<Any?>>()
    /**
     * The preference double reads this on each isLoggedIn call, so changing it affects only later
     * calls.
     */
    private var loggedIn = true

    /** Children of meta 110: 35 episodes, served in pages of the requested size. */
    private val metaRepository = fake<MetaRepository> { name, a ->
        check(name == "getProgramMetaChildren") { "unexpected call $name" }
        pageRequests += a
        // a[2] is the page size and a[3] the page number counted from 1; for example, page 2 with
        // limit 30 drops 30 ids and takes 31 to 35.
        val limit = a[2] as Int
        val page = a[3] as Int
        val ids = (1..35).drop((page - 1) * limit).take(limit)
        // Episode ids are 1000 plus the position, and every episode has parent 110.
        flowOf(Episodes(35, ids.map { EpisodeMeta(1000 + it, null, null, it, null, null, null, null, null, null, null, null, 1, 110, null) }))
    }

    private fun useCase() = ProgramUseCaseImpl(
        metaRepository,
        fake<UserFavoriteRepository> { name, _ -> check(name == "add"); flowOf(true) },
        fake<PreferenceRepository> { name, _ -> check(name == "isLoggedIn"); loggedIn },
        fake<UserViewingBookmarkRepository>(),
        fake<DownloadRepository>(),
        fake<PalettesRepository>(),
        fake<PlaybackRepository>(),
        fake<VideoDownloadHelper> { name, _ -> check(name == "getEvent"); MutableSharedFlow<Any>() },
    )

    @Test
    fun episodesArePagedPerGroupAndRestartWhenTheSortChanges() = runBlocking {
        val useCase = useCase()

        val first = useCase.getEpisodes(110, "ena").first()
        // A request without hierarchy types fills the default group.
        val group = first.episodeMap.getValue("default_type_key")
        // The first request brings page 1 of 30, though 35 exist.
        assertEquals(30, group.metas.size)
        assertEquals(35, group.totalCount)
        assertFalse(group.hasFetchedAll)

        // Loading more of that group asks for page 2 with no type filter and appends it.
        val more = useCase.getEpisodes(110, "ena", HierarchyType("", "default_type_key")).first()
        // The arguments are the meta id, the sort passed on as DefaultSort.ENA, limit 30, page 2,
        // and null for the type filter.
        assertEquals(listOf(110, DefaultSort.ENA, 30, 2, null), pageRequests.last())
        // Page 2's five episodes are appended to the cached 30, giving 1001 to 1035.
        assertEquals((1001..1035).toList(), more.episodeMap.getValue("default_type_key").metas.map { it.id })
        assertTrue(more.episodeMap.getValue("default_type_key").hasFetchedAll)

        // Another sort order starts again from page 1.
        val resorted = useCase.getEpisodes(110, "end", HierarchyType("", "default_type_key")).first()
        // The page goes back to 1 and the group holds 30 rows, not 35, so the old sort's pages are
        // not reused.
        assertEquals(1, pageRequests.last()[3])
        assertEquals(30, resorted.episodeMap.getValue("default_type_key").metas.size)
    }

    @Test
    fun addingAFavoriteNeedsALogin() = runBlocking {
        // Logged in, the favorite repository's add answers true.
        assertTrue(useCase().addFavorite(40, token, 110).first())

        loggedIn = false
        try {
            // Logged out, the first element must throw AnonymousTryFavoriteException; any other
            // exception escapes and fails the test.
            useCase().addFavorite(40, token, 110).first()
            fail("a logged-out add went through")
        } catch (e: AnonymousException.AnonymousTryFavoriteException) {
        }
    }
}
