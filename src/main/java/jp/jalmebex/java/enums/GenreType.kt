/*
 * Pairs each genre type with a string value and a title suffix; of("") returns NONE, and any
 * unmatched string falls back to GENRE.
 */
package jp.jalmebex.java.enums

enum class GenreType(val value: String, val titleSuffix: String) {
    GENRE("genre", ""),
    PERSON("person", "の関連作品"),
    STUDIO("studio", "の作品"),
    NONE("", "")
    ;

    companion object {
        fun of(type: String): GenreType = values().firstOrNull { it.value == type } ?: GENRE
    }
}
