package model

import q6.ListItem

/**
 * An addon of the catalogue. subtitle holds the author and version the date of the last update.
 */
data class Addon(
    val id: Long,
    val title: String,
    val subtitle: String,
    val description: String,
    val code: String,
    val version: String,
    val pictures: List<String>,
    val achievements: List<AchievementItem>,
    val products: List<ProductItem>,
    val moduleIconUrl: String,
    val footerUrl: String,
    val footerText: String,
    val isEnabled: Boolean,
    val online: String = "",
    val visits: String = "",
    val favoritesCount: String = "",
    val type: AddonType = AddonType.MP,
    val isPremium: Boolean = false
) : ListItem
