/*
 * Sends tracking and beacon requests through the beacon API. Each call is wrapped in a cold flow
 * that emits Unit once the call returns.
 */
package jp.jalmebex.beacon

import javax.inject.Inject
import jp.jalmebex.api.BeaconApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BeaconRepositoryImpl @Inject constructor(
    private val beaconApi: BeaconApi
) : BeaconRepository {

    override fun sendTrack(url: String, queries: Map<String, String>): Flow<Unit> {
        // If the call throws, nothing is emitted and the collector gets the exception.
        return flow {
            beaconApi.sendTrack(url, queries)

            emit(Unit)
        }
    }

    override fun sendBeacon(queries: Map<String, String>): Flow<Unit> {
        return flow {
            beaconApi.sendBeacon(queries)

            emit(Unit)
        }
    }
}
