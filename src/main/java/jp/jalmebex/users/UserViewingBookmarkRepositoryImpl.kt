/*
 * Builds and sends viewing-bookmark requests: a lookup of the most recently updated bookmark among
 * given meta IDs, a paged listing, an add and a delete. Each method returns a cold Flow whose
 * block runs only when collected. The block builds headers from the token, builds a query map or
 * JSON body through the injected builders, makes one API call and emits one value. TS is read from
 * the clock on each collection, so collecting the flow again sends a fresh request.
 */
package jp.jalmebex.users

import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.RequestBodyProvider
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.api.UserViewingBookmarkApi
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

internal class UserViewingBookmarkRepositoryImpl @Inject constructor(
    private val userViewingBookmarkApi: UserViewingBookmarkApi,
    private val queryStringProvider: QueryStringProvider,
    private val requestHeaderProvider: RequestHeaderProvider,
    private val requestBodyProvider: RequestBodyProvider,
) : UserViewingBookmarkRepository {
    override fun getBookmarkDetail(
        userId: Int?,
        userToken: UserToken?,
        metaIds: List<Int>,
    ): Flow<ViewingBookMarks> = flow {
        val headers = requestHeaderProvider.HeaderMapBuilder()
            .addToken(userToken?.accessToken)
            .addUserId(userToken?.id)
            .build()
        // A null userId is sent as 0. LIMIT 1 with SORT updated_at and ORDER desc asks for only
        // the single most recently updated bookmark. Meta IDs [3, 7] are sent as "3,7", and an
        // empty list as an empty string. TS is epoch seconds, so 12345 ms becomes "12".
        val queryMap = queryStringProvider.QueryMapBuilder()
            .addParameter(QueryStringProvider.QueryStringKey.USER_ID, userId ?: 0)
            .addParameter(QueryStringProvider.QueryStringKey.META_ID, metaIds.joinToString(","))
            .addParameter(QueryStringProvider.QueryStringKey.WITH_META, true)
            .addParameter(QueryStringProvider.QueryStringKey.WITH_BOOKMARK_META, true)
            .addParameter(QueryStringProvider.QueryStringKey.LIMIT, 1)
            .addParameter(QueryStringProvider.QueryStringKey.SORT, "updated_at")
            .addParameter(QueryStringProvider.QueryStringKey.ORDER, "desc")
            .addParameter(
                QueryStringProvider.QueryStringKey.TS,
                (System.currentTimeMillis() / 1000).toString()
            )
            .addAppId()
            .addDeviceCode()
            .addDataSource()
            .build()
        // Any exception from the API call is thrown inside the flow and reaches the collector,
        // because nothing is caught here.
        val response = userViewingBookmarkApi.getBookmarkDetail(
            headers,
            queryMap
        )
        emit(response)
    }

    /**
     * Get user's viewing bookmark
     */
    override fun getViewingBookmark(
        userId: Int?,
        userToken: UserToken?,
        metaSchemaIds: String,
        page: Int,
        limit: Int?,
        withTotalCount: Boolean,
        lastEvaluatedKey: String?,
    ): Flow<ViewingBookMarks> = flow {
        val headers = requestHeaderProvider.HeaderMapBuilder()
            .addToken(userToken?.accessToken)
            .addUserId(userToken?.id)
            .build()
        // Unlike getBookmarkDetail, PAGE comes from the caller, LIMIT and LAST_EVALUATED_KEY may
        // be null and are passed as given, and DATASOURCE is set explicitly instead of through
        // addDataSource.
        val queryMap = queryStringProvider.QueryMapBuilder()
            .addParameter(QueryStringProvider.QueryStringKey.USER_ID, userId ?: 0)
            .addParameter(QueryStringProvider.QueryStringKey.PAGE, page)
            .addParameter(QueryStringProvider.QueryStringKey.LIMIT, limit)
            .addParameter(QueryStringProvider.QueryStringKey.META_SCHEMA_ID, metaSchemaIds)
            .addParameter(QueryStringProvider.QueryStringKey.WITH_META, true)
            .addParameter(QueryStringProvider.QueryStringKey.WITH_BOOKMARK_META, true)
            .addParameter(QueryStringProvider.QueryStringKey.WITH_TOTAL_COUNT, withTotalCount)
            .addParameter(QueryStringProvider.QueryStringKey.EXPAND_OBJECT_FLAG, false)
            .addParameter(QueryStringProvider.QueryStringKey.DATASOURCE, "decorator")
            .addParameter(
                QueryStringProvider.QueryStringKey.TS,
                (System.currentTimeMillis() / 1000).toString()
            )
            .addDeviceCode()
            .addAppId()
            .addParameter(QueryStringProvider.QueryStringKey.LAST_EVALUATED_KEY, lastEvaluatedKey)
            .build()
        val response = userViewingBookmarkApi.getViewingBookmarks(
            headers,
            queryMap
        )
        emit(response)
    }

    /**
     * Add user's viewing bookmark
     */
    override fun addViewingBookmark(
        userToken: UserToken?,
        activeUserId: Int,
        metaId: Int,
        titleMetaId: Int,
        parentMetaId: Int,
        currentPosition: Int,
        isSeriesTitle: Boolean,
    ): Flow<Unit> = flow {
        // The body builder is changed step by step instead of in one chain, because META_ID is
        // added only under some conditions.
        val jsonBody = requestBodyProvider.RequestBodyBuilder()
        // Holds up to three IDs in a fixed order: title, then parent, then the bookmarked meta; a
        // zero ID counts as absent.
        val metaIds = mutableListOf<Int>()
        when {
            titleMetaId != 0 -> {
                metaIds.add(titleMetaId)
            }
        }
        when {
            (parentMetaId != 0 && titleMetaId != parentMetaId) -> {
                // The parent is skipped when it equals the title, so title 10 with parent 10 gives
                // just "10".
                metaIds.add(parentMetaId)
            }
        }
        when {
            isSeriesTitle -> {
                // For example, title 10, parent 20 and metaId 30 give "10,20,30" when
                // isSeriesTitle is true and "10,20" when it is false.
                metaIds.add(metaId)
            }
        }
        // When every ID is skipped, META_ID is left out of the body, but BOOKMARK_META_ID below is
        // always sent.
        if (metaIds.isNotEmpty()) {
            jsonBody.addParameter(
                RequestBodyProvider.RequestBodyKey.META_ID,
                metaIds.joinToString(",")
            )
        }
        jsonBody.addParameter(RequestBodyProvider.RequestBodyKey.USER_ID, activeUserId)
        jsonBody.addParameter(RequestBodyProvider.RequestBodyKey.BOOKMARK_META_ID, metaId)
        jsonBody.addParameter(RequestBodyProvider.RequestBodyKey.POSITION, currentPosition)
        jsonBody.addAppId()
        jsonBody.addDeviceCode()
        val headers = requestHeaderProvider.HeaderMapBuilder()
            .addToken(userToken?.accessToken)
            .addUserId(userToken?.id)
            .build()
        // The API result is discarded and Unit signals completion; a thrown exception ends the
        // flow before that emit.
        userViewingBookmarkApi.addViewingBookmark(
            headers,
            jsonBody.build()
        )
        emit(Unit)
    }

    /**
     * Delete user's viewing bookmark
     */
    override fun deleteViewingBookmarks(
        userId: Int?,
        userToken: UserToken?,
        metaIds: List<Int>,
    ): Flow<Boolean> = flow {
        val headers = requestHeaderProvider.HeaderMapBuilder()
            .addToken(userToken?.accessToken)
            .addUserId(userToken?.id)
            .build()
        // Here a null userId goes to the body builder unchanged, whereas both GET methods send 0.
        val jsonBody = requestBodyProvider.RequestBodyBuilder()
            .addParameter(RequestBodyProvider.RequestBodyKey.USER_ID, userId)
            .addParameter(RequestBodyProvider.RequestBodyKey.META_ID, metaIds.joinToString(","))
            .addAppId()
            .addDeviceCode()
            .build()
        val response = userViewingBookmarkApi.deleteViewingBookmark(
            headers,
            jsonBody
        )
        // Only the response's success flag is emitted; the body is not read.
        emit(response.isSuccessful)
    }
}
