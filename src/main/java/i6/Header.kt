/*
 * A list entry that carries only a title and serves as a ListItem.
 */
package i6

import q6.ListItem

class Header(val title: String) : ListItem
