/*
 * Declares what the splash flow needs. Config, master data, link sets and badges are delivered as
 * flows. Nullable synchronous getters return the stored profile, token and master. Writers update
 * the DSID and the previous dialog appearance.
 */
package jp.jalmebex.splashusecase

import jp.jalmebex.model.announce.AnnounceBadge
import jp.jalmebex.model.apps_config.AppsConfig
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.linksets.LinkSets
import jp.jalmebex.model.master.Master
import jp.jalmebex.model.master.PreviousDialogAppearance
import jp.jalmebex.model.userme.Profile

import kotlinx.coroutines.flow.Flow

interface SplashUseCase {

    fun fetchConfig(): Flow<AppsConfig>

    fun fetchMaster(): Flow<Master>

    fun fetchPreviousDialogAppearance(): Flow<PreviousDialogAppearance>

    fun getActiveUserProfile(): Profile?

    fun getAnnounceBadge(): Flow<List<AnnounceBadge>>

    fun getMaster(): Master?

    fun getUserToken(): UserToken?

    suspend fun saveAnnounceBadge(
        oldDateAt: String,
        updateAt: String,
        visibleBadge: Boolean,
        initShow: Boolean
    ): Flow<Unit>

    fun showBadgeIfNecessary(): Flow<LinkSets>

    fun updateDsid(uuid: String)

    fun updatePreviousDialogAppearance(previous: PreviousDialogAppearance)
}
