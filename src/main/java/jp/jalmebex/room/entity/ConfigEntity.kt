/*
 * Config row keyed by its term string, read by ConfigDao.getConfig.
 */
package jp.jalmebex.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "config", primaryKeys = ["_term"])
data class ConfigEntity(
    @ColumnInfo(name = "_term")
    val termVersion: String
)
