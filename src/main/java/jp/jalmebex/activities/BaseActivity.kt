/*
 * Base activity for Hilt injection that forces portrait orientation and starts the Leanplum
 * manager if it is not already running.
 */
package jp.jalmebex.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.android.DeviceService
import jp.jalmebex.leanplummanager.LeanplumManager

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {
    @Inject
    lateinit var deviceService: DeviceService

    @Inject
    lateinit var leanplumManager: LeanplumManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects the lateinit fields inside super.onCreate, so leanplumManager can be used
        // only after this call.
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (!leanplumManager.isStarted()) leanplumManager.launch()
    }
}
