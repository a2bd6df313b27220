/*
 * Starts the app on the example catalogue and checks the home grid: an item click opens its addon
 * screen, header rows span the grid, only premium items show the indicator, the account button
 * depends on authorisation, and returning from favourites rebuilds the grid from SharedState.
 */
package com.jalvatia.quadavik

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.nerita.games.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AddonRepository
import t2.AuthState

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {

    @Test
    fun `a click on an addon selects it and opens its screen`() {
        val activity = Host.startAtHome()

        // Position 4 is Sky Race, the first item after the second header at position 3.
        Host.clickItem(activity, R.id.recyclerViewAddons, 4)

        assertEquals(R.id.addonFragment, Host.destination(activity))
        assertEquals("Sky Race", activity.requireViewById<TextView>(R.id.textViewAddonTitle).text)
    }

    @Test
    fun `headers span the row, only premium addons show the indicator`() {
        val activity = Host.startAtHome()
        val grid = Host.recycler(activity, R.id.recyclerViewAddons)

        // Positions 0 and 3 are headers; being wider than two cells shows they take the full row
        // rather than one cell.
        val cell = grid.findViewHolderForAdapterPosition(1)!!.itemView.width
        assertTrue(grid.findViewHolderForAdapterPosition(0)!!.itemView.width > 2 * cell)
        assertTrue(grid.findViewHolderForAdapterPosition(3)!!.itemView.width > 2 * cell)
        val indicators = listOf(1, 2, 4).map {
            grid.findViewHolderForAdapterPosition(it)!!.itemView
                .requireViewById<ImageView>(R.id.imageViewAddonItemPremiumIndicator).visibility
        }
        // Only position 1 is premium; the other items hide the indicator as INVISIBLE, not GONE.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), indicators)
        // AuthState.isAuthorized is null after the reset, so the account button is gone.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.imageViewAccount).visibility)
    }

    @Test
    fun `coming back home reuses the lists held in SharedState`() {
        val activity = Host.startAtHome()

        activity.requireViewById<TextView>(R.id.textViewHomeFavorite).performClick()
        Host.idle()
        assertEquals(R.id.favoriteFragment, Host.destination(activity))
        // With the repository emptied while away, the home screen can show its addons only by
        // reading the lists SharedState still holds.
        AddonRepository.addons.value = emptyList()
        activity.onBackPressedDispatcher.onBackPressed()
        Host.idle()

        assertEquals(
            listOf("Favourites", "Recommended", "Tower Climb", "Quiet Farm", "Top", "Sky Race"),
            Host.texts(activity.window.decorView)
        )
    }

    @Test
    fun `the account button shows for a subscriber only and opens the account screen`() {
        // before runs after the reset and before the start, so the authorisation flag it sets is
        // in place when home loads.
        val activity = Host.startAtHome { AuthState.isAuthorized = true }

        activity.requireViewById<View>(R.id.imageViewAccount).performClick()
        Host.idle()

        assertEquals(R.id.accountFragment, Host.destination(activity))
    }
}
