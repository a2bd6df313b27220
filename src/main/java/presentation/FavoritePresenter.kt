/*
 * Holds the favourites view and the manager its handlers delete through.
 */
package presentation

import selmevia.SelmeViaManager

class FavoritePresenter(val view: FavoriteView, val selmeViaManager: SelmeViaManager)
