/*
 * Declares navigation to a genre list by genre id; the other arguments default to 0 or null.
 */
package jp.jalmebex.search

interface SearchPersonResultRouter {
    fun toGenreListFragment(
        genreId: Int,
        productionFrom: Int = 0,
        productionTo: Int = 0,
        duration: String? = null)
}
