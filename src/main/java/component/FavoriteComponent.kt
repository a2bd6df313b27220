/*
 * Builds the favorites presenter, giving a new SelmeViaManager the app component's context, a new
 * BackgroundTaskExecutor and four mappers that share that context.
 */
package component

import achievements.AchievementMapper
import app.quadavik.util.BackgroundTaskExecutor
import mapper.AddonMapper
import mapper.PictureMapper
import presentation.FavoritePresenter
import presentation.FavoriteView
import products.ProductMapper
import selmevia.SelmeViaManager
import startup.AppComponent

class FavoriteComponent(private val appComponent: AppComponent, private val view: FavoriteView) {

    /**
     * Each call creates a new presenter and new dependencies; nothing is kept between calls.
     */
    fun presenter(): FavoritePresenter {
        val context = appComponent.context
        return FavoritePresenter(
            view,
            SelmeViaManager(
                context,
                BackgroundTaskExecutor(),
                AddonMapper(context),
                PictureMapper(context),
                AchievementMapper(context),
                ProductMapper(context)
            )
        )
    }
}
