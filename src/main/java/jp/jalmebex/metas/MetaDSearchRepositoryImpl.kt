/*
 * Builds query-string maps for the meta search API and exposes each request as a Kotlin Flow that
 * emits one response. Every method follows the same path: assemble a query object, serialize it to
 * JSON with jsonConverter, put that JSON under the Q key of a QueryMapBuilder, add paging and
 * count flags, then call one metaDSearchApi endpoint. Each body runs inside flow { }, so no
 * request is sent until a collector subscribes, and each new collection sends it again. Only
 * fetchRentals adds request headers; the other methods send query parameters alone.
 */
package jp.jalmebex.metas

import javax.inject.Inject

import jp.jalmebex.android.DeviceService
import jp.jalmebex.api.MetaDSearchApi
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.api.SpecialPaletteQueryProvider
import jp.jalmebex.api.query.HomeQuery
import jp.jalmebex.api.query.RentalQuery
import jp.jalmebex.api.query.SearchQuery
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.java.enums.GenreType
import jp.jalmebex.java.enums.ServiceType
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.genre.Genre
import jp.jalmebex.model.home.Homes
import jp.jalmebex.model.meta.SearchResult
import jp.jalmebex.model.rental.Rental

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Keeps no mutable state of its own. deviceService.deviceCode is read inside the flow blocks, so
 * each request uses the device code that is current when the flow is collected, not when the
 * method is called.
 */
class MetaDSearchRepositoryImpl @Inject constructor(
    private val metaDSearchApi: MetaDSearchApi,
    private val requestHeaderProvider: RequestHeaderProvider,
    private val queryStringProvider: QueryStringProvider,
    private val specialPaletteQueryProvider: SpecialPaletteQueryProvider,
    private val deviceService: DeviceService,
    private val jsonConverter: JsonConverter
) : MetaDSearchRepository {

    /**
     * Keyword, page and limit travel inside the Q JSON, while withTotalCount is sent as a separate
     * query parameter. An exception from the API call is not caught here and reaches the
     * collector.
     */
    override fun fetchSearchResult(
        keyword: String,
        isSvod: Boolean,
        limit: Int,
        page: Int,
        withTotalCount: Boolean
    ): Flow<SearchResult> = flow {
        // Only display-target metas of schema 2 (movie) and 3 (season) are searched. isSvod only
        // toggles svodFlag.
        emit(
            metaDSearchApi.getSearchResult(
                queryStringProvider.QueryMapBuilder()
                    .addParameter(
                        QueryStringProvider.QueryStringKey.Q,
                        jsonConverter.toJson(
                            SearchQuery(
                                keyword = keyword,
                                deviceCode = deviceService.deviceCode,
                                page = page,
                                limit = limit,
                                condition = SearchQuery.Condition(
                                    displayTargetFlag = true,
                                    svodFlag = isSvod,
                                    metaSchemaId = listOf(2, 3)
                                )
                            ),
                            SearchQuery::class.java
                        )
                    )
                    .addParameter(QueryStringProvider.QueryStringKey.WITH_TOTAL_COUNT, withTotalCount)
                    .build()
            )
        )
    }

    /**
     * Sends the caller's HomeQuery unchanged but always asks for the first page of 12 items with
     * the total count, so this overload cannot page through results.
     */
    override fun getCanvasPallet(query: HomeQuery): Flow<Homes> = flow {
        emit(
            metaDSearchApi.getHomeCanvasPallet(
                queryStringProvider.QueryMapBuilder()
                    .addParameter(
                        QueryStringProvider.QueryStringKey.Q,
                        jsonConverter.toJson(query, HomeQuery::class.java)
                    )
                    .addParameter(QueryStringProvider.QueryStringKey.PAGE, 1)
                    .addParameter(QueryStringProvider.QueryStringKey.LIMIT, 12)
                    .addParameter(QueryStringProvider.QueryStringKey.EXPAND_OBJECT_FLAG, false)
                    .addParameter(QueryStringProvider.QueryStringKey.WITH_TOTAL_COUNT, true)
                    .build()
            )
        )
    }

    /**
     * Matches the HomeQuery overload except in how the query is made: specialPaletteQueryProvider
     * builds it from paletteContext, and the same fixed first-page, 12-item settings follow.
     */
    override fun getCanvasPallet(paletteContext: String, hideOnNewEpisodeAdded: Boolean): Flow<Homes> =
        flow {
            // The builder is kept in a local rather than chained straight into the call, so the
            // optional parameter below can be attached before build().
            val qBuilder = queryStringProvider.QueryMapBuilder()
                .addParameter(
                    QueryStringProvider.QueryStringKey.Q,
                    jsonConverter.toJson(
                        specialPaletteQueryProvider.HomeQueryBuilder()
                            .build(paletteContext),
                        HomeQuery::class.java
                    )
                )
                .addParameter(QueryStringProvider.QueryStringKey.PAGE, 1)
                .addParameter(QueryStringProvider.QueryStringKey.LIMIT, 12)
                .addParameter(QueryStringProvider.QueryStringKey.EXPAND_OBJECT_FLAG, false)
                .addParameter(QueryStringProvider.QueryStringKey.WITH_TOTAL_COUNT, true)
            // When hideOnNewEpisodeAdded is false, the HIDE_ON_NEW_EPISODE_ADDED key is left out
            // entirely. When it is true, the key is added with the value given below.
            if (hideOnNewEpisodeAdded) {
                qBuilder.addParameter(
                    QueryStringProvider.QueryStringKey.HIDE_ON_NEW_EPISODE_ADDED,
                    false
                )
            }
            emit(
                metaDSearchApi.getHomeCanvasPallet(
                    qBuilder.build()
                )
            )
        }

    /**
     * Unlike getCanvasPallet, the page number goes into the HomeQuery itself through addPage
     * rather than as a PAGE parameter, and no EXPAND_OBJECT_FLAG is sent. The nullable limit is
     * passed to addParameter as given.
     */
    override fun getMetasByContext(
        paletteContext: String,
        page: Int,
        limit: Int?,
        withTotalCount: Boolean
    ): Flow<Homes> {
        return flow {
            emit(
                metaDSearchApi.getHomeCanvasPallet(
                    queryStringProvider.QueryMapBuilder()
                        .addParameter(
                            QueryStringProvider.QueryStringKey.Q,
                            jsonConverter.toJson(
                                specialPaletteQueryProvider.HomeQueryBuilder()
                                    .addPage(page)
                                    .build(paletteContext),
                                HomeQuery::class.java
                            )
                        )
                        .addParameter(QueryStringProvider.QueryStringKey.LIMIT, limit)
                        .addParameter(
                            QueryStringProvider.QueryStringKey.WITH_TOTAL_COUNT,
                            withTotalCount
                        )
                        .build()
                )
            )
        }
    }

    /**
     * userId and userToken are used separately: the token's accessToken and id go into the
     * headers, while the userId argument goes into the RentalQuery body. A null userId becomes 0
     * in the query. For example, fetchRentals(null, token, 1, 20, order, true) sends user id 0
     * together with the caller's token headers.
     */
    override fun fetchRentals(
        userId: Int?,
        userToken: UserToken?,
        page: Int,
        limit: Int?,
        order: String,
        withTotalCount: Boolean
    ): Flow<Rental> = flow {
        // Both header values come from a nullable token, so a null userToken passes null to
        // addToken and to addUserId.
        emit(
            metaDSearchApi.getRental(
                requestHeaderProvider.HeaderMapBuilder()
                    .addToken(userToken?.accessToken)
                    .addUserId(userToken?.id)
                    .build(),
                queryStringProvider.QueryMapBuilder()
                    .addParameter(
                        QueryStringProvider.QueryStringKey.Q,
                        jsonConverter.toJson(
                            RentalQuery(
                                deviceService.deviceCode,
                                userId ?: 0,
                                order,
                                null
                            ),
                            RentalQuery::class.java
                        )
                    )
                    .addParameter(QueryStringProvider.QueryStringKey.PAGE, page)
                    .addParameter(QueryStringProvider.QueryStringKey.LIMIT, limit)
                    .addParameter(
                        QueryStringProvider.QueryStringKey.WITH_TOTAL_COUNT,
                        withTotalCount
                    )
                    .addParameter(
                        QueryStringProvider.QueryStringKey.WITH_RIGHT_MRTAS,
                        true
                    )
                    .build()
            )
        )
    }

    /**
     * Turns the filter arguments into a HomeQuery condition. At most one of people, studio or
     * genres receives the id: the field is chosen by comparing type with each GenreType value, and
     * only when id is above 0. For example, type equal to GenreType.STUDIO.value with id 15 sets
     * studio to 15 and leaves the other two null, while id 0 leaves all three null.
     */
    override fun fetchGenres(
        id: Int,
        type: String,
        serviceType: ServiceType,
        paletteSortOrder: String,
        productionFrom: Int,
        productionTo: Int,
        duration: String?,
        page: Int,
        limit: Int,
        withTotalCount: Boolean
    ): Flow<Genre> = flow {
        // svodFlag is true only for SVOD and null otherwise, whereas tvodFlag is always a boolean.
        // The production range is dropped when both years are 0 or below. With productionFrom 0
        // and productionTo 2000, searchProductionYearStart holds Lte("2000") and
        // searchProductionYearEnd is null. Unlike the other methods, this request also adds app
        // id, device code, expand-objects and data-source parameters through the builder.
        emit(
            metaDSearchApi.getGenres(
                queryStringProvider.QueryMapBuilder()
                    .addParameter(
                        QueryStringProvider.QueryStringKey.Q,
                        jsonConverter.toJson(
                            HomeQuery(
                                deviceCode = deviceService.deviceCode,
                                expandObjectFlag = false,
                                condition = HomeQuery.Condition(
                                    displayTargetFlag = true,
                                    svodFlag = if (serviceType == ServiceType.SVOD) true else null,
                                    tvodFlag = serviceType == ServiceType.TVOD,
                                    range = if (productionFrom <= 0 && productionTo <= 0) null else HomeQuery.Range(
                                        searchProductionYearStart = if (productionTo <= 0) null else HomeQuery.Lte(
                                            productionTo.toString()
                                        ),
                                        searchProductionYearEnd = if (productionFrom <= 0) null else HomeQuery.Gte(
                                            productionFrom.toString()
                                        )
                                    ),
                                    people = if (type == GenreType.PERSON.value && id > 0) id else null,
                                    studio = if (type == GenreType.STUDIO.value && id > 0) id else null,
                                    genres = if (type == GenreType.GENRE.value && id > 0) id else null,
                                    durationSearchKeys = duration
                                ),
                                sort = HomeQuery.Sort.get(paletteSortOrder),
                                page = page
                            ),
                            HomeQuery::class.java
                        )
                    )
                    .addParameter(
                        QueryStringProvider.QueryStringKey.LIMIT,
                        limit
                    )
                    .addParameter(
                        QueryStringProvider.QueryStringKey.EXPAND_OBJECT_FLAG,
                        false
                    )
                    .addParameter(
                        QueryStringProvider.QueryStringKey.WITH_TOTAL_COUNT,
                        withTotalCount
                    )
                    .addAppId()
                    .addDeviceCode()
                    .addWithExpandObjects()
                    .addDataSource()
                    .build()
            )
        )
    }
}
