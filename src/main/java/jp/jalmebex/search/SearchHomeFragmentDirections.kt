/*
 * Builds the navigation actions that lead away from the search home screen, each one pairing an
 * action id with a Bundle of arguments. The two search-result list actions are defined here as
 * private data classes. The program, episode and genre actions are passed through to
 * NavSearchDirections, so callers get every search action from one companion.
 */
package jp.jalmebex.search

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.jalmebex.NavSearchDirections
import jp.jalmebex.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class SearchHomeFragmentDirections private constructor() {
  private data class SearchToSearchResultMetaListFragment(
    val title: String,
    val keyword: String,
    val isSvod: Boolean
  ) : NavDirections {
    /**
     * A fresh Bundle is built on each read, and its keys must match the destination's declared
     * argument names, so isSvod travels as "is_svod".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("keyword", this.keyword)
      result.putBoolean("is_svod", this.isSvod)
      return result
    }

    override val actionId: Int = R.id.search_to_search_result_meta_list_fragment
  }

  private data class SearchToSearchResultPersonListFragment(
    val keyword: String
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("keyword", this.keyword)
      return result
    }

    override val actionId: Int = R.id.search_to_search_result_person_list_fragment
  }

  companion object {
    fun searchToSearchResultMetaListFragment(
      title: String,
      keyword: String,
      isSvod: Boolean
    ): NavDirections = SearchToSearchResultMetaListFragment(title, keyword, isSvod)

    fun searchToSearchResultPersonListFragment(keyword: String): NavDirections =
        SearchToSearchResultPersonListFragment(keyword)

    fun searchToProgramFragment(metaId: Int): NavDirections =
        NavSearchDirections.searchToProgramFragment(metaId)

    fun searchToEpisodeActivity(metaId: Int): NavDirections =
        NavSearchDirections.searchToEpisodeActivity(metaId)

    /**
     * A null duration is passed through unchanged.
     */
    fun searchToGenreFragment(
      genreId: Int,
      productionFrom: Int,
      productionTo: Int,
      duration: String?,
      fromFilteringSearch: Boolean
    ): NavDirections = NavSearchDirections.searchToGenreFragment(genreId, productionFrom,
        productionTo, duration, fromFilteringSearch)
  }
}
