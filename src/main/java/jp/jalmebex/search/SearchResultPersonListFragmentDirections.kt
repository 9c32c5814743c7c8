/*
 * Builds NavDirections for leaving the person-list search result screen. Its own action to the
 * genre fragment puts genreId, the production range and duration into a Bundle. The search*
 * factories hand off to NavSearchDirections. Unlike searchToGenreFragment, the person-specific
 * action takes no fromFilteringSearch flag.
 */
package jp.jalmebex.search

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.jalmebex.NavSearchDirections
import jp.jalmebex.R

class SearchResultPersonListFragmentDirections private constructor() {
    private data class SearchResultPersonToGenreFragment(
        val genreId: Int,
        val productionFrom: Int,
        val productionTo: Int,
        val duration: String?
    ) : NavDirections {
        override val actionId: Int = R.id.search_result_person_to_genre_fragment

        /**
         * Each read builds a new Bundle from the stored fields; these keys are what the receiving
         * side reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("genre_id", this.genreId)
            result.putInt("production_from", this.productionFrom)
            result.putInt("production_to", this.productionTo)
            // duration may be null; putString then stores null under the key rather than leaving
            // the key out, so the key is still present.
            result.putString("duration", this.duration)
            return result
        }
    }

    companion object {
        fun searchResultPersonToGenreFragment(
            genreId: Int,
            productionFrom: Int,
            productionTo: Int,
            duration: String?
        ): NavDirections = SearchResultPersonToGenreFragment(genreId, productionFrom, productionTo, duration)

        fun searchToProgramFragment(metaId: Int): NavDirections =
            NavSearchDirections.searchToProgramFragment(metaId)

        fun searchToEpisodeActivity(metaId: Int): NavDirections =
            NavSearchDirections.searchToEpisodeActivity(metaId)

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
