/*
 * Supplies server time by wrapping one UtilApi.timeCheck call in a flow.
 */
package jp.jalmebex.utils

import javax.inject.Inject
import jp.jalmebex.api.UtilApi
import jp.jalmebex.model.util.Time
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UtilRepositoryImpl @Inject constructor(
    private val utilApi: UtilApi
) : UtilRepository {
    /**
     * Cold flow: the call runs again on each collection, and any exception it throws reaches the
     * collector.
     */
    override fun getServerTime(): Flow<Time> = flow {
        emit(utilApi.timeCheck())
    }
}
