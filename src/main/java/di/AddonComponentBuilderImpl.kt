/*
 * Holds the app component plus lateinit view and inflater fields, which throw if read before being
 * assigned.
 */
package di

import android.view.LayoutInflater
import mvp.AddonComponentBuilder
import mvp.AddonView
import startup.AppComponent

class AddonComponentBuilderImpl(val appComponent: AppComponent) : AddonComponentBuilder {

    lateinit var view: AddonView

    lateinit var inflater: LayoutInflater
}
