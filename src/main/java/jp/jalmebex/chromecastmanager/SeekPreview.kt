/*
 * Holds seek-preview URLs, of which PlaybackData uses only the first.
 */
package jp.jalmebex.chromecastmanager

data class SeekPreview(
    var urls: List<String>?
)
