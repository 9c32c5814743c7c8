/*
 * Reads one config row, or null when the config table is empty.
 */
package jp.jalmebex.room.dao

import androidx.room.Dao
import androidx.room.Query
import jp.jalmebex.room.entity.ConfigEntity

@Dao
interface ConfigDao {

    @Query("SELECT * FROM config LIMIT 1")
    suspend fun getConfig(): ConfigEntity?
}
