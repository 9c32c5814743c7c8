/*
 * Carries a video beacon flag and three idle times, each paired with its own string list.
 */
package jp.jalmebex.leanplummanager

data class LeanplumVars(
    val enableVideoBeacon: Boolean,
    val primaryIdleTime: Float,
    val secondaryIdleTime: Float,
    val thirdIdleTime: Float,
    val primaryIsCurrent: List<String>,
    val secondaryIsCurrent: List<String>,
    val thirdIsCurrent: List<String>
)
