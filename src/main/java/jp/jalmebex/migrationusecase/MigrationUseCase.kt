/*
 * Declares the migration operations. Remote data comes back as Flows. The active profile and the
 * migration token are read or written synchronously.
 */
package jp.jalmebex.migrationusecase

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.migration.MigrationMessages
import jp.jalmebex.model.migration.MigrationOauth
import jp.jalmebex.model.migration.Subscriptions
import jp.jalmebex.model.migration.UNextLoginToken
import jp.jalmebex.model.userme.Profile
import kotlinx.coroutines.flow.Flow

interface MigrationUseCase {

    fun getMessages(): Flow<MigrationMessages>

    fun getSubscriptions(userId: Int?, userToken: UserToken?): Flow<Subscriptions>

    fun getActiveUserProfile(): Profile?

    fun getOauth(userId: Int?, userToken: UserToken?): Flow<MigrationOauth>

    fun getUNextLoginToken(token: String): Flow<UNextLoginToken>

    /**
     * Stores the token so that a later getMigrationToken call can return it.
     */
    fun setMigrationToken(token: String)

    fun getMigrationToken(): String?
}
