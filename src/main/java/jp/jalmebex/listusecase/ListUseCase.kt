/*
 * Declares the operations behind list screens: genre search, palette contents, favorites, viewing
 * bookmarks, recommendations, rentals, studios and attributes. Each call returns a Flow of a model
 * type. Paged calls take a page number, a size limit and a flag that asks for a total count.
 * User-specific calls take a nullable user id and a nullable token.
 */
package jp.jalmebex.listusecase

import jp.jalmebex.java.enums.ServiceType
import jp.jalmebex.model.attributes.Attribute
import jp.jalmebex.model.attributes.Attributes
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.genre.Genre
import jp.jalmebex.model.home.HomeMeta
import jp.jalmebex.model.home.Homes
import jp.jalmebex.model.palettes.Objects
import jp.jalmebex.model.palettes.Palettes
import jp.jalmebex.model.recommend.Recommend
import jp.jalmebex.model.rental.Rental
import jp.jalmebex.model.userfavorite.Favorites
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import kotlinx.coroutines.flow.Flow

interface ListUseCase {
    /**
     * Searches genres by id and type, filtered by service, production-year range and an optional
     * duration. Results are sorted by the palette sort order and paged.
     */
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

    fun fetchPalettesInfos(idKey: String): Flow<Palettes>
    fun fetchPaletteContents(idKey: String, page: Int, limit: Int, withTotalCount: Boolean): Flow<Objects>
    /**
     * Unlike fetchPaletteContents, the caller supplies no limit, so the implementation decides the
     * page size.
     */
    fun fetchPaletteContentsVerticalList(idKey: String, page: Int, withTotalCount: Boolean): Flow<Objects>
    /**
     * The three favorite calls identify a single item by modelId and report the outcome as a
     * Boolean.
     */
    fun isFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean>
    fun addFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean>
    fun deleteFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean>
    /**
     * Here limit is nullable, whereas fetchGenres and fetchPaletteContents require one.
     */
    fun getMetasByContext(paletteContext: String, page: Int, limit: Int?, withTotalCount: Boolean): Flow<Homes>
    fun fetchStudioList(page: Int, limit: Int?, withTotalCount: Boolean, sortOrder: String): Flow<Attributes>
    fun fetchMeta(metaId: Int): Flow<HomeMeta>
    fun fetchViewingBookmark(userId: Int?, userToken: UserToken?, page: Int, limit: Int?, withTotalCount: Boolean): Flow<ViewingBookMarks>
    fun fetchFavorite(userId: Int?, userToken: UserToken?, page: Int, limit: Int?, withTotalCount: Boolean): Flow<Favorites>
    fun fetchRecommends(userId: Int?, userToken: UserToken?, page: Int, limit: Int?, withTotalCount: Boolean): Flow<Recommend>
    /**
     * The extra key selects which recommendation set to return, next to the user's last-watched
     * items.
     */
    fun fetchRelatedWithLastWatchMetas(userId: Int?, userToken: UserToken?, page: Int, limit: Int?, withTotalCount: Boolean, key: String): Flow<Recommend>
    fun fetchRentals(userId: Int?, userToken: UserToken?, page: Int, limit: Int?, sortOrder: String, withTotalCount: Boolean): Flow<Rental>
    fun fetchAttribute(genreId: Int): Flow<Attribute>
}
