/*
 * Fetches one attribute set from the network as a cold flow. Each collection builds auth headers
 * and app and device query parameters, makes one API call and emits its single result.
 */
package jp.jalmebex.attributesets

import javax.inject.Inject
import jp.jalmebex.api.AttributeSetsApi
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.model.attribute_sets.Attributes
import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AttributeSetsRepositoryImpl @Inject constructor(
    private val attributeSetsApi: AttributeSetsApi,
    private val queryStringProvider: QueryStringProvider,
    private val requestHeaderProvider: RequestHeaderProvider
) : AttributeSetsRepository {

    override fun getAttributes(userToken: UserToken?, setId: String): Flow<Attributes> {
        // Nothing runs until the flow is collected, and every collector triggers its own request.
        // API exceptions reach the collector.
        return flow {
            // With a null token, null is passed for both the token and the user id.
            val headerMap = requestHeaderProvider.HeaderMapBuilder()
                .addToken(userToken?.accessToken)
                .addUserId(userToken?.id)
                .build()

            val queryStringMap = queryStringProvider.QueryMapBuilder()
                .addAppId()
                .addDeviceCode()
                .build()

            val attributes = attributeSetsApi.getAttributes(setId, headerMap, queryStringMap)

            emit(attributes)
        }
    }
}
