/*
 * Collects the favorites view and a layout inflater through chained setters, then builds a
 * FavoriteComponent from the view and the app component.
 */
package component

import android.view.LayoutInflater
import dagger.internal.Preconditions
import di.FavoriteComponentBuilder
import presentation.FavoriteView
import startup.AppComponent

class FavoriteComponentBuilderImpl(private val appComponent: AppComponent) : FavoriteComponentBuilder {

    private var fragment: FavoriteView? = null

    private var inflater: LayoutInflater? = null

    override fun fragment(fragment: FavoriteView): FavoriteComponentBuilder {
        this.fragment = fragment
        return this
    }

    override fun inflater(inflater: LayoutInflater): FavoriteComponentBuilder {
        this.inflater = inflater
        return this
    }

    /**
     * Both setters must run first: Dagger's checkBuilderRequirement throws for whichever value is
     * still null, which is why fragment!! below cannot fail.
     */
    override fun build(): Any {
        Preconditions.checkBuilderRequirement(fragment, FavoriteView::class.java)
        Preconditions.checkBuilderRequirement(inflater, LayoutInflater::class.java)
        return FavoriteComponent(appComponent, fragment!!)
    }
}
