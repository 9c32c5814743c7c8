/*
 * Packs the svod, tvod and person results into one Triple, in the order applySearchResults
 * destructures them.
 */
package jp.jalmebex.search

import jp.jalmebex.model.attributes.Attributes
import jp.jalmebex.model.meta.SearchResult

internal fun combineSearchResults(
    svod: SearchResult,
    tvod: SearchResult,
    person: Attributes
): Triple<SearchResult, SearchResult, Attributes> {
    return Triple(svod, tvod, person)
}
