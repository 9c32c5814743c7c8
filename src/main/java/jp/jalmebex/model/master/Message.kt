/*
 * Localized message text: a Japanese and an English string, each nullable.
 */
package jp.jalmebex.model.master

data class Message(
    val ja: String?,
    val en: String?
)
