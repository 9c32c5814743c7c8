/*
 * One saved keyword per row for a profile. The default id 0 lets Room generate the id, and
 * subtitle defaults to an empty string.
 */
package jp.jalmebex.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_histories")
data class SearchHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    val id: Int = 0,
    @ColumnInfo(name = "_title")
    val keyword: String,
    @ColumnInfo(name = "_subtitle")
    val subtitle: String? = "",
    @ColumnInfo(name = "_profile_id")
    val profileId: Int
)
