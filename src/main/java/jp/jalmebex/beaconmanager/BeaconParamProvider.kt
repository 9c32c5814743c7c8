/*
 * Builds the string parameter map sent with track and beacon requests. BeaconParamBuilder is an
 * inner class, so it reads the provider's preference, device and build-config services. A caller
 * creates one per request and calls defaultParams, then addEventParam and optionally
 * addPlayingSeconds, and finally build. Every step writes into one map, so a later step overwrites
 * keys set earlier. BeaconParamKey holds the names the keys are sent under.
 */
package jp.jalmebex.beaconmanager

import javax.inject.Inject
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.DeviceService
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.preference.Preference
import jp.jalmebex.preference.PreferenceKey

class BeaconParamProvider @Inject constructor(
    private val buildConfigResolver: BuildConfigResolver,
    private val deviceService: DeviceService,
    private val preference: Preference
) {

    inner class BeaconParamBuilder {
        private val params = mutableMapOf<String, String>()

        fun defaultParams(): BeaconParamBuilder {
            params[BeaconParamKey.VUID.value] = preference.getVuid()
            params[BeaconParamKey.DSID.value] =
                preference.getValue(PreferenceKey.DSID)
            // The flag is "1" only when kidsFlag is exactly true; a missing profile, a missing
            // userProfileValue, null or false all give "0".
            preference.getObject(PreferenceKey.ACTIVE_USER_PROFILE, Profile::class.java)?.userProfileValue?.let {
                params[BeaconParamKey.KIDS_FLAG.value] = if (it.kidsFlag == true) "1" else "0"
            } ?: run {
                params[BeaconParamKey.KIDS_FLAG.value] = "0"
            }

            // The device-type code depends only on deviceService.isFireTablet.
            params[BeaconParamKey.DEVICE_TYPE.value] =
                if (deviceService.isFireTablet) "008" else "005"
            params[BeaconParamKey.APP_VERSION.value] = buildConfigResolver.versionName

            // Seconds since the epoch, truncated by integer division.
            val ts = System.currentTimeMillis() / 1000
            params[BeaconParamKey.TS.value] = ts.toString()
            params[BeaconParamKey.PLAYBACK_RATE.value] = "1"
            params[BeaconParamKey.VIDEO_TYPE.value] = "001"

            // OS名＆player名
            params[BeaconParamKey.TOKEN.value] = "${deviceService.osName}_streaks_player"

            return this
        }

        fun addEventParam(param: Map<String, String>): BeaconParamBuilder {
            // Event values replace defaults that have the same key, so this must come after
            // defaultParams.
            params.putAll(param)
            return this
        }

        fun addPlayingSeconds(seconds: Long): BeaconParamBuilder {
            // Zero or negative values are skipped, so PT is absent when no play time was measured,
            // for example a Pause with no Play before it.
            if (seconds > 0) {
                params[BeaconParamKey.PT.value] = seconds.toString()
            }
            return this
        }

        /**
         * Returns the builder's own map without copying it, so later calls on this builder would
         * change the result.
         */
        fun build(): Map<String, String> = params
    }

    enum class BeaconParamKey(val value: String) {
        VUID("vuid"),
        DSID("dsid"),
        TOKEN("token"),
        KIDS_FLAG("kids_flag"),
        DEVICE_TYPE("device_type"),
        APP_VERSION("app_version"),
        TS("ts"),
        RESOLUTION("resolution"),
        PLAYBACK_RATE("playback_rate"),
        SCREEN_MODE("screen_mode"),
        VIDEO_TYPE("video_type"),
        DELIVERY_TYPE("delivery_type"),
        PSID("psid"),
        S("s"),
        PT("pt"),
        PERCENTAGE("percentage"),
        SUBT("subt"),
        EVENT("event")
    }
}
