/*
 * Tracks how long a downloaded item may play and, optionally, when that period was exercised.
 */
package jp.jalmebex.model.download

data class DownloadEntitlement(
    val exerciseDuration: Long?,
    val exercisedAt: Long? = null
) {
    /**
     * Null and 0 both count as no playable duration.
     */
    fun hasPlayableDuration() = exerciseDuration != null && exerciseDuration > 0
}
