/*
 * presenter() builds a new HomePresenter on each call, wired only to the home fragment; the other
 * dependencies it holds are not passed in.
 */
package w5

import android.view.LayoutInflater
import cd.DependencyProvider
import p6.HomePresenter
import p6.HomeView
import startup.AppComponent

class HomeComponent(
    val appComponent: AppComponent,
    val dependencyProvider: DependencyProvider,
    val homeFragment: HomeView,
    val inflater: LayoutInflater
) {

    fun presenter() = HomePresenter(homeFragment)
}
