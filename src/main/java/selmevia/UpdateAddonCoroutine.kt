package selmevia

import com.jalvatia.quadavik.database.AppDatabase
import entity.AddonEntity
import model.Addon

/**
 * The stored entity is loaded by code and written back as read; fields of addon other than code
 * are not used.
 */
suspend fun updateAddonCoroutine(manager: SelmeViaManager, addon: Addon) {
    val addonEntity: AddonEntity = AppDatabase.getDatabase(manager.context).addonDao()
        .getByCode(addon.code)
    AppDatabase.getDatabase(manager.context).addonDao().update(addonEntity)
}
