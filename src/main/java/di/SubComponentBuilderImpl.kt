/*
 * Holds the app component plus lateinit view and inflater fields, which throw if read unassigned.
 */
package di

import android.view.LayoutInflater
import startup.AppComponent
import sub.SubComponentBuilder
import sub.SubView

class SubComponentBuilderImpl(val appComponent: AppComponent) : SubComponentBuilder {

    lateinit var view: SubView

    lateinit var inflater: LayoutInflater
}
