/*
 * Takes two Unit arguments, ignores both and does nothing.
 */
package jp.jalmebex.episode.player

private suspend fun resumeUnit(
    @Suppress("UNUSED_PARAMETER")
    first: Unit,
    @Suppress("UNUSED_PARAMETER")
    second: Unit,
) {

}
