package selmevia

import com.jalvatia.quadavik.database.AppDatabase
import entity.AddonEntity
import model.Addon

/**
 * The stored entity is found by code and written back with the addon's values; its row id and
 * code stay.
 */
suspend fun updateAddonCoroutine(manager: SelmeViaManager, addon: Addon) {
    val addonEntity: AddonEntity = AppDatabase.getDatabase(manager.context).addonDao()
        .getByCode(addon.code)
    AppDatabase.getDatabase(manager.context).addonDao().update(
        addonEntity.copy(
            title = addon.title,
            subtitle = addon.subtitle,
            description = addon.description,
            version = addon.version,
            iconUrl = addon.moduleIconUrl,
            linkUrl = addon.footerUrl,
            footerText = addon.footerText,
            enabled = addon.isEnabled,
            online = addon.online,
            visits = addon.visits,
            favoritesCount = addon.favoritesCount,
            premium = addon.isPremium,
            type = addon.type.name
        )
    )
}
