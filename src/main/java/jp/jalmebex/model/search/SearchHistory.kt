/*
 * Plain search-history row with all fields non-null, linked to a profile through profileId.
 */
package jp.jalmebex.model.search

data class SearchHistory(
        val id: Int,
        val keyword: String,
        val profileId: Int,
        val isChecked: Boolean
)
