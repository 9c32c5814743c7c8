/*
 * Declares the migration data calls, each returning a Flow that delivers one model value. Callers
 * must collect a flow before any request starts, and errors reach them as exceptions in the flow.
 */
package jp.jalmebex.migrations

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.migration.MigrationMessages
import jp.jalmebex.model.migration.MigrationOauth
import jp.jalmebex.model.migration.Subscriptions
import jp.jalmebex.model.migration.UNextLoginToken
import kotlinx.coroutines.flow.Flow

interface MigrationRepository {
    fun getMigrationMessages(): Flow<MigrationMessages>
    fun getSubscriptions(userId: Int?, userToken: UserToken?): Flow<Subscriptions>
    fun getOauth(userId: Int?, userToken: UserToken?): Flow<MigrationOauth>
    fun getUNextLoginToken(token: String): Flow<UNextLoginToken>
}
