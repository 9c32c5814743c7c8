/*
 * Turns a rating string into a viewing level. Each level lists the parental-control categories it
 * covers, from none for G up to all three for R18.
 */
package jp.jalmebex.episode.player

import java.util.Locale

/**
 * 視聴制限
 */
enum class ContentRating(val targets: List<ParentalControl>) {

    G(emptyList()), PG12(listOf(ParentalControl.PG12)), R15(listOf(ParentalControl.PG12, ParentalControl.R15)), R18(
        listOf(
            ParentalControl.PG12,
            ParentalControl.R15,
            ParentalControl.R18
        )
    );

    companion object {
        /**
         * Case is ignored through uppercase. Null falls back to G, while an unknown name makes
         * enumValueOf throw.
         */
        fun valueOf(value: String?): ContentRating {
            return value?.uppercase(Locale.ROOT)?.let { enumValueOf<ContentRating>(it) } ?: ContentRating.G
        }
    }
}
