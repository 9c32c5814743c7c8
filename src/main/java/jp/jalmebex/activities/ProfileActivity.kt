package jp.jalmebex.activities

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.R

/**
 * Hosts the profile graph: profile selection, then the passcode of a locked profile.
 */
@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.profile_fragment_container_view) as NavHostFragment
        // The intent extras become the profile screen's arguments.
        navHostFragment.navController.setGraph(R.navigation.nav_profile, intent.extras)
    }
}
