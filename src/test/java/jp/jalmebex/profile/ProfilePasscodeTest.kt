package jp.jalmebex.profile

import jp.jalmebex.account.StandInWiring
import jp.jalmebex.account.awaitMain
import jp.jalmebex.account.pastThrottle
import jp.jalmebex.account.recordIn
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.passcode.PasscodeViewModel
import jp.jalmebex.preference.PreferenceKey
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfilePasscodeTest {
    private val app = StandInWiring()
    private val scope = MainScope()

    @After
    fun tearDown() {
        scope.cancel()
        app.stop()
    }

    private fun activeProfile() = app.preferences.getObject(PreferenceKey.ACTIVE_USER_PROFILE, Profile::class.java)

    @Test
    fun aProfileWithAPasscodeRefusesAWrongCodeAndTakesTheRightOne() {
        runBlocking { app.login.login("member@example.com", "pass1234").first() }
        val profiles = ProfileViewModel(app.profile, app.token)
        val profileEvents = profiles.event.recordIn(scope)
        profiles.dispatchAction.trySend(ProfileViewModel.Action.GetProfiles(fromAccount = false, selectedUserId = 41))
        awaitMain("the profiles") { profileEvents.isNotEmpty() }
        assertEquals(listOf(40, 40, 41), profiles.state.value.profiles.map { it.id })
        val kids = (profileEvents.single() as ProfileViewModel.Event.GoToPassCode).profile
        assertEquals(41, kids.id)
        assertNull(activeProfile())

        val passcode = PasscodeViewModel(app.passcode)
        val passcodeEvents = passcode.event.recordIn(scope)
        passcode.dispatchAction.trySend(PasscodeViewModel.Action.CheckPasscode("4321", kids))
        awaitMain("the refusal") { passcode.state.value.isInvalid }
        assertTrue(passcodeEvents.isEmpty())
        assertNull(activeProfile())

        pastThrottle()
        passcode.dispatchAction.trySend(PasscodeViewModel.Action.CheckPasscode("1234", kids))
        awaitMain("the profile's start") { passcodeEvents.isNotEmpty() }
        assertEquals(listOf(PasscodeViewModel.Event.GoToTop), passcodeEvents)
        assertFalse(passcode.state.value.isInvalid)
        assertEquals(41, activeProfile()?.id)
    }
}
