/*
 * Holds a cast message and classifies it by exact string comparison of type and data.
 */
package jp.jalmebex.chromecastmanager

data class CastMessage(
    val type: String?,
    val data: String?
) {
    fun isMediaData(): Boolean = type == "MEDIA_DATA"
    val enableSeek: Boolean
        get() = type == "SEEKABLE"

    fun isEnded(): Boolean = data == "ended"
}
