/*
 * Contract for sending tracking and beacon requests, each as a flow.
 */
package jp.jalmebex.beacon

import kotlinx.coroutines.flow.Flow

interface BeaconRepository {

    fun sendTrack(url: String, queries: Map<String, String>): Flow<Unit>

    fun sendBeacon(queries: Map<String, String>): Flow<Unit>
}
