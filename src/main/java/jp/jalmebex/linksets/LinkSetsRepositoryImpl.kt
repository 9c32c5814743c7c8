/*
 * Implements LinkSetsRepository by wrapping one LinkSetsApi call in a Flow, adding app id and
 * device code query parameters.
 */
package jp.jalmebex.linksets

import javax.inject.Inject
import jp.jalmebex.api.LinkSetsApi
import jp.jalmebex.api.QueryStringProvider
import jp.jalmebex.model.linksets.LinkSets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LinkSetsRepositoryImpl @Inject constructor(
    private val linkSetsApi: LinkSetsApi,
    private val queryStringProvider: QueryStringProvider
): LinkSetsRepository {

    /**
     * The flow is cold, so the API call runs on each collection rather than when getLinkSets is
     * called, and errors reach the collector.
     */
    override fun getLinkSets(setId: String): Flow<LinkSets> = flow {
            emit(linkSetsApi.getLinkSets(
                setId,
                queryStringProvider.QueryMapBuilder().addAppId().addDeviceCode().build()))
        }
}
