/*
 * Declares what the favourites screen does for its handlers: showing and removing addons, and
 * supplying context, activity and navigation.
 */
package presentation

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController
import model.Addon

interface FavoriteView {

    fun showAddons(addons: List<Addon>)

    fun removeAddon(addon: Addon)

    fun provideContext(): Context

    fun provideActivity(): Activity

    fun provideNavController(): NavController
}
