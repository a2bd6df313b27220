/*
 * Chained setters for the favorites view and inflater, then build, which returns the component
 * untyped.
 */
package di

import android.view.LayoutInflater
import presentation.FavoriteView

interface FavoriteComponentBuilder {

    fun fragment(fragment: FavoriteView): FavoriteComponentBuilder

    fun inflater(inflater: LayoutInflater): FavoriteComponentBuilder

    fun build(): Any
}
