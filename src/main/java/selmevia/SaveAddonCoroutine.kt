/*
 * Writes an Addon model to the database, inserting the addon row first and then one row for each
 * picture, achievement and product. Every child row gets its parent id from
 * getIdByCode(addon.code), which runs again for each child. The parent insert must therefore come
 * first, and the code must identify the row just written. Each insert is a separate DAO call.
 */
package selmevia

import androidx.activity.result.AddonIdConverter
import com.jalvatia.quadavik.database.AppDatabase
import entity.AchievementEntity
import entity.AddonEntity
import entity.PictureEntity
import entity.Product
import model.Addon

suspend fun saveAddonCoroutine(manager: SelmeViaManager, addon: Addon) {
    // The type is stored as the enum constant's name, which loadAddonsCoroutine turns back into
    // the enum with valueOf. The id is converted with AddonIdConverter.toEntityId.
    AppDatabase.getDatabase(manager.context)
        .addonDao()
        .insert(
            addonEntity = AddonEntity(
                id = AddonIdConverter.toEntityId(addon.id),
                title = addon.title,
                subtitle = addon.subtitle,
                description = addon.description,
                code = addon.code,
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
    // One picture row per URL. For example, an addon with 3 pictures causes 3 id lookups and 3
    // inserts, all sharing the same addonId.
    for (pictureString in addon.pictures) {
        AppDatabase.getDatabase(manager.context)
            .pictureDao()
            .insert(
                pictureEntity = PictureEntity(
                    addonId = AppDatabase.getDatabase(manager.pictureMapper.context)
                        .addonDao()
                        .getIdByCode(addon.code),
                    url = pictureString
                )
            )
    }
    // Achievement rows copy the title, description and icon, and link to the parent through the
    // code lookup.
    for (achievementItem in addon.achievements) {
        AppDatabase.getDatabase(manager.context)
            .achievementDao()
            .insert(
                AchievementEntity(
                    addonId = AppDatabase.getDatabase(manager.achievementMapper.context)
                        .addonDao()
                        .getIdByCode(addon.code),
                    title = achievementItem.title,
                    description = achievementItem.description,
                    iconUrl = achievementItem.icon
                )
            )
    }
    // Product rows follow the same pattern as achievements and need the parent row to exist
    // already.
    for (productItem in addon.products) {
        AppDatabase.getDatabase(manager.context)
            .productDao()
            .insert(
                product = Product(
                    addonId = AppDatabase.getDatabase(manager.productMapper.context)
                        .addonDao()
                        .getIdByCode(addon.code),
                    title = productItem.title,
                    description = productItem.description,
                    iconUrl = productItem.icon
                )
            )
    }
}
