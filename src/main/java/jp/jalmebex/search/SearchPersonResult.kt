/*
 * Pairs a search keyword with the persons found for it.
 */
package jp.jalmebex.search

import jp.jalmebex.model.attributes.Attribute

data class SearchPersonResult(val keyword: String, val persons: List<Attribute>)
