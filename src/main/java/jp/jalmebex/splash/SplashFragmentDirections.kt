/*
 * Supplies the navigation action leading from splash to the migration activity.
 */
package jp.jalmebex.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.jalmebex.R

class SplashFragmentDirections private constructor() {
    companion object {
        /**
         * Carries only the action ID, passing no arguments.
         */
        fun actionSplashFragmentToMigrationActivity(): NavDirections = ActionOnlyNavDirections(R.id.action_splash_fragment_to_migration_activity)
    }
}
