/*
 * Serves master data from one MasterApi call.
 */
package jp.jalmebex.master

import javax.inject.Inject

import jp.jalmebex.api.MasterApi
import jp.jalmebex.model.master.Master

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MasterRepositoryImpl @Inject constructor(
    private val masterApi: MasterApi
) : MasterRepository {

    /**
     * The API call runs on each collection of the flow, not when fetch is called, and its
     * exceptions reach the collector.
     */
    override fun fetch(): Flow<Master> = flow {
        emit(
            masterApi.getMaster()
        )
    }
}
