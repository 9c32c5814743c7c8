package jp.jalmebex.search

/**
 * 検索結果.
 */
data class SearchResult(
    val keyword: String,
    val metas: List<SearchContent>
)
