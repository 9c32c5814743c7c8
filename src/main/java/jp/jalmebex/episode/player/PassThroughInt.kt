/*
 * Hands back the int argument as is; the event is unused.
 */
package jp.jalmebex.episode.player

private suspend fun passThroughInt(@Suppress("UNUSED_PARAMETER") event: Event, value: Int): Int = value
