/*
 * A Room row for one store product of an addon, keyed by a generated uid.
 */
package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "products")
data class Product(
    @PrimaryKey(autoGenerate = true)
    val uid: Long = 0,
    val addonId: Long,
    val title: String,
    val description: String,
    val iconUrl: String?
)
