/*
 * Parses a category name regardless of case. Null gives NONE, and an unknown name makes
 * enumValueOf throw.
 */
package jp.jalmebex.episode.player

import java.util.Locale

/**
 * 視聴制限
 */
enum class ParentalControl {
    PG12,
    R15,
    R18,
    NONE;

    companion object {
        fun valueOf(value: String?): ParentalControl {
            return value?.uppercase(Locale.ROOT)?.let { enumValueOf<ParentalControl>(it) } ?: NONE
        }
    }
}
