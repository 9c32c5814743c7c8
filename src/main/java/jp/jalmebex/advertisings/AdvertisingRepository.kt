/*
 * Declares a lookup returning a Flow of the Advertising for an id.
 */
package jp.jalmebex.advertisings

import jp.jalmebex.model.advertisings.Advertising

import kotlinx.coroutines.flow.Flow

interface AdvertisingRepository {

    fun getAdvertise(advertiseId: Int): Flow<Advertising>
}
