/*
 * Fetches and posts review scores through MetaReviewsApi, building each request from the injected
 * providers: headers come from the user token through setupRequestHeader, the read's parameters go
 * into a query map and the post's into a request body. Each method returns a flow that calls the
 * API only when collected and emits one value per collection.
 */
package jp.jalmebex.metareviews

import javax.inject.Inject

import jp.jalmebex.api.MetaReviewsApi
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.RequestBodyProvider
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.meta_reviews.ReviewHistory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MetaReviewsRepositoryImpl @Inject constructor(
    private val metaReviewsApi: MetaReviewsApi,
    private val queryStringProvider: QueryStringProvider,
    private val requestHeaderProvider: RequestHeaderProvider,
    private val requestBodyProvider: RequestBodyProvider
) : MetaReviewsRepository {

    override fun getReviews(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int
    ): Flow<ReviewHistory> = flow {
        // A null userId is sent as 0 rather than left out; the app ID and device code are added by
        // the query builder itself.
        emit(
            metaReviewsApi.getReviews(
                headers = setupRequestHeader(userToken),
                queries = queryStringProvider.QueryMapBuilder()
                    .addParameter(QueryStringProvider.QueryStringKey.USER_ID, userId ?: 0)
                    .addParameter(QueryStringProvider.QueryStringKey.META_ID, metaId)
                    .addAppId()
                    .addDeviceCode()
                    .build()
            )
        )
    }

    override fun postReviews(
        userId: Int?,
        userToken: UserToken?,
        metaId: Int,
        score: Int
    ): Flow<Boolean> = flow {
        // Unlike getReviews, userId is passed to the body builder as given, possibly null; the
        // emitted Boolean is the response's isSuccessful flag, not its body.
        emit(
            metaReviewsApi.postReviews(
                headers = setupRequestHeader(userToken),
                requestBody = requestBodyProvider.RequestBodyBuilder()
                    .addParameter(RequestBodyProvider.RequestBodyKey.USER_ID, userId)
                    .addParameter(RequestBodyProvider.RequestBodyKey.META_ID, metaId)
                    .addParameter(RequestBodyProvider.RequestBodyKey.SCORE, score)
                    .addAppId()
                    .addDeviceCode()
                    .build()
            ).isSuccessful
        )
    }

    /**
     * Shared by both calls; a null token passes a null access token and a null user ID to the
     * header builder.
     */
    private fun setupRequestHeader(userToken: UserToken?): Map<String, String> =
        requestHeaderProvider.HeaderMapBuilder()
            .addToken(userToken?.accessToken)
            .addUserId(userToken?.id)
            .build()
}
