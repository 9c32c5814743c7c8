/*
 * Checks that the setup call on a MediaRouteButton installs a dialog factory whose controller
 * dialog is CustomMediaRouteControllerDialogFragment, on a Robolectric activity where the Cast
 * service can't be obtained.
 */
package jp.jalmebex.cast

import androidx.appcompat.app.AppCompatActivity
import androidx.mediarouter.app.MediaRouteButton
import jp.jalmebex.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomMediaRouteExtensionsTest {

    @Test
    fun aSetUpButtonOpensTheAppsOwnControllerDialogEvenWithoutACastService() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val button = MediaRouteButton(activity)

        button.setup(activity, R.color.white)

        assertTrue(button.dialogFactory.onCreateControllerDialogFragment() is CustomMediaRouteControllerDialogFragment)
    }
}
