/*
 * Gives back the string it receives, disregarding the event.
 */
package jp.jalmebex.episode.player

private suspend fun passThroughString(@Suppress("UNUSED_PARAMETER") event: Event, value: String): String = value
