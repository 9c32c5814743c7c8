/*
 * Fetches one advertisement through AdvertisingsApi and exposes it as a cold Flow: nothing is
 * requested until collection, and each collection makes a fresh call and emits its single result.
 * The query map adds data-source and expand-objects parameters.
 */
package jp.jalmebex.advertisings

import javax.inject.Inject

import jp.jalmebex.api.AdvertisingsApi
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.model.advertisings.Advertising

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AdvertisingRepositoryImpl @Inject constructor(
    private val advertisingsApi: AdvertisingsApi,
    private val queryStringProvider: QueryStringProvider,
) : AdvertisingRepository {

    override fun getAdvertise(advertiseId: Int): Flow<Advertising> = flow {
        // An exception from this call ends the flow with that error, so nothing is emitted.
        advertisingsApi.getAdvertising(
            advertiseId,
            queryStringProvider.QueryMapBuilder()
                .addDataSource()
                .addWithExpandObjects()
                .build()
        ).also { emit(it) }
    }
}
