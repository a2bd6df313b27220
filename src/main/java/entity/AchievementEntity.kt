/*
 * A Room row for one achievement; a uid of 0 lets Room generate the key on insert.
 */
package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "achievements")
data class AchievementEntity(
    @PrimaryKey(autoGenerate = true)
    val uid: Long = 0,
    val addonId: Long,
    val title: String,
    val description: String,
    val iconUrl: String?
)
