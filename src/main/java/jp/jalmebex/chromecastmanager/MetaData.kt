/*
 * Carries the media item's optional title, which is null when absent.
 */
package jp.jalmebex.chromecastmanager

data class MetaData(
    val title: String?
)
