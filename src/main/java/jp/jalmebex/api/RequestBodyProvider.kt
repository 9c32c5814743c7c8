/*
 * Builds JSON request bodies through an inner chained builder that fills one JSONObject with typed
 * keys from the nested enum. build serialises that object into an OkHttp RequestBody with a UTF-8
 * JSON media type.
 */
package jp.jalmebex.api

import javax.inject.Inject
import jp.jalmebex.android.DeviceService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class RequestBodyProvider @Inject constructor(
    private val deviceService: DeviceService,
) {

    /**
     * This is an inner class because addDeviceCode needs the outer provider's deviceService.
     */
    inner class RequestBodyBuilder {
        private val requestBodyJson by lazy { JSONObject() }

        /**
         * Here the app id is written as a JSON number, whereas the query builder sends it as the
         * string "3".
         */
        fun addAppId() = apply { requestBodyJson.put(RequestBodyKey.APP_ID.value, 3) }
        fun addDeviceCode() = apply {
            requestBodyJson.put(
                RequestBodyKey.DEVICE_CODE.value,
                deviceService.deviceCode
            )
        }

        fun addParameter(key: RequestBodyKey, value: String?) = apply {
            // Only null is skipped here, so an empty string is still written, unlike in the query
            // builder. JSONObject.put replaces any earlier value stored under the same key.
            value?.let { requestBodyJson.put(key.value, it) }
        }

        fun addParameter(key: RequestBodyKey, value: Int?) = apply {
            value?.let { requestBodyJson.put(key.value, it) }
        }

        /**
         * A Boolean is never null, so this key is always present once the method is called.
         */
        fun addParameter(key: RequestBodyKey, value: Boolean) = apply {
            requestBodyJson.put(key.value, value)
        }

        /**
         * Each call serialises the object as it stands at that moment. Calling build, then adding
         * a key, then calling build again gives two different bodies.
         */
        fun build(): RequestBody =
            requestBodyJson.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    enum class RequestBodyKey(val value: String) {
        MAIL_ADDRESS("mail_address"),
        PASSWORD("password"),
        APP_ID("app_id"),
        DEVICE_CODE("device_code"),
        REFRESH_TOKEN("refresh_token"),
        USER_ID("user_id"),
        META_ID("meta_id"),
        SCORE("score"),
        MODEL_ID("model_id"),
        MODEL_TYPE("model_type"),
        VUID("vuid"),
        WITH_RESUME_POINT("with_resume_point"),
        REACH_TO_END_FLAG("reach_to_end_flag"),
        VIEWING_DEVICE_ID("viewing_device_id"),
        PSID("psid"),
        RESUME_POINT("resume_point"),
        GROUPED_META_ID("grouped_meta_id"),
        BOOKMARK_META_ID("bookmark_meta_id"),
        POSITION("position"),
        PLAYBACK_SESSION_ID("playback_session_id"),
        WITH_ALL_DEVICE("with_all_device"),
        WITH_PROFILE("with_profiles"),
        MEDIA_ID("media_id"),
        EVENT("event"),
        DOWNLOAD_SESSION_ID("download_session_id"),
        USER_DEVICE_ID("user_device_id"),
        USER_ACCESS_TOKEN("user_access_token"),
        WITH_USER_CREATE("with_user_create"),
        ONETIME_TOKEN("onetime_token")
    }
}
