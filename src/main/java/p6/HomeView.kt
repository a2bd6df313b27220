/*
 * Declares what the home screen offers its observer and handlers: adding addons to its two lists,
 * showing them, and supplying activity, lifecycle owner, context and navigation.
 */
package p6

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import model.Addon

interface HomeView {

    fun addAddonToRecommended(addon: Addon)

    fun addAddonToTop(addon: Addon)

    fun showAddons()

    fun provideActivity(): Activity

    fun provideLifecycleOwner(): LifecycleOwner

    fun provideContext(): Context

    fun provideNavController(): NavController
}
