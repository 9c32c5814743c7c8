/*
 * Builds query maps for palette lookups and calls PalettesApi, wrapping each call in a cold Flow
 * that emits the one response. Each method creates a new QueryMapBuilder on every collection. It
 * then adds the data-source, expand-objects, app id and device code entries before calling the
 * API. The methods differ in their paging and object-limit entries, and in whether idKey is sent
 * in the query or as a separate API argument.
 */
package jp.jalmebex.palettes

import jp.jalmebex.api.PalettesApi
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.QueryStringProvider.QueryStringKey
import jp.jalmebex.model.palettes.Objects
import jp.jalmebex.model.palettes.Palette
import jp.jalmebex.model.palettes.Palettes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class PalettesRepositoryImpl @Inject constructor(
    private val palettesApi: PalettesApi,
    private val queryStringProvider: QueryStringProvider
) : PalettesRepository {

    /**
     * Here idKey goes into the query as ID_OR_KEY, unlike the other methods, which pass it to the
     * API separately.
     */
    override fun getPalettesForHome(idKey: String): Flow<Palettes> = flow {
        val query = queryStringProvider.QueryMapBuilder()
            .addParameter(QueryStringKey.ID_OR_KEY, idKey)
            .addDataSource()
            .addWithExpandObjects()
            .addObjectLimit()
            .addAppId()
            .addDeviceCode()
            .build()
        emit(palettesApi.getPalettes(query))
    }

    override fun getPaletteObjects(
        idKey: String,
        page: Int,
        limit: Int,
        withTotalCount: Boolean
    ): Flow<Objects> = flow {
        // addObjectLimit is not called here; the caller's LIMIT is sent instead.
        val query = queryStringProvider.QueryMapBuilder()
            .addParameter(QueryStringKey.PAGE, page)
            .addParameter(QueryStringKey.LIMIT, limit)
            .addParameter(QueryStringKey.WITH_TOTAL_COUNT, withTotalCount)
            .addDataSource()
            .addWithExpandObjects()
            .addAppId()
            .addDeviceCode()
            .build()
        emit(
            palettesApi.getPaletteObjects(
                idKey,
                query
            )
        )
    }

    override fun getPaletteObjectsForVerticalList(idKey: String, page: Int, withTotalCount: Boolean): Flow<Objects> = flow {
        // Same query as getPaletteObjects, except that LIMIT is omitted.
        val query = queryStringProvider.QueryMapBuilder()
            .addParameter(QueryStringKey.PAGE, page)
            .addParameter(QueryStringKey.WITH_TOTAL_COUNT, withTotalCount)
            .addDataSource()
            .addWithExpandObjects()
            .addAppId()
            .addDeviceCode()
            .build()
        emit(
            palettesApi.getPaletteObjects(
                idKey,
                query
            )
        )
    }

    override fun getPaletteForSearch(idKey: String): Flow<Palette> = flow {
        // Unlike getPalettesForHome, idKey is not added to the query; it is passed to
        // getPaletteForSearch as its own argument.
        val query = queryStringProvider.QueryMapBuilder()
            .addDataSource()
            .addWithExpandObjects()
            .addObjectLimit()
            .addAppId()
            .addDeviceCode()
            .build()
        emit(palettesApi.getPaletteForSearch(idKey, query))
    }
}
