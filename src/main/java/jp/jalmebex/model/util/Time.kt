package jp.jalmebex.model.util

/**
 * Server time: t as a "yyyy/MM/dd HH:mm:ss" string, time in epoch seconds.
 */
data class Time(
    val t: String?,
    val time: Long
)
