/*
 * Wraps a type label and Data; isUpdateDuration is true only for the exact "SEEKABLE" type.
 */
package jp.jalmebex.chromecastmanager

data class MediaData(
    val type: String?,
    val data: Data?,
) {
    val isUpdateDuration: Boolean = type == "SEEKABLE"
}
