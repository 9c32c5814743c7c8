package jp.jalmebex.activities

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.R
import jp.jalmebex.databinding.ActivityTopBinding

/**
 * Top-level, so one value is shared across the process; null until assigned.
 */
internal var binding: ActivityTopBinding? = null

/**
 * Hosts the migration graph: the guidance screen shown while the service is in close mode.
 */
@AndroidEntryPoint
class MigrationActivity : Hilt_MigrationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_migration)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.migration_fragment_container_view) as NavHostFragment
        // The intent extras become the guidance screen's arguments.
        navHostFragment.navController.setGraph(R.navigation.nav_migration, intent.extras)
    }
}
