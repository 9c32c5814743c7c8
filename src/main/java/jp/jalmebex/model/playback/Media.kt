/*
 * Serializable, Moshi-mapped media record that also works out which VideoCloud account to use from
 * its ovp id.
 */
package jp.jalmebex.model.playback

import com.squareup.moshi.Json
import java.io.Serializable

/** @property ovpId The provider/plugin for this video; selects the VideoCloud account ([accountId]). */
data class Media(
        @Json(name = "media_id") val mediaId: Int?,
        @Json(name = "ovp_id") val ovpId: Int?,
        val name: String?,
        @Json(name = "ovp_video_id") val ovpVideoId: String?,
        @Json(name = "thumbnail_tile_urls") val thumbnailTileUrls: List<String>?,
        @Json(name = "values")
        val values: Values?
) : Serializable {

    /**
     * Set once when the object is built, from ovpId: 1, 3 and 5 each map to their own account, so
     * ovpId 3 gives the high-DRM account. A null or any other id gives null.
     */
    val accountId: String? = when (ovpId) {
        VIDEO_CLOUD_OVP_ID -> VIDEO_CLOUD_ACCOUNT_ID
        VIDEO_CLOUD_HIGH_DRM_OVP_ID -> VIDEO_CLOUD_HIGH_DRM_ACCOUNT_ID
        VIDEO_CLOUD_JOCDN_OVP_ID -> VIDEO_CLOUD_JOCDN_ACCOUNT_ID
        else -> null
    }

    companion object {
        private const val VIDEO_CLOUD_ACCOUNT_ID = "<VIDEO_CLOUD_ACCOUNT_ID>"
        private const val VIDEO_CLOUD_OVP_ID = 1

        private const val VIDEO_CLOUD_JOCDN_OVP_ID = 5
        private const val VIDEO_CLOUD_JOCDN_ACCOUNT_ID = "<VIDEO_CLOUD_JOCDN_ACCOUNT_ID>"

        private const val VIDEO_CLOUD_HIGH_DRM_OVP_ID = 3
        private const val VIDEO_CLOUD_HIGH_DRM_ACCOUNT_ID = "<VIDEO_CLOUD_HIGH_DRM_ACCOUNT_ID>"

        /**
         * Unlike the private account constants, the two merchant ids are public, and this class
         * does not read them itself.
         */
        const val MERCHANT_ID = "ppj"
        const val STREAKS_MERCHANT_ID = "jalmebex"
    }
}
