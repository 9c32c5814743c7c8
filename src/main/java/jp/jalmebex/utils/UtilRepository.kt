/*
 * Declares a source of the server's current time, delivered as a Flow.
 */
package jp.jalmebex.utils

import jp.jalmebex.model.util.Time
import kotlinx.coroutines.flow.Flow

interface UtilRepository {
    fun getServerTime(): Flow<Time>
}
