package model

/**
 * An achievement of an addon; description holds its rarity, icon its picture.
 */
data class AchievementItem(
    val title: String,
    val description: String,
    val icon: String?
)
