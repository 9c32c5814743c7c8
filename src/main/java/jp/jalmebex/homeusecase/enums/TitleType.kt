/*
 * Ways of showing a title, each with its string key.
 */
package jp.jalmebex.homeusecase.enums

enum class TitleType(val kind: String) {
    SHORT_NAME("short_name"),
    FULL_NAME("full_name"),
    HIDDEN("hidden")
}
