/*
 * Gives callers one entry point for addon storage. Each method hands its database work to
 * dbExecutor.executeBackgroundTask, along with a second function that passes the outcome to the
 * caller's callback. Results travel from the task to the callback through locals that both lambdas
 * capture, such as exists and addons. Those values are only filled when the executor runs the
 * completion after the task finishes. The coroutine functions read the mappers here only for their
 * context.
 */
package selmevia

import achievements.AchievementMapper
import android.content.Context
import com.jalvatia.quadavik.database.AppDatabase
import mapper.AddonMapper
import mapper.PictureMapper
import model.Addon
import products.ProductMapper
import app.quadavik.util.BackgroundTaskExecutor

class SelmeViaManager(
    val context: Context,
    val dbExecutor: BackgroundTaskExecutor,
    val addonMapper: AddonMapper,
    val pictureMapper: PictureMapper,
    val achievementMapper: AchievementMapper,
    val productMapper: ProductMapper
) {

    fun checkExists(addon: Addon, callback: (Boolean?) -> Unit) {
        // Stays null until the background task assigns it, and the callback receives whatever
        // value it holds at that moment.
        var exists: Boolean? = null
        dbExecutor.executeBackgroundTask({
            exists = AppDatabase.getDatabase(context).addonDao()
                .exists(addon.code)
        }, { callback.invoke(exists) })
    }

    fun deleteAddon(addon: Addon, callback: () -> Unit) {
        dbExecutor.executeBackgroundTask({
            // Finds the row id from the addon code, then deletes by that id.
            val addonId: Long = AppDatabase.getDatabase(context).addonDao()
                .getIdByCode(addon.code)
            AppDatabase.getDatabase(context).addonDao().delete(addonId)
        }, { callback.invoke() })
    }

    /**
     * Reads every stored addon in the background and hands the list to the callback.
     */
    fun loadAddons(callback: (List<Addon>) -> Unit) {
        // The coroutine fills this same list instance, and LoadAddonsCallback later hands it to
        // the caller.
        val addons = ArrayList<Addon>()
        dbExecutor.executeBackgroundTask({ loadAddonsCoroutine(this, addons) }, LoadAddonsCallback(callback, addons))
    }

    fun saveAddon(addon: Addon, callback: () -> Unit) {
        dbExecutor.executeBackgroundTask({ saveAddonCoroutine(this, addon) }, WrappedCallback(callback))
    }

    /**
     * When no callback is given, it defaults to NoOpCallback, so completion is ignored.
     */
    fun updateAddon(addon: Addon, callback: () -> Unit = NoOpCallback) {
        dbExecutor.executeBackgroundTask({ updateAddonCoroutine(this, addon) }, InvokeCallback(callback))
    }
}
