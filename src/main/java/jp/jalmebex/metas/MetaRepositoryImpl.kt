/*
 * Fetches metadata for an id (home, program, episode detail, child episodes, series,
 * recommendations, media, parents, rights and entitlement) from remote APIs, exposing each as a
 * cold Flow that emits a single value on success. Each method builds a query map with
 * queryStringProvider's builder, or a header map and request body for the entitlement check, and
 * passes it with the id to metaApi or paletteApi. Because flow { } is cold, nothing is requested
 * until a collector subscribes, and each new collection repeats the request. API failures reach
 * the collector, except a missing next episode, which becomes an empty list.
 */
package jp.jalmebex.metas

import javax.inject.Inject

import jp.jalmebex.android.NetworkException
import jp.jalmebex.api.MetaApi
import jp.jalmebex.api.PalettesApi
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.RequestBodyProvider
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.home.HomeMeta
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.meta.Entitlement
import jp.jalmebex.model.meta.Episodes
import jp.jalmebex.model.meta.Media
import jp.jalmebex.model.meta.NextEpisodeMeta
import jp.jalmebex.model.meta.ParentMeta
import jp.jalmebex.model.meta.ProgramMeta
import jp.jalmebex.model.meta.Right
import jp.jalmebex.model.meta.Series
import jp.jalmebex.model.meta.UnknownMeta
import jp.jalmebex.model.meta_reviews.DefaultSort
import jp.jalmebex.model.meta_reviews.queryParams
import jp.jalmebex.model.palettes.Palettes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MetaRepositoryImpl @Inject constructor(
    private val metaApi: MetaApi,
    private val paletteApi: PalettesApi,
    private val queryStringProvider: QueryStringProvider,
    private val headerProvider: RequestHeaderProvider,
    private val bodyProvider: RequestBodyProvider
) : MetaRepository {

    override fun getHomeMeta(metaId: Int): Flow<HomeMeta> = flow {
        // getProgramMeta and getEpisodeDetailMeta build this same query: expand flag 0, app id,
        // device code and datasource "decorator". Only the endpoint differs between the three
        // methods.
        val query = queryStringProvider.QueryMapBuilder()
            .addParameter(QueryStringProvider.QueryStringKey.EXPAND_OBJECT_FLAG, 0)
            .addAppId()
            .addDeviceCode()
            .addParameter(QueryStringProvider.QueryStringKey.DATASOURCE, "decorator")
            .build()
        emit(metaApi.getMeta(metaId, query))
    }

    override fun getProgramMeta(metaId: Int): Flow<ProgramMeta> = flow {
        val query = queryStringProvider.QueryMapBuilder()
            .addParameter(QueryStringProvider.QueryStringKey.EXPAND_OBJECT_FLAG, 0)
            .addAppId()
            .addDeviceCode()
            .addParameter(QueryStringProvider.QueryStringKey.DATASOURCE, "decorator")
            .build()
        emit(metaApi.getProgramMeta(metaId, query))
    }

    override fun getEpisodeDetailMeta(metaId: Int): Flow<EpisodeDetailMeta> = flow {
        val query = queryStringProvider.QueryMapBuilder()
            .addParameter(QueryStringProvider.QueryStringKey.EXPAND_OBJECT_FLAG, 0)
            .addAppId()
            .addDeviceCode()
            .addParameter(QueryStringProvider.QueryStringKey.DATASOURCE, "decorator")
            .build()
        emit(metaApi.getEpisodeDetailMeta(metaId, query))
    }

    override fun getProgramMetaChildren(
        metaId: Int,
        defaultSort: DefaultSort,
        limit: Int,
        page: Int,
        hierarchyKey: String?
    ): Flow<Episodes> = flow {
        // The sort and order values are sent by name in lower case, so a value named DESC goes out
        // as desc.
        val (sort, order) = defaultSort.queryParams()
        // WITH_TOTAL_COUNT is true only on the first page. Page 1 sends true and page 2 sends
        // false, so the total is requested once per listing. hierarchyKey is passed through even
        // when it is null.
        val query = queryStringProvider.QueryMapBuilder()
            .addParameter(QueryStringProvider.QueryStringKey.EXPAND_OBJECT_FLAG, 0)
            .addParameter(QueryStringProvider.QueryStringKey.SORT, sort.name.lowercase())
            .addParameter(QueryStringProvider.QueryStringKey.ORDER, order.name.lowercase())
            .addAppId()
            .addDeviceCode()
            .addParameter(QueryStringProvider.QueryStringKey.DATASOURCE, "decorator")
            .addParameter(QueryStringProvider.QueryStringKey.LIMIT, limit)
            .addParameter(QueryStringProvider.QueryStringKey.PAGE, page)
            .addParameter(QueryStringProvider.QueryStringKey.WITH_TOTAL_COUNT, page == 1)
            .addParameter(QueryStringProvider.QueryStringKey.HIERARCHY_TYPE, hierarchyKey)
            .build()
        emit(metaApi.getProgramMetaChildren(metaId, query))
    }

    override fun getSeries(metaId: Int, limit: Int, page: Int): Flow<Series> = flow {
        // Paging works as in getProgramMetaChildren: limit, page and a total count only for page
        // 1. No sort, order or hierarchy parameter is sent.
        val query = queryStringProvider.QueryMapBuilder()
            .addParameter(QueryStringProvider.QueryStringKey.EXPAND_OBJECT_FLAG, 0)
            .addParameter(QueryStringProvider.QueryStringKey.DATASOURCE, "decorator")
            .addParameter(QueryStringProvider.QueryStringKey.LIMIT, limit)
            .addParameter(QueryStringProvider.QueryStringKey.PAGE, page)
            .addParameter(QueryStringProvider.QueryStringKey.WITH_TOTAL_COUNT, page == 1)
            .addAppId()
            .addDeviceCode()
            .build()
        emit(metaApi.getSeries(metaId, query))
    }

    override fun getRecommendMetas(refId: String): Flow<Palettes> = flow {
        // The palette key is refId with a "recommend_" prefix, so refId "abc" is sent as
        // "recommend_abc". Expanded objects and a total count are requested, and the object limit
        // is fixed at 20.
        val query = queryStringProvider.QueryMapBuilder()
            .addParameter(QueryStringProvider.QueryStringKey.ID_OR_KEY, "recommend_$refId")
            .addParameter(QueryStringProvider.QueryStringKey.WITH_EXPANDED_OBJECTS, true)
            .addParameter(QueryStringProvider.QueryStringKey.DATASOURCE, "decorator")
            .addParameter(QueryStringProvider.QueryStringKey.OBJECTS_LIMIT, 20)
            .addParameter(QueryStringProvider.QueryStringKey.WITH_TOTAL_COUNT, true)
            .addAppId()
            .addDeviceCode()
            .build()
        // This is the only method that goes through paletteApi instead of metaApi.
        emit(paletteApi.getPalettes(query))
    }

    override fun getNextEpisodeMeta(metaId: Int): Flow<List<NextEpisodeMeta>> = flow {
        // The try covers both building the query and the call. Only
        // NetworkException.NotExistMetaError becomes an empty list; every other throwable is
        // rethrown, so collectors receive a list of zero or one elements.
        val nextEpisode = try {
            val query = queryStringProvider.QueryMapBuilder()
                .addParameter(QueryStringProvider.QueryStringKey.EXPAND_OBJECT_FLAG, 0)
                .addDataSource()
                .addAppId()
                .addDeviceCode()
                .build()
            listOf(metaApi.getNextEpisode(metaId, query))
        } catch (e: Throwable) {
            if (e is NetworkException.NotExistMetaError) {
                emptyList<NextEpisodeMeta>()
            } else {
                throw e
            }
        }
        // The emit sits outside the try, so an exception thrown by the collector is neither caught
        // here nor turned into an empty list.
        emit(nextEpisode)
    }

    override fun getMedias(metaId: Int): Flow<List<Media>> = flow {
        val query = queryStringProvider.QueryMapBuilder()
            .addAppId()
            .addDeviceCode()
            .build()
        // Only the medias list of the response is emitted, not the wrapper object.
        emit(metaApi.getMedias(metaId, query).medias)
    }

    override fun getParentMeta(metaId: Int): Flow<List<ParentMeta>> = flow {
        val query = queryStringProvider.QueryMapBuilder()
            .addAppId()
            .addDeviceCode()
            .addDataSource()
            .build()
        emit(metaApi.getParentMeta(metaId, query).metas)
    }

    override fun getMetaIfUnknown(metaId: Int): Flow<UnknownMeta> = flow {
        val query = queryStringProvider.QueryMapBuilder()
            .addAppId()
            .addDeviceCode()
            .addDataSource()
            .build()
        emit(metaApi.getMetaIfUnknown(metaId, query))
    }

    override fun getRights(metaId: Int): Flow<List<Right>> = flow {
        val query = queryStringProvider.QueryMapBuilder()
            .addAppId()
            .addDeviceCode()
            .addDataSource()
            .build()
        // A null rights field is replaced by an empty list, so collectors never receive null.
        emit(metaApi.getRights(metaId, query).rights ?: listOf())
    }

    override fun checkEntitled(
        userId: Int?,
        userToken: UserToken?,
        rightId: Int
    ): Flow<Entitlement?> = flow {
        // Both header values come from userToken. When userToken is null, null is passed to
        // addUserId and addToken.
        val header = headerProvider.HeaderMapBuilder()
            .addUserId(userToken?.id)
            .addToken(userToken?.accessToken)
            .build()
        // Here the app id and device code travel in the request body rather than in a query map.
        val body = bodyProvider.RequestBodyBuilder()
            .addAppId()
            .addDeviceCode()
            .build()
        // The entitlement field of the response is emitted as is and may be null, matching the
        // Flow<Entitlement?> type.
        emit(metaApi.checkEntitled(rightId, header, body).entitlement)
    }

}
