/*
 * Holds the app component plus lateinit view and inflater fields, which throw if read before being
 * assigned.
 */
package di

import android.view.LayoutInflater
import splash.SplashComponentBuilder
import splash.SplashView
import startup.AppComponent

class SplashComponentBuilderImpl(val appComponent: AppComponent) : SplashComponentBuilder {

    lateinit var view: SplashView

    lateinit var inflater: LayoutInflater
}
