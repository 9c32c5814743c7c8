/*
 * Builds NavDirections for leaving the meta-list search result screen. Two private data classes
 * each pair a fixed action id with a metaId stored under "meta_id", and the companion's factories
 * create them. The search* factories hand off to NavSearchDirections instead. Because these are
 * data classes, two directions with the same metaId compare equal.
 */
package jp.jalmebex.search

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.jalmebex.NavSearchDirections
import jp.jalmebex.R

/**
 * The private constructor leaves the class as a namespace for its companion factories.
 */
class SearchResultMetaListFragmentDirections private constructor() {
    private data class SearchResultMetaToProgramFragment(val metaId: Int) : NavDirections {
        override val actionId: Int = R.id.search_result_meta_to_program_fragment

        /**
         * The getter builds a new Bundle on every read, so a caller that changes one result does
         * not affect later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("meta_id", this.metaId)
            return result
        }
    }

    private data class SearchResultMetaToEpisodeActivity(val metaId: Int) : NavDirections {
        override val actionId: Int = R.id.search_result_meta_to_episode_activity

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("meta_id", this.metaId)
            return result
        }
    }

    companion object {
        fun searchResultMetaToProgramFragment(metaId: Int): NavDirections =
                SearchResultMetaToProgramFragment(metaId)

        fun searchResultMetaToEpisodeActivity(metaId: Int): NavDirections =
                SearchResultMetaToEpisodeActivity(metaId)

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
