/*
 * Palette categories, each paired with its lowercase string key.
 */
package jp.jalmebex.homeusecase.enums

enum class PaletteType(val type: String) {
    PERSON("person"),
    STUDIO("studio"),
    GENRE("genre")
}
