/*
 * Lists download lifecycle events, each paired with the lowercase string held in value.
 */
package jp.jalmebex.model.download

enum class DownloadNotifyEvent(val value: String) {
    START("start"),
    COMPLETE("complete"),
    DELETE("delete"),
    ERROR("error"),
    PLAYBACK_START("playback_start")

}
