/*
 * Declares what the subscription presenter needs: start state, navigation, button and disclaimer
 * texts, and a way to report the offer unavailable.
 */
package sub

import android.app.Activity
import androidx.navigation.NavController

interface SubView {

    fun isShowingOnStart(): Boolean

    fun provideActivity(): Activity

    fun provideNavController(): NavController

    fun setWasShownOnStart()

    fun showButtonText(text: String)

    fun showDisclaimer(text: String)

    fun subUnavailable()
}
