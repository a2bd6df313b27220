/*
 * Declares what the addon screen does for its presenter and callbacks: showing favourite,
 * progress, play and error states, and supplying navigation, activity and context.
 */
package mvp

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController
import model.Addon

interface AddonView {

    fun colorizeForPremium()

    fun setButtonText(text: String)

    fun showIsFavorite()

    fun showIsNotFavorite()

    fun showProgress()

    fun showPlayButton()

    fun updateProgress(progress: Int)

    fun showAddon(addon: Addon)

    fun showError()

    fun provideNavController(): NavController

    fun provideActivity(): Activity

    fun provideContext(): Context
}
