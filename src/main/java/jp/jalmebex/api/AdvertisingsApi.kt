/*
 * Retrofit interface that fetches one Advertising by numeric id, placing the id in the path and
 * appending caller-built query parameters.
 */
package jp.jalmebex.api

import jp.jalmebex.model.advertisings.Advertising
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface AdvertisingsApi {
    @GET("advertisings/{advertise_id}")
    suspend fun getAdvertising(
        @Path("advertise_id") advertiseId: Int,
        @QueryMap queries: Map<String, String>
    ): Advertising
}
