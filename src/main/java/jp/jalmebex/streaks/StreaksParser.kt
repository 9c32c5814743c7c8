/*
 * Converts the app's playback sources into player sources and picks DRM license settings for the
 * device. One device check decides whether playback uses Widevine level 3. When it does, every
 * license URL and source URL gets a cd=l3 query parameter and each built source gets securityLevel
 * 3. Sources with a FairPlay key system or a type that matches no non-MP4 delivery method are
 * dropped, and PlayReady licenses are removed. Metrics, when given, are copied onto every
 * resulting source.
 */
package jp.jalmebex.streaks

import android.net.Uri
import jp.melrovio.streaksplayer.enums.DeliveryMethod
import jp.melrovio.streaksplayer.enums.DrmType
import jp.melrovio.streaksplayer.model.KeySystems
import jp.melrovio.streaksplayer.model.STRMetrics
import jp.melrovio.streaksplayer.model.STRSource
import jp.melrovio.streaksplayer.util.STRUtil

class StreaksParser {
    companion object {
        private const val KEY_SYSTEM_WIDE_VINE = "com.widevine.alpha"
        private const val KEY_SYSTEM_FIRE_PLAY = "com.apple.fps.1_0"
        private const val KEY_SYSTEM_PLAY_READY = "com.microsoft.playready"

        fun parse(
            sources: List<jp.jalmebex.model.playback.Source>?,
            metrics: jp.jalmebex.model.playback.Metrics?,
            isSaveMode: Boolean,
            isPlayableWidevineL1: Boolean,
        ): List<STRSource> {
            if(sources == null){
                return emptyList()
            }

            // Level 3 is used unless all three hold: the device reports Widevine L1, HDCP is not
            // Unprotected, and the caller allows L1; for example, L1 with Unprotected HDCP still
            // gives level 3.
            val isUseLevel3 = !(STRUtil.getWidevineSecurityLevel() == "L1"
                    && STRUtil.getHdcpLevel() != "Unprotected" && isPlayableWidevineL1)

            return sources.filter {
                resolvedSource -> !(resolvedSource.keySystems ?: mapOf()).containsKey(KEY_SYSTEM_FIRE_PLAY)
            }.mapNotNull {
                resolvedSource ->

                val keys = resolvedSource.keySystems ?: mapOf()

                // Only Widevine and PlayReady entries survive here, so a source whose keys are all
                // of other systems ends up with an empty list.
                keys.mapNotNull {
                    when (it.key) {
                        KEY_SYSTEM_WIDE_VINE -> {
                            Pair(it.value, DrmType.WIDE_VINE)
                        }
                        KEY_SYSTEM_PLAY_READY -> {
                            Pair(it.value, DrmType.PLAY_READY)
                        }
                        else -> null
                    }
                }.mapNotNull {
                    val builder = Uri.parse(it.first.licenseUrl).buildUpon()
                    if (isUseLevel3) {
                        builder.appendQueryParameter("cd", "l3")
                    }

                    KeySystems.Builder()
                        .licenseUrl(builder.toString())
                        .drmType(it.second)
                        .build()

                }.toMutableList().run {
                    // PlayReady licenses are dropped; a source left without any key system is skipped
                    val playReadys=this.filter { x-> x.drmType == DrmType.PLAY_READY }
                    // For example, Widevine plus PlayReady keeps only Widevine, while PlayReady
                    // alone leaves nothing and the whole source is skipped.
                    if(playReadys.count()>0) {
                        this.removeAll(playReadys)
                        if (this.count() == 0)
                            return@mapNotNull null
                    }

                    // The source type must equal a delivery method name exactly, and a null type
                    // is compared as an empty string.
                    val deliveryMethod =
                        DeliveryMethod
                            .values()
                            .filter { it != DeliveryMethod.MP4 }
                            .filter { it.deliveryMethodName == (resolvedSource.type
                                ?: "") }.getOrNull(0) ?: return@mapNotNull null
                    val builder = Uri.parse(resolvedSource.src ?: "").buildUpon()
                    if (isSaveMode) {
                        builder.appendQueryParameter("cd", "mobile_network")
                    }

                    // In save mode with level 3, both appends run, so the URL carries two cd
                    // parameters.
                    if (isUseLevel3) {
                        builder.appendQueryParameter("cd", "l3")
                    }

                    val builderSource = STRSource.Builder(builder.toString(), deliveryMethod)
                    metrics?.toSTRMetrics()?.let {
                        builderSource.metrics(it)
                    }
                    // An empty list here means the source had no Widevine or PlayReady keys; such
                    // a source is kept without DRM unless it is HLS.
                    if (this.isEmpty()) {
                        if (deliveryMethod == DeliveryMethod.HLS) return@mapNotNull null
                    } else {
                        builderSource.keySystems(ArrayList(this))
                    }
                    builderSource.build().also { strSource ->
                        if (isUseLevel3) {
                            strSource.securityLevel = 3
                        }
                    }
                }
            }
        }

        /**
         * Missing metric fields become an empty string or zero.
         */
        private fun jp.jalmebex.model.playback.Metrics.toSTRMetrics() = STRMetrics(
            this.host ?: "",
            this.session ?: "",
            this.sessionExpire ?: 0L,
            this.pingTime ?: 0,
            this.sessionMaxAge ?: 0
        )
    }
}
