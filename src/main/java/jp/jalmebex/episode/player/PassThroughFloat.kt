/*
 * Returns the given float unchanged and ignores the event.
 */
package jp.jalmebex.episode.player

private suspend fun passThroughFloat(@Suppress("UNUSED_PARAMETER") event: Event, value: Float): Float = value
