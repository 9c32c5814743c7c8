/*
 * Builds activity-navigation extras that open the destination in a new task after clearing the
 * existing one.
 */
package jp.jalmebex.router.extras

import android.content.Intent

import androidx.navigation.ActivityNavigator

class Extras {

    companion object {
        /**
         * A getter, so each read builds a new Extras object.
         */
        val taskClear: ActivityNavigator.Extras
            get() = ActivityNavigator.Extras.Builder()
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .build()
    }
}
