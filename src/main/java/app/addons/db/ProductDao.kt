/*
 * Room access to products: lists one addon's products by addonId and inserts single rows.
 */
package app.addons.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import entity.Product

@Dao
interface ProductDao {

    @Query("SELECT * FROM products WHERE addonId = :addonId")
    fun findByAddonId(addonId: Long): List<Product>

    @Insert
    fun insert(product: Product)
}
