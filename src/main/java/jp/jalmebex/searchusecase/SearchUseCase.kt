/*
 * Defines the search screen's operations, each except the login check returned as a Flow: paged
 * content and person searches, keyword search history, the palette, attributes and genres. The
 * history methods take no profile argument, so choosing a profile is left to the implementation.
 */
package jp.jalmebex.searchusecase

import jp.jalmebex.model.attribute_sets.Attribute
import jp.jalmebex.model.attributes.Attributes
import jp.jalmebex.model.genre.Genre
import jp.jalmebex.model.meta.SearchResult
import jp.jalmebex.model.palettes.Palette
import jp.jalmebex.model.search.SearchHistory
import kotlinx.coroutines.flow.Flow

interface SearchUseCase {

    fun fetchSearchResult(
        keyword: String,
        isSvod: Boolean,
        page: Int,
        limit: Int,
        withTotalCount: Boolean
    ): Flow<SearchResult>

    fun fetchPersons(
        keyword: String,
        page: Int,
        limit: Int,
        withTotalCount: Boolean
    ): Flow<Attributes>

    fun getHistories(): Flow<List<SearchHistory>>

    fun saveHistory(keyword: String): Flow<Unit>

    /**
     * The returned flow emits the history that remains after the given keywords are removed.
     */
    fun deleteSelectedHistories(keywords: List<String>): Flow<List<SearchHistory>>

    /**
     * Null means no palette is available to search with.
     */
    fun getPalette(): Flow<Palette?>

    fun getAttributes(): Flow<List<Attribute>>

    fun fetchGenres(
        paletteSortOrder: String,
        page: Int,
        limit: Int,
        withTotalCount: Boolean
    ): Flow<Genre>

    /**
     * Unlike the other members, this answers synchronously rather than through a Flow.
     */
    fun isLoggedIn(): Boolean
}
