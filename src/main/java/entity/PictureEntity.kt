/*
 * A Room row that links one picture URL to an addon through addonId.
 */
package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pictures")
data class PictureEntity(
    @PrimaryKey(autoGenerate = true)
    val uid: Long = 0,
    val addonId: Long,
    val url: String
)
