/*
 * Room access to pictures: lists every picture row of one addon and inserts single rows.
 */
package app.addons.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import entity.PictureEntity

@Dao
interface PictureDao {

    @Query("SELECT * FROM pictures WHERE addonId = :addonId")
    fun findByAddonId(addonId: Long): List<PictureEntity>

    @Insert
    fun insert(pictureEntity: PictureEntity)
}
