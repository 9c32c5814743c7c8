/*
 * Implements AppsConfigRepository by wrapping a single API call in a cold flow.
 */
package jp.jalmebex.apps

import javax.inject.Inject
import jp.jalmebex.api.AppsConfigApi
import jp.jalmebex.model.apps_config.AppsConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AppsConfigRepositoryImpl @Inject constructor(
    private val appsConfigApi: AppsConfigApi
) : AppsConfigRepository {

    override fun getAppsConfig(appId: Int): Flow<AppsConfig> = flow {
        // The API call runs on each collection; a thrown error propagates to the collector.
        emit(appsConfigApi.getAppsConfig(appId))
    }
}
