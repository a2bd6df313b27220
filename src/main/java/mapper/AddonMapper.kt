/*
 * Turns each server addon into one Addon, keeping the order of the response and converting counts
 * to text.
 */
package mapper

import android.content.Context
import com.jalvatia.quadavik.server.model.ServerAddon
import com.jalvatia.quadavik.server.model.ServerResponse
import model.AchievementItem
import model.Addon
import model.AddonType
import model.ProductItem

/**
 * Maps the server's reply to the app's addons; badges become achievements and game passes
 * store products.
 */
class AddonMapper(val context: Context) {

    fun map(response: ServerResponse): List<Addon> = response.data.map { map(it) }

    /**
     * Every addon comes out enabled, and code is the id as text, so id 42 gives "42". isPremium
     * holds only when metaInfo exists and its isPremium is exactly 1. AddonType.valueOf throws
     * IllegalArgumentException for a type string that names no constant, and that makes the whole
     * map call throw.
     */
    private fun map(serverAddon: ServerAddon) = Addon(
        id = serverAddon.id,
        title = serverAddon.name,
        subtitle = serverAddon.authorName,
        description = serverAddon.description,
        code = serverAddon.id.toString(),
        version = serverAddon.updatedAt,
        pictures = serverAddon.imageUrls,
        achievements = serverAddon.serverAchievements.map {
            // A null or empty imageUrls list gives a null icon, and rarity is kept as its text
            // form.
            AchievementItem(title = it.name, description = it.rarity.toString(), icon = it.imageUrls?.firstOrNull())
        },
        products = serverAddon.serverProducts.map {
            ProductItem(title = it.name, description = it.price.toString(), icon = it.imageUrls?.firstOrNull())
        },
        moduleIconUrl = serverAddon.imageUrls.firstOrNull().orEmpty(),
        footerUrl = serverAddon.url,
        footerText = serverAddon.genres,
        isEnabled = true,
        online = serverAddon.onlineAmount.toString(),
        visits = serverAddon.visitsAmount.toString(),
        favoritesCount = serverAddon.favoritesAmount.toString(),
        type = AddonType.valueOf(serverAddon.type),
        isPremium = serverAddon.metaInfo?.isPremium == 1
    )
}
