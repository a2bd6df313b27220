/*
 * A Room row for one addon. AddonDao finds rows by code, counts such as online and visits are
 * stored as text, and a uid of 0 lets Room generate the key.
 */
package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "addons")
data class AddonEntity(
    @PrimaryKey(autoGenerate = true)
    val uid: Long = 0,
    val id: String,
    val title: String,
    val subtitle: String,
    val description: String,
    val code: String,
    val version: String,
    val iconUrl: String,
    val linkUrl: String,
    val footerText: String,
    val enabled: Boolean,
    val online: String,
    val visits: String,
    val favoritesCount: String,
    val premium: Boolean,
    val type: String
)
