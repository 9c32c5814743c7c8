package jp.jalmebex.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign a new key on insert.
 */
@Entity(tableName = "announce_badge")
data class AnnounceBadgeEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    val id: Int = 0,
    @ColumnInfo(name = "_user_id")
    val userId: String,
    @ColumnInfo(name = "_old_date_at")
    val oldDateAt: String,
    @ColumnInfo(name = "_update_at")
    val updateAt: String,
    @ColumnInfo(name = "_visible_badge")
    val visibleBadge: Boolean,
    @ColumnInfo(name = "_init_show")
    val initShow: Boolean? = null
)
