/*
 * Asks the log track manager to send local tracking logs if needed, only for Connect states.
 */
package jp.jalmebex.activities

import jp.jalmebex.connectionmanager.ConnectionState

internal suspend fun TopActivity.onConnectionStateChanged(state: ConnectionState) {
    if (state is ConnectionState.Connect) {
        logTrackManager.sendLocalTrackingLogIfNeeded()
    }
}
