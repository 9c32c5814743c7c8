/*
 * Maps art types to string values and resolves a string back to its type.
 */
package jp.jalmebex.java.enums

enum class ArtType(val value: String) {
    THUMBNAIL("thumbnail"),
    POSTER("poster"),
    KEYART(value = "keyart")
    ;

    companion object {
        /**
         * Null or unmatched input, such as "banner", falls back to THUMBNAIL.
         */
        fun getTypeOf(value: String?) : ArtType
        =
            ArtType.values().firstOrNull { it.value == value } ?: THUMBNAIL
    }
}
