/*
 * Builds a one-line description of a possibly null source: its video URL, security level and each
 * key system's DRM type and license URL in brackets.
 */
package jp.jalmebex.episode.player

import jp.melrovio.streaksplayer.model.KeySystems
import jp.melrovio.streaksplayer.model.STRSource

fun STRSource?.toString(): String {
    val keySystem = StringBuilder()
    this?.keySystem?.let { systems ->
        for (system: KeySystems in systems) {
            with(system) {
                keySystem.append("[drmType=${this.drmType}, licenseUrl=${this.licenseUrl}]")
            }
        }
    }
    // A null receiver yields "videoUrl=, securityLevel=null, keySystem=".
    return "videoUrl=${this?.videoUrl ?: ""}, securityLevel=${this?.securityLevel}, keySystem=${keySystem}"
}
