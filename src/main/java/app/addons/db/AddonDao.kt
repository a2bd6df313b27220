/*
 * Room access to the addons table, where rows are found by the code column. exists asks SQL EXISTS
 * without loading a row, getIdByCode and getByCode return the first match through LIMIT 1, and
 * delete removes a row by uid.
 */
package app.addons.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import entity.AddonEntity

@Dao
interface AddonDao {

    @Query("SELECT * FROM addons")
    fun findAll(): List<AddonEntity>

    @Insert
    fun insert(addonEntity: AddonEntity)

    @Query("SELECT uid FROM addons WHERE code = :code LIMIT 1")
    fun getIdByCode(code: String): Long

    @Query("SELECT EXISTS(SELECT 1 FROM addons WHERE code = :code)")
    fun exists(code: String): Boolean

    @Query("DELETE FROM addons WHERE uid = :id")
    fun delete(id: Long)

    @Query("SELECT * FROM addons WHERE code = :code LIMIT 1")
    fun getByCode(code: String): AddonEntity

    @Update
    fun update(addonEntity: AddonEntity)
}
