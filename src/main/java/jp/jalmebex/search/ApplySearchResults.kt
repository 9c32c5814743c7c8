/*
 * Writes one search round's three results into the view model's state in a single emit, keeping
 * all other state fields as they were.
 */
package jp.jalmebex.search

import jp.jalmebex.model.attributes.Attributes
import jp.jalmebex.model.meta.SearchResult

import timber.log.Timber

internal suspend fun SearchHomeViewModel.applySearchResults(
    searchResults: Triple<SearchResult, SearchResult, Attributes>,
    action: SearchHomeViewModel.SearchAction.Search
) {
    val (svod, tvod, person) = searchResults
    Timber.d("svod=$svod")
    Timber.d("tvod=$tvod")
    Timber.d("person=$person")
    _state.emit(
        state.value.copy(
            keyword = action.keyword,
            svodResults = svod.metas?.map {
                SearchContent(it)
            } ?: emptyList(),
            tvodResults = tvod.metas?.map {
                SearchContent(it)
            } ?: emptyList(),
            persons = person.attributes ?: emptyList()
        )
    )
}
