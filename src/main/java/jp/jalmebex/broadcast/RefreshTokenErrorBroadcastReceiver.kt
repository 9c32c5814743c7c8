/*
 * Returns the user to the login screen when a refresh-token error broadcast arrives; other
 * actions, or a null context, do nothing.
 */
package jp.jalmebex.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import jp.jalmebex.activities.LoginActivity
import timber.log.Timber

class RefreshTokenErrorBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("onReceive : $intent")
        when (intent?.action) {
            "ACTION_REFRESH_TOKEN_ERROR" -> {
                context?.let {
                    val intent = Intent(it, LoginActivity::class.java)
                    // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK
                    // empties the old stack so login is the only screen left.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    it.startActivity(intent)
                }
            }
        }
    }
}
