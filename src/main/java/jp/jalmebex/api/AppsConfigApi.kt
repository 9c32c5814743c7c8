/*
 * Retrofit interface that loads an app's AppsConfig from a per-app JSON path keyed by numeric id.
 */
package jp.jalmebex.api

import jp.jalmebex.model.apps_config.AppsConfig
import retrofit2.http.GET
import retrofit2.http.Path

interface AppsConfigApi {
    @GET("apps/{app_id}/config_renewal.json")
    suspend fun getAppsConfig(
        @Path("app_id") appId: Int
    ): AppsConfig
}
