/*
 * Reads every stored addon row and rebuilds each one as an Addon model. It joins each row's
 * pictures, achievements and products by the row's uid, then appends the results to the caller's
 * list. Rows are mapped completely before anything is appended, so if a query or conversion
 * throws, the list is left unchanged.
 */
package selmevia

import androidx.activity.result.AddonIdConverter
import com.jalvatia.quadavik.database.AppDatabase
import entity.AddonEntity
import flags.AppFlags
import model.AchievementItem
import model.Addon
import model.AddonType
import model.ProductItem

suspend fun loadAddonsCoroutine(manager: SelmeViaManager, addons: MutableList<Addon>) {
    val foundAddons: List<AddonEntity> = AppDatabase.getDatabase(manager.context).addonDao()
        .findAll()
    // Runs three child queries (pictures, achievements, products) for each addon row. For example,
    // 5 rows cost 1 + 15 queries.
    val newAddons = foundAddons.map { addon ->
        val addonMapper = manager.addonMapper
        val pictures = AppDatabase.getDatabase(addonMapper.context).pictureDao()
            .findByAddonId(addon.uid)
        val achievements = AppDatabase.getDatabase(addonMapper.context).achievementDao()
            .findByAddonId(addon.uid)
        val products = AppDatabase.getDatabase(addonMapper.context).productDao()
            .findByAddonId(addon.uid)
        // The id goes through AddonIdConverter.toModelId. The type is rebuilt with
        // AddonType.valueOf from the name stored by saveAddonCoroutine, and valueOf throws
        // IllegalArgumentException for a name with no matching constant. isEnabled is true only
        // when the row is enabled and AppFlags.addonsDisabled equals false.
        Addon(
            id = AddonIdConverter.toModelId(addon.id),
            title = addon.title,
            subtitle = addon.subtitle,
            description = addon.description,
            code = addon.code,
            version = addon.version,
            pictures = pictures.map { it.url },
            achievements = achievements.map { achievement ->
                AchievementItem(
                    title = achievement.title,
                    description = achievement.description,
                    icon = achievement.iconUrl,
                )
            },
            products = products.map { product ->
                ProductItem(
                    title = product.title,
                    description = product.description,
                    icon = product.iconUrl,
                )
            },
            moduleIconUrl = addon.iconUrl,
            footerUrl = addon.linkUrl,
            footerText = addon.footerText,
            isEnabled = AppFlags.addonsDisabled == false && addon.enabled,
            online = addon.online,
            visits = addon.visits,
            favoritesCount = addon.favoritesCount,
            type = AddonType.valueOf(addon.type),
            isPremium = addon.premium,
        )
    }
    // Appends without clearing, so any entries already in the list stay ahead of the loaded ones.
    newAddons.forEach { addons.add(it) }
}
