/*
 * Picks the tracking URL and controls on-device tracking and log upload.
 */
package jp.jalmebex.logtrackmanager

interface LogTrackManager {
    fun getTrackUrl(): String

    fun startLocalTracking(metaId: Int)

    fun stopLocalTracking()

    fun sendLocalTrackingLogIfNeeded()
}
