package model

/**
 * A store product of an addon; description holds its price, icon its picture.
 */
data class ProductItem(
    val title: String,
    val description: String,
    val icon: String?
)
