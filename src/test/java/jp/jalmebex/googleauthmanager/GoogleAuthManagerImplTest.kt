package jp.jalmebex.googleauthmanager

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import jp.jalmebex.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleAuthManagerImplTest {
    @Test
    fun withNoGoogleServiceTheSignInResultGivesNoAccessToken() {
        val manager = GoogleAuthManagerImpl(ApplicationProvider.getApplicationContext(), AppModule.provideBuildConfigResolver())
        assertNotNull(manager.getSignInIntent())
        // What comes back when no Google service answered: a result without a signed-in account.
        assertNull(runBlocking { manager.getAccessTokenFromIntent(Intent()) })
    }
}
