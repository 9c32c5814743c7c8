/*
 * Describes one media track by its optional kind string.
 */
package jp.jalmebex.chromecastmanager

data class Track(
    val kind: String?
)
