/*
 * Checks the favourites flow end to end: addons stored from their own screens, listed on the
 * favourites screen, still listed after the database is reopened, opened and removed from the
 * list, plus a direct check of SelmeViaManager against Room. favourites() drives the UI to store
 * items and reach the list, and listed() reduces the list's visible texts to the three known
 * titles so other labels do not disturb comparisons. Every wait goes through Host.runUntil because
 * the database work completes off the main thread.
 */
package com.jalvatia.quadavik

import android.view.View
import android.widget.TextView
import app.nerita.games.R
import app.quadavik.util.BackgroundTaskExecutor
import com.google.gson.Gson
import com.jalvatia.quadavik.database.AppDatabase
import com.jalvatia.quadavik.server.model.ServerResponse
import com.jalvatia.quadavik.ui.MainActivity
import java.io.File
import java.util.concurrent.Executors
import mapper.AddonMapper
import mapper.PictureMapper
import achievements.AchievementMapper
import model.Addon
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import products.ProductMapper
import selmevia.SelmeViaManager

@RunWith(RobolectricTestRunner::class)
class FavoritesTest : AppTest() {

    /**
     * Clicks a view and lets the clock run so the navigation or posted work it starts completes.
     */
    private fun MainActivity.click(id: Int) {
        requireViewById<View>(id).performClick()
        Host.idle()
    }

    /** Stores the addons at these home positions through their screens, then opens favourites. */
    private fun favourites(vararg positions: Int) = Host.startAtHome().also { activity ->
        for (position in positions) {
            Host.clickItem(activity, R.id.recyclerViewAddons, position)
            activity.click(R.id.textViewAddonFavorite)
            // The label changes only after the store completes, so waiting for it keeps the back
            // click from leaving before the addon is saved.
            Host.runUntil { activity.requireViewById<TextView>(R.id.textViewAddonFavorite).text == activity.getString(R.string.is_favorite) }
            activity.click(R.id.textViewAddonBack)
        }
        activity.click(R.id.textViewHomeFavorite)
        // Waits for at least one known title, since the list fills asynchronously.
        Host.runUntil { listed(activity).isNotEmpty() }
    }

    /**
     * Keeps only the three catalogue titles, in on-screen order.
     */
    private fun listed(activity: MainActivity) = Host.texts(activity.requireViewById(R.id.recyclerViewAddonsFavorites))
        .filter { it == "Tower Climb" || it == "Quiet Farm" || it == "Sky Race" }

    @Test
    fun `stored addons are listed, also after a restart, and a click opens one`() {
        // Home positions 1 and 4 hold Tower Climb and Sky Race, and the list shows them in that
        // order.
        val activity = favourites(1, 4)
        assertEquals(listOf("Tower Climb", "Sky Race"), listed(activity))

        // A new process opens the same database file anew.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Going back and reopening favourites reloads the list through the new database instance,
        // so finding both titles shows they were persisted and not just kept in memory.
        activity.onBackPressedDispatcher.onBackPressed()
        Host.idle()
        activity.click(R.id.textViewHomeFavorite)
        Host.runUntil { listed(activity).isNotEmpty() }
        assertEquals(listOf("Tower Climb", "Sky Race"), listed(activity))

        // The row that hid Sky Race's stats, recycled for Tower Climb, shows them again.
        val recycler = Host.recycler(activity, R.id.recyclerViewAddonsFavorites)
        // Row 1 shows Sky Race; rebinding that same holder to position 0 checks that binding sets
        // the stats card's visibility instead of keeping what the recycled row had.
        val row = recycler.findViewHolderForAdapterPosition(1)!!
        @Suppress("UNCHECKED_CAST")
        (recycler.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>).onBindViewHolder(row, 0)
        assertEquals(View.VISIBLE, row.itemView.requireViewById<View>(R.id.cardViewAddonStats).visibility)

        Host.clickItem(activity, R.id.recyclerViewAddonsFavorites, 1)
        assertEquals(R.id.addonFragment, Host.destination(activity))
        assertEquals("Sky Race", activity.requireViewById<TextView>(R.id.textViewAddonTitle).text)
        // On the addon screen Sky Race's stats card is hidden.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.cardViewAddonStats).visibility)
    }

    @Test
    fun `remove deletes the addon from Room and the list, the home link goes home`() {
        val activity = favourites(2)
        // The only stored addon is Quiet Farm, from home position 2, so it is row 0.
        val item = Host.recycler(activity, R.id.recyclerViewAddonsFavorites).findViewHolderForAdapterPosition(0)!!.itemView

        item.requireViewById<View>(R.id.imageViewAddonItemFavoriteRemove).performClick()
        Host.runUntil { listed(activity).isEmpty() }
        assertEquals(emptyList<String>(), listed(activity))
        // The count runs on its own thread because Room by default rejects queries on the main
        // thread; get() blocks until it returns.
        assertEquals(0, Executors.newSingleThreadExecutor().submit<Int> { AppDatabase.getDatabase(activity).addonDao().findAll().size }.get())

        activity.click(R.id.textViewFavoriteHome)
        Host.runUntil { Host.destination(activity) == R.id.homeFragment }
        assertEquals(R.id.homeFragment, Host.destination(activity))
    }

    @Test
    fun `Room keeps an addon with its pictures, achievements and products until it is deleted`() {
        // Starts no activity; reset only closes and clears the database singleton and other shared
        // state.
        Host.reset()
        val context = RuntimeEnvironment.getApplication()
        // The first addon mapped from the example catalogue is the one saved, compared, updated
        // and deleted.
        val addon = AddonMapper(context).map(Gson().fromJson(File("examples/catalogue.json").readText(), ServerResponse::class.java))[0]
        val manager = SelmeViaManager(context, BackgroundTaskExecutor(), AddonMapper(context), PictureMapper(context),
            AchievementMapper(context), ProductMapper(context))
        // Null means the callback has not run yet, which is what the waits check for.
        var exists: Boolean? = null
        var loaded: List<Addon>? = null

        var saved = false
        manager.saveAddon(addon) { saved = true }
        Host.runUntil { saved }
        manager.checkExists(addon) { exists = it }
        manager.loadAddons { loaded = it }
        Host.runUntil { exists != null && loaded != null }

        assertEquals(true, exists)
        assertEquals(listOf(addon), loaded)

        // Changing title, version and isEnabled checks that updateAddon rewrites these fields in
        // the stored row.
        val changed = addon.copy(title = "Tower Climb 2", version = "2026-12-01", isEnabled = false)
        var updated = false
        manager.updateAddon(changed) { updated = true }
        Host.runUntil { updated }
        loaded = null
        manager.loadAddons { loaded = it }
        Host.runUntil { loaded != null }
        assertEquals(listOf(changed), loaded)

        var deleted = false
        // Deletes with the original copy, which differs from the stored row in title, version and
        // isEnabled, and the row is still gone afterwards.
        manager.deleteAddon(addon) { deleted = true }
        Host.runUntil { deleted }
        exists = null
        loaded = null
        manager.checkExists(addon) { exists = it }
        manager.loadAddons { loaded = it }
        Host.runUntil { exists != null && loaded != null }
        // Both queries must see the deletion: checkExists answers false and loadAddons an empty
        // list.
        assertEquals(false, exists)
        assertEquals(emptyList<Addon>(), loaded)
    }
}
