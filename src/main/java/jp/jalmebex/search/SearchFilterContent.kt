/*
 * Pairs the filter attributes with the chosen filter value; isInitialized is set once at
 * construction and is true only when attributes is non-empty.
 */
package jp.jalmebex.search

import jp.jalmebex.model.attribute_sets.Attribute

data class SearchFilterContent(
        val attributes: List<Attribute> = listOf(),
        val value: SearchFilterValue = SearchFilterValue()
) {
    val isInitialized: Boolean = attributes.isNotEmpty()
}
