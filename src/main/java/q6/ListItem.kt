package q6

/**
 * A row of the home grid: a header or an addon.
 */
interface ListItem
