/*
 * Tests AccountUseCaseImpl against fake logout and master repositories, with preferences prefilled
 * by signIn(40, "a1") for every test. It checks logout on both of the server's answers, and the
 * confirmation video against the stored config. It also checks that fetchMaster falls back to a
 * cached master when the fetch throws.
 */
package jp.jalmebex.accountusecase

import androidx.test.core.app.ApplicationProvider
import jp.jalmebex.connectionmanager.ConnectionManager
import jp.jalmebex.master.MasterRepository
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.master.Master
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.testing.fake
import jp.jalmebex.testing.json
import jp.jalmebex.testing.preferences
import jp.jalmebex.testing.signIn
import jp.jalmebex.users.UserLogoutRepository
import java.io.IOException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountUseCaseImplTest {
    private val preferences: PreferenceRepository = preferences().apply { signIn(40, "a1") }
    /**
     * Holds the access token of the UserToken passed first to each logout call; null if that
     * argument was null.
     */
    private val sentTokens = mutableListOf<String?>()

    /**
     * The fake's lambda ignores which method is called and answers with flowOf(logoutResult).
     */
    private fun useCase(logoutResult: Boolean = true, master: MasterRepository = fake()) = AccountUseCaseImpl(
        preferences,
        fake<UserLogoutRepository> { _, args -> sentTokens += (args[0] as UserToken?)?.accessToken; flowOf(logoutResult) },
        ConnectionManager(ApplicationProvider.getApplicationContext()),
        master
    )

    @Test
    fun aConfirmedLogoutDeletesTheStoredSession() = runBlocking {
        assertEquals(listOf(true), useCase(true).logout().toList())
        // "a1" shows that the stored session's token was sent before the session was deleted.
        assertEquals(listOf<String?>("a1"), sentTokens)
        assertFalse(preferences.isLoggedIn())
    }

    @Test
    fun aRefusedLogoutKeepsTheSession() = runBlocking {
        // A false answer from the server must leave isLoggedIn true.
        useCase(false).logout().toList()
        assertTrue(preferences.isLoggedIn())
    }

    @Test
    fun theConfirmationVideoShowsOnlyWithATrialInTheConfig() = runBlocking {
        // With no CONFIG stored the video is hidden. A config with meta_detail.trial 12 shows it,
        // and getTrialMetaId returns 12.
        assertFalse(useCase().showConfirmationVideo())
        preferences.putObject(PreferenceKey.CONFIG, json(AppsConfig::class.java, """{"meta_detail": {"trial": 12}}"""))
        assertTrue(useCase().showConfirmationVideo())
        assertEquals(12, useCase().getTrialMetaId())
    }

    @Test
    fun aFailedMasterFetchFallsBackToTheCachedMasterOrFails() = runBlocking {
        // This flow throws IOException when collected, standing for an offline fetch.
        val failing = fake<MasterRepository> { _, _ -> flow<Master> { throw IOException("offline") } }
        // With no MASTER cached, the IOException must escape toList; the empty catch is the
        // expected path.
        try {
            useCase(master = failing).fetchMaster().toList()
            fail("no error without a cached master")
        } catch (e: IOException) {
        }
        val cached = Master("market", null, null, null, null, null, null)
        preferences.putObject(PreferenceKey.MASTER, cached)

        // Once MASTER is stored, the same failing fetch emits the cached master exactly once.
        assertEquals(listOf(cached), useCase(master = failing).fetchMaster().toList())
    }
}
