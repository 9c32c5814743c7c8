/*
 * Localized title text: a Japanese and an English string, each nullable.
 */
package jp.jalmebex.model.master

data class Title(
    val ja: String?,
    val en: String?
)
