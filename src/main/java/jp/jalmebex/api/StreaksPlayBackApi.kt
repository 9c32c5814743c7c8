/*
 * Declares a Retrofit suspend call that fetches PlaybackMedia for a merchant and media ID, with
 * caller-built headers and query parameters.
 */
package jp.jalmebex.api

import jp.jalmebex.model.playback.PlaybackMedia

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface StreaksPlayBackApi {
    @GET("session/open/v1/merchants/{merchant_id}/medias/{media_id}")
    suspend fun getPlaybackMedia(
        @Path("merchant_id") merchantId: String,
        @Path("media_id") mediaId: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap queries: Map<String, String>,
    ): PlaybackMedia
}
