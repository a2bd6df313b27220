/*
 * Both lateinit fields must be assigned before they are read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package w5

import android.view.LayoutInflater
import p6.HomeComponentBuilder
import p6.HomeView
import startup.AppComponent

class HomeComponentBuilderImpl(val appComponentImpl: AppComponent) : HomeComponentBuilder {

    lateinit var homeFragment: HomeView

    lateinit var layoutInflater: LayoutInflater
}
