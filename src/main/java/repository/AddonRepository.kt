/*
 * Groups the addon screen's data sources and delegates to them; the catalogue LiveData lives in
 * the companion, so every repository instance shares one, and LoadTask polls it for a first value.
 */
package repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.quadavik.util.BackgroundTaskExecutor
import files.FileManager
import model.Addon
import prefs.PreferencesManager
import selmevia.SelmeViaHelper
import selmevia.SelmeViaManager

class AddonRepository(
    val context: Context,
    val executor: BackgroundTaskExecutor,
    val selmeViaManager: SelmeViaManager,
    val selmeViaHelper: SelmeViaHelper,
    val fileManager: FileManager,
    val preferencesManager: PreferencesManager
) {
    companion object {
        /**
         * The catalogue from the server: MainActivity sets it, the home screen observes it.
         */
        val addons = MutableLiveData<List<Addon>>()
    }

    /**
     * Delegates to the manager unchanged; the callback may get null, which ExistsCallback and
     * FavoriteAdCallback treat as not stored.
     */
    fun checkExists(addon: Addon, callback: (Boolean?) -> Unit) {
        selmeViaManager.checkExists(addon, callback)
    }
}
