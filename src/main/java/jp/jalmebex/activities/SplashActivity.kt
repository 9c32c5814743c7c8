/*
 * Activity that only shows the splash layout, with no logic of its own beyond injection and
 * setting content.
 */
package jp.jalmebex.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.R

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }
}
