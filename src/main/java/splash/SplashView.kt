/*
 * Declares what the splash presenter needs: activity, navigation and a progress display.
 */
package splash

import android.app.Activity
import androidx.navigation.NavController

interface SplashView {

    fun provideActivity(): Activity

    fun provideNavController(): NavController

    fun updateProgress(progress: Int)
}
