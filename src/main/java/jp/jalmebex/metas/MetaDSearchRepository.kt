/*
 * Declares queries for palette contents, genre listings, rentals and keyword search. Every method
 * returns a Flow of its result model, so callers collect results rather than receive a value
 * directly.
 */
package jp.jalmebex.metas

import jp.jalmebex.api.query.HomeQuery
import jp.jalmebex.java.enums.ServiceType
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.genre.Genre
import jp.jalmebex.model.home.Homes
import jp.jalmebex.model.meta.SearchResult
import jp.jalmebex.model.rental.Rental
import kotlinx.coroutines.flow.Flow

interface MetaDSearchRepository {
    fun getMetasByContext(
        paletteContext: String,
        page: Int,
        limit: Int?,
        withTotalCount: Boolean
    ): Flow<Homes>

    fun fetchGenres(
        id: Int,
        type: String,
        serviceType: ServiceType,
        paletteSortOrder: String,
        productionFrom: Int,
        productionTo: Int,
        duration: String?,
        page: Int,
        limit: Int,
        withTotalCount: Boolean,
    ): Flow<Genre>

    fun getCanvasPallet(
        paletteContext: String,
        hideOnNewEpisodeAdded: Boolean
    ): Flow<Homes>

    /**
     * Overload that takes a prebuilt HomeQuery in place of a palette context and hide flag, and
     * yields the same Homes model.
     */
    fun getCanvasPallet(
        query: HomeQuery
    ): Flow<Homes>

    /**
     * userId and userToken are both nullable, so callers may request rentals without passing a
     * user.
     */
    fun fetchRentals(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int?,
        order: String,
        withTotalCount: Boolean
    ): Flow<Rental>

    fun fetchSearchResult(
        keyword: String,
        isSvod: Boolean,
        limit: Int,
        page: Int,
        withTotalCount: Boolean
    ): Flow<SearchResult>
}
