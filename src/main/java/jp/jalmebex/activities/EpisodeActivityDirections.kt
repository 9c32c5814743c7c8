/*
 * Navigation actions for EpisodeActivity, each forwarded unchanged to NavSearchDirections, so
 * callers get the search graph's directions to the program, episode and genre screens.
 */
package jp.jalmebex.activities

import androidx.navigation.NavDirections
import jp.jalmebex.NavSearchDirections

/**
 * The private constructor leaves the companion's functions as the only way in.
 */
class EpisodeActivityDirections private constructor() {
    companion object {
        fun searchToProgramFragment(metaId: Int): NavDirections =
            NavSearchDirections.searchToProgramFragment(metaId)

        fun searchToEpisodeActivity(metaId: Int): NavDirections =
            NavSearchDirections.searchToEpisodeActivity(metaId)

        /**
         * The arguments are passed through in the same order, and duration may be null.
         */
        fun searchToGenreFragment(
            genreId: Int,
            productionFrom: Int,
            productionTo: Int,
            duration: String?,
            fromFilteringSearch: Boolean
        ): NavDirections =
            NavSearchDirections.searchToGenreFragment(
                genreId,
                productionFrom,
                productionTo,
                duration,
                fromFilteringSearch
            )
    }
}
