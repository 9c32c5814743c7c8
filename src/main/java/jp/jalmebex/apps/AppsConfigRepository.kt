/*
 * Contract for fetching one app's configuration as a Flow.
 */
package jp.jalmebex.apps

import jp.jalmebex.model.apps_config.AppsConfig
import kotlinx.coroutines.flow.Flow

interface AppsConfigRepository {
    fun getAppsConfig(appId: Int): Flow<AppsConfig>
}
