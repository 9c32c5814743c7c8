/*
 * Builds NavDirections for the search graph's global actions: each companion factory wraps its
 * arguments in a private data class whose actionId names the navigation action and whose arguments
 * getter packs them into a Bundle under the destination's argument keys. Being data classes, two
 * directions with equal arguments compare equal.
 */
package jp.jalmebex

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The global actions of the search graph (nav_search), reachable from any of its destinations.
 */
class NavSearchDirections private constructor() {
  private data class SearchToProgramFragment(val metaId: Int) : NavDirections {
    override val actionId: Int = R.id.search_to_program_fragment

    /**
     * A new Bundle on each read, so a caller changing it does not alter the direction.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("meta_id", this.metaId)
        return result
      }
  }

  private data class SearchToEpisodeActivity(val metaId: Int) : NavDirections {
    override val actionId: Int = R.id.search_to_episode_activity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("meta_id", this.metaId)
        return result
      }
  }

  private data class SearchToGenreFragment(
    val genreId: Int,
    val productionFrom: Int,
    val productionTo: Int,
    val duration: String?,
    val fromFilteringSearch: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.search_to_genre_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("genre_id", this.genreId)
        result.putInt("production_from", this.productionFrom)
        result.putInt("production_to", this.productionTo)
        // A null duration is stored as a null string; the "duration" key is still present.
        result.putString("duration", this.duration)
        result.putBoolean("from_filtering_search", this.fromFilteringSearch)
        return result
      }
  }

  /**
   * The only way to create these directions, since the outer constructor and the data classes are
   * private.
   */
  companion object {
    fun searchToProgramFragment(metaId: Int): NavDirections = SearchToProgramFragment(metaId)

    fun searchToEpisodeActivity(metaId: Int): NavDirections = SearchToEpisodeActivity(metaId)

    fun searchToGenreFragment(
      genreId: Int,
      productionFrom: Int,
      productionTo: Int,
      duration: String?,
      fromFilteringSearch: Boolean
    ): NavDirections = SearchToGenreFragment(genreId, productionFrom, productionTo, duration,
        fromFilteringSearch)
  }
}
