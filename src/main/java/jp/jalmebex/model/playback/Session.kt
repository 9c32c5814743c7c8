/*
 * Holds one non-nullable result flag; unlike the other models here, it has no null fallback.
 */
package jp.jalmebex.model.playback

data class Session(
    val result: Boolean
)
