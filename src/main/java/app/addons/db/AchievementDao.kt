/*
 * Room access to achievements: lists all achievement rows of one addon by addonId and inserts
 * single rows.
 */
package app.addons.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import entity.AchievementEntity

@Dao
interface AchievementDao {

    @Query("SELECT * FROM achievements WHERE addonId = :addonId")
    fun findByAddonId(addonId: Long): List<AchievementEntity>

    @Insert
    fun insert(achievementEntity: AchievementEntity)
}
