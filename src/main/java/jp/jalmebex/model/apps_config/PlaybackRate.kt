/*
 * Both properties are non-null, so the JSON must supply label and rate.
 */
package jp.jalmebex.model.apps_config

data class PlaybackRate(
    val label: String,
    val rate: Float
)
