/*
 * Video types keyed by integer; fromValue maps 1 or 2 back to a constant and throws
 * IllegalArgumentException for any other value.
 */
package jp.jalmebex.model.download

enum class VideoType(val value: Int) {
    BRIGHT_COVE(1),
    STREAKS(2);

    companion object {
        fun fromValue(value: Int) : VideoType {
            return values().find { it.value == value } ?: throw IllegalArgumentException("Unknown video type!: $value")
        }
    }
}
