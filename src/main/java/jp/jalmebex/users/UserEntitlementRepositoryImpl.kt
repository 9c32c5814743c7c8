/*
 * Fetches a user's entitlements for a list of right ids through the entitlement API as a cold
 * Flow. fetch builds request headers from the optional token, joins the ids, and emits the single
 * API result.
 */
package jp.jalmebex.users

import javax.inject.Inject

import jp.jalmebex.api.RequestHeaderProvider
import jp.jalmebex.api.UserEntitlementApi
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.entitlement.Entitlement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserEntitlementRepositoryImpl @Inject constructor(
        private val userEntitlementApi: UserEntitlementApi,
        private val requestHeaderProvider: RequestHeaderProvider
) : UserEntitlementRepository {
    override fun fetch(userToken: UserToken?, rightIds: List<Int>): Flow<Entitlement> = flow {
        // The API call runs only when the flow is collected. Ids [3, 7] are sent as "3,7", and an
        // empty list is sent as an empty string.
        emit(userEntitlementApi.get(
                setupRequestHeader(userToken), rightIds.joinToString(separator = ",")))
    }

    /**
     * A null userToken passes null for both the access token and the user id to the builder.
     */
    private fun setupRequestHeader(userToken: UserToken?): Map<String, String> {
        return requestHeaderProvider.HeaderMapBuilder()
                .addToken(userToken?.accessToken)
                .addUserId(userToken?.id)
                .build()
    }
}
