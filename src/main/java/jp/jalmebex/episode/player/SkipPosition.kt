/*
 * Either no skippable ranges or a list of second-based ranges.
 */
package jp.jalmebex.episode.player

sealed class SkipPosition {

    object None : SkipPosition()

    data class Exist(val ranges: List<IntRange>) : SkipPosition()
}
