/*
 * Contract for reading master data as a Flow of Master.
 */
package jp.jalmebex.master

import jp.jalmebex.model.master.Master

import kotlinx.coroutines.flow.Flow

interface MasterRepository {
    /**
     * マスターデータを取得
     */
    fun fetch(): Flow<Master>
}
