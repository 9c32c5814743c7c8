package jp.jalmebex.activities

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.R

/**
 * Hosts the login graph. Started from the splash, from a link that needs a logged-in user
 * ("new_uri") and after a failed token refresh.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.login_fragment_container_view) as NavHostFragment
        // The intent extras become the login screen's arguments.
        navHostFragment.navController.setGraph(R.navigation.nav_login, intent.extras)
    }
}
