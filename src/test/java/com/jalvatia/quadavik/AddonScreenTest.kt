/*
 * Robolectric tests of the addon screen opened by clicking a home list row: how premium and other
 * addons are shown, the download from Load to Play, plays alternating between the link and the
 * rating dialog, download and open errors, a late error after leaving, and the favourite toggle.
 * Helpers open a row by position and idle after each click, so the screen has settled before it is
 * read.
 */
package com.jalvatia.quadavik

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import app.nerita.games.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.jalvatia.quadavik.ui.MainActivity
import util.SharedHelper

@RunWith(RobolectricTestRunner::class)
class AddonScreenTest : AppTest() {

    /**
     * Starts at home and clicks the row at the given list position, which leaves the addon screen
     * open.
     */
    private fun open(position: Int) = Host.startAtHome().also { Host.clickItem(it, R.id.recyclerViewAddons, position) }

    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun MainActivity.visibility(id: Int) = requireViewById<View>(id).visibility

    private fun MainActivity.click(id: Int) {
        requireViewById<View>(id).performClick()
        Host.idle()
    }

    @Test
    fun `a premium MP addon shows its stats, store and achievements and leads to the offer`() {
        val activity = open(1)

        // Favorites is shown compacted as "1M+", while online and visits are shown raw.
        assertEquals(
            listOf("Tower Climb", "Lava Works", "Climb the tower before the lava rises.", "12000", "48000000", "1M+", "2026-11-20"),
            listOf(R.id.textViewAddonTitle, R.id.textViewAddonAuthor, R.id.textViewDescription, R.id.textViewOnline,
                R.id.textViewVisits, R.id.textViewFavorites, R.id.textViewUpdated).map { activity.text(it) }
        )
        assertEquals(listOf("Double Jump", "99"), Host.texts(activity.requireViewById(R.id.recyclerViewStore)))
        assertEquals(listOf("First Floor", "Rarity", "0.82"), Host.texts(activity.requireViewById(R.id.recyclerViewAchievements)))
        assertEquals("Free with Premium", activity.text(R.id.buttonAddon))
        // A premium addon colours the back text orange, and no banner is shown.
        assertEquals(activity.getColor(R.color.orange), activity.requireViewById<TextView>(R.id.textViewAddonBack).currentTextColor)
        assertEquals(View.GONE, activity.visibility(R.id.frameLayoutBanner))

        // The offer, with no product to sell after the start, reports it and goes back.
        activity.click(R.id.buttonAddon)
        // After the offer reports it has nothing to sell, the screen is back on the addon.
        assertEquals(activity.getString(R.string.premium_unavailable), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.addonFragment, Host.destination(activity))
    }

    @Test
    fun `MCER hides stats, store and achievements, an empty list hides its own title`() {
        val mp = open(2)
        // Here the stats card stays visible while both store and achievements, empty, hide with
        // their titles.
        assertEquals(
            listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE),
            listOf(R.id.cardViewAddonStats, R.id.textViewStoreTitle, R.id.recyclerViewStore,
                R.id.textViewAchievementsTitle, R.id.recyclerViewAchievements).map { mp.visibility(it) }
        )
        mp.click(R.id.textViewAddonBack)
        assertEquals(R.id.homeFragment, Host.destination(mp))

        // The row at position 4 hides the stats card as well.
        Host.clickItem(mp, R.id.recyclerViewAddons, 4)
        assertEquals(View.GONE, mp.visibility(R.id.cardViewAddonStats))
        assertEquals(View.GONE, mp.visibility(R.id.textViewStoreTitle))
        assertEquals(View.GONE, mp.visibility(R.id.textViewAchievementsTitle))
    }

    @Test
    fun `load downloads with progress to play, odd plays open the link, even plays ask for a rating`() {
        val activity = open(2)
        // The link is a temporary local file of 50 000 bytes, so the download needs no network and
        // reports a known length.
        val link = File.createTempFile("game", ".html").apply { writeText("x".repeat(50_000)) }.toURI().toString()
        // copy replaces only footerUrl in the selected addon, which every callback reads from
        // SharedHelper.
        SharedHelper.addon = SharedHelper.addon!!.copy(footerUrl = link)

        activity.click(R.id.buttonAddon)
        // The download runs on the IO dispatcher, so the test waits until the button reads Play.
        Host.runUntil { activity.text(R.id.buttonAddon) == "Play" }
        assertEquals(100, activity.requireViewById<ProgressBar>(R.id.progressBarAddon).progress)
        assertEquals(View.VISIBLE, activity.visibility(R.id.buttonAddon))

        // This play is expected to open the link and the next one the rating dialog, following
        // clickCount's odd and even rule.
        activity.click(R.id.buttonAddon)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to link, opened.action to opened.dataString)

        activity.click(R.id.buttonAddon)
        assertEquals(R.id.ratingDialog, Host.destination(activity))
    }

    @Test
    fun `a failed download shows the error and can be retried, a link nothing opens shows it too`() {
        val activity = open(2)
        val error = activity.getString(R.string.addon_opening_error)

        // Running it twice checks that after a failure the button is back to Load and can start a
        // new download.
        repeat(2) {
            ShadowToast.reset()
            activity.click(R.id.buttonAddon)
            assertTrue(Host.runUntil { ShadowToast.getTextOfLatestToast() == error })
            assertEquals(View.VISIBLE, activity.visibility(R.id.buttonAddon))
            assertEquals(View.INVISIBLE, activity.visibility(R.id.progressBarAddon))
            assertEquals("Load", activity.text(R.id.buttonAddon))
        }

        ShadowToast.reset()
        // Setting the button text to play sends the click down the play path without a download.
        activity.requireViewById<Button>(R.id.buttonAddon).text = activity.getString(R.string.play)
        // checkActivities(true) makes starting an activity that nothing resolves throw
        // ActivityNotFoundException, which PlayAdCallback turns into the error.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        activity.click(R.id.buttonAddon)
        assertEquals(error, ShadowToast.getTextOfLatestToast())

        // Back right after Load: the error arrives once the screen is gone, and is dropped.
        val crashes = mutableListOf<Throwable>()
        // The default handler is swapped, so an exception on any thread is collected rather than
        // lost, and it is restored in finally.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            ShadowToast.reset()
            activity.requireViewById<Button>(R.id.buttonAddon).text = activity.getString(R.string.load)
            activity.requireViewById<View>(R.id.buttonAddon).performClick()
            activity.requireViewById<View>(R.id.textViewAddonBack).performClick()
            // Running pending transactions makes the back navigation take effect before the
            // download can end.
            activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.executePendingTransactions()
            // Idling with 2000 gives the failing download time to call back after the screen is
            // gone.
            Host.idle(2000)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // No crash, home as the destination and no toast together show that the late error was
        // dropped.
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(R.id.homeFragment, Host.destination(activity))
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `the favourite text saves the addon, reopening shows it stored, clicking again deletes it`() {
        val activity = open(1)
        val toFavorite = activity.getString(R.string.to_favorite)
        val isFavorite = activity.getString(R.string.is_favorite)
        // A fresh addon starts as not favourite.
        assertEquals(toFavorite, activity.text(R.id.textViewAddonFavorite))

        activity.click(R.id.textViewAddonFavorite)
        // The click goes through the exists check and the save, both answered asynchronously, so
        // the test waits for the text to change.
        Host.runUntil { activity.text(R.id.textViewAddonFavorite) == isFavorite }
        activity.click(R.id.textViewAddonBack)
        // Reopening the same row shows the stored state, read again through the exists check.
        Host.clickItem(activity, R.id.recyclerViewAddons, 1)
        Host.runUntil { activity.text(R.id.textViewAddonFavorite) == isFavorite }
        assertEquals(isFavorite, activity.text(R.id.textViewAddonFavorite))

        // A second click finds the addon stored and deletes it.
        activity.click(R.id.textViewAddonFavorite)
        Host.runUntil { activity.text(R.id.textViewAddonFavorite) == toFavorite }
        assertEquals(toFavorite, activity.text(R.id.textViewAddonFavorite))
    }
}
