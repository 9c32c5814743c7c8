package jp.jalmebex.home

/**
 * Lookup matches value exactly and case-sensitively, so "Large" or null gives MEDIUM.
 */
enum class CardSize(val value: String) {
    LARGE("large"),
    MEDIUM("medium"),
    SMALL("small");

    companion object {
        // Falls back to MEDIUM when no size matches
        fun getSizeOf(value: String?): CardSize =
            values().find { it.value == value } ?: MEDIUM
    }
}
