/*
 * Test doubles and helpers for the list view model tests. The list use case double answers four
 * groups of calls from lambdas a test sets, called with the page and withTotalCount or with the
 * model id and whether it is an add; every other call throws as soon as it is made. The token
 * double runs the process or fails, and dispatch, json and metasJson feed actions and API-shaped
 * data into the view models.
 */
package jp.jalmebex.list

import android.os.Looper
import jp.jalmebex.java.enums.ServiceType
import jp.jalmebex.listusecase.ListUseCase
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
import jp.jalmebex.tokenusecase.TokenUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.robolectric.Shadows.shadowOf

/** List use case double: the calls the tests use answer from functions a test sets (page, withTotalCount); the rest fail. */
class FakeListUseCase : ListUseCase {
    /**
     * The defaults throw with the call's name until a test sets them.
     */
    var metasByContext: (Int, Boolean) -> Homes = { _, _ -> error("getMetasByContext") }
    var paletteContents: (Int, Boolean) -> Objects = { _, _ -> error("fetchPaletteContents") }
    var favorites: (Int, Boolean) -> Favorites = { _, _ -> error("fetchFavorite") }
    /**
     * Shared by add and delete; the second argument is true for an add and false for a delete.
     */
    var favoriteChange: (Int, Boolean) -> Boolean = { _, _ -> error("addFavorite/deleteFavorite") }

    /**
     * Only page and withTotalCount reach the lambda; the context and limit are dropped.
     */
    override fun getMetasByContext(paletteContext: String, page: Int, limit: Int?, withTotalCount: Boolean): Flow<Homes> =
        flow { emit(metasByContext(page, withTotalCount)) }
    override fun fetchPaletteContents(idKey: String, page: Int, limit: Int, withTotalCount: Boolean): Flow<Objects> =
        flow { emit(paletteContents(page, withTotalCount)) }
    override fun fetchFavorite(userId: Int?, userToken: UserToken?, page: Int, limit: Int?, withTotalCount: Boolean): Flow<Favorites> =
        flow { emit(favorites(page, withTotalCount)) }
    /**
     * Cold flows, so the lambda runs only when collected.
     */
    override fun addFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean> = flow { emit(favoriteChange(modelId, true)) }
    override fun deleteFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean> = flow { emit(favoriteChange(modelId, false)) }

    /**
     * These throw when called, before any flow exists, unlike the flow-built answers above.
     */
    override fun fetchGenres(id: Int, type: String, serviceType: ServiceType, paletteSortOrder: String, productionFrom: Int, productionTo: Int,
                             duration: String?, page: Int, limit: Int, withTotalCount: Boolean): Flow<Genre> = error("fetchGenres")
    override fun fetchPalettesInfos(idKey: String): Flow<Palettes> = error("fetchPalettesInfos")
    override fun fetchPaletteContentsVerticalList(idKey: String, page: Int, withTotalCount: Boolean): Flow<Objects> = error("vertical list")
    override fun isFavorite(userId: Int?, userToken: UserToken?, modelId: Int): Flow<Boolean> = error("isFavorite")
    override fun fetchStudioList(page: Int, limit: Int?, withTotalCount: Boolean, sortOrder: String): Flow<Attributes> = error("fetchStudioList")
    override fun fetchMeta(metaId: Int): Flow<HomeMeta> = error("fetchMeta")
    override fun fetchViewingBookmark(userId: Int?, userToken: UserToken?, page: Int, limit: Int?, withTotalCount: Boolean): Flow<ViewingBookMarks> = error("bookmarks")
    override fun fetchRecommends(userId: Int?, userToken: UserToken?, page: Int, limit: Int?, withTotalCount: Boolean): Flow<Recommend> = error("recommends")
    override fun fetchRelatedWithLastWatchMetas(userId: Int?, userToken: UserToken?, page: Int, limit: Int?, withTotalCount: Boolean, key: String): Flow<Recommend> = error("related")
    override fun fetchRentals(userId: Int?, userToken: UserToken?, page: Int, limit: Int?, sortOrder: String, withTotalCount: Boolean): Flow<Rental> = error("rentals")
    override fun fetchAttribute(genreId: Int): Flow<Attribute> = error("fetchAttribute")
}

/** Token use case double: runs the process with one profile's id and token, or fails as the token step would. */
class FakeTokenUseCase(var failure: Throwable? = null) : TokenUseCase {
    /**
     * A fixed token handed to every process.
     */
    private val token = UserToken("a1", 3600, 7, "r1", null, "Bearer", 7)
    override fun tokenChecker(): Flow<Boolean> = error("tokenChecker")
    override fun <T> sessionProcessor(process: (userToken: UserToken) -> Flow<T>): Flow<T> = error("sessionProcessor")
    /**
     * With failure set, the process is skipped and a flow that throws that failure on collection
     * is returned; otherwise the process runs with 7 as its first argument. Since failure is a
     * var, a test can switch it between actions.
     */
    override fun <T> tokenProcessor(process: (exceptionCode: Int?, userToken: UserToken) -> Flow<T>): Flow<T> =
        failure?.let { f -> flow { throw f } } ?: process(7, token)
    /**
     * Ignores notErrorBroadcast and behaves as the other overload.
     */
    override fun <T> tokenProcessor(notErrorBroadcast: Boolean?, process: (exceptionCode: Int?, userToken: UserToken) -> Flow<T>): Flow<T> =
        tokenProcessor(process)
}

/** Hands an action to a view model's action loop and lets the main looper run what it started. */
fun <T> Channel<T>.dispatch(action: T) {
    // trySend does not suspend: if the channel cannot take the action now, the test stops here
    // with this message.
    check(trySend(action).isSuccess) { "the action loop was not waiting" }
    // Then runs all tasks queued on the main looper so far.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The !! fails on the JSON literal null.
 */
fun <T> json(type: Class<T>, text: String): T = jp.jalmebex.api.di.ApiModule.provideMoshi().adapter(type).fromJson(text)!!

/** A page of palette metas in the API's JSON form. */
fun metasJson(total: Int, vararg ids: Int) =
    """{"total_count": $total, "metas": [${ids.joinToString { """{"meta_id": $it, "name": "Title $it", "schema_id": 1}""" }}]}"""
