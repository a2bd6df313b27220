/*
 * Drives the ads controller from App.adsController() under Robolectric and checks when it shows an
 * ad, what it answers and how it leaves its busy flag. Each test sets the filled flags of the
 * loader and banner objects to pick which ad source succeeds, calls the controller or a handler,
 * and then idles the main looper, because ad answers arrive only through posted work and not
 * inline. OverlayActivity records every showOverlay and hideOverlay call so a test can compare the
 * overlay sequence. unfill runs after every test because the filled flags and App.isPaused are
 * process-wide and would carry into the next test.
 */
package com.jalvatia.quadavik

import action.AdAction
import adaction.AdAction.FAILED_LOAD
import adaction.AdAction.FAILED_SHOW
import adaction.AdAction.SHOWN
import adaction.AdAction.SKIPPED
import admob.AdMobInterstitialLoader
import admob.AdMobOpenLoader
import ads.AdActionHandler
import ads.OverlayHost
import ads.ShowBannerActionHandler
import ads.askOpenAdAndWait
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.nerita.games.R
import banner.BannerAd
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import yandex.YandexInterstitialLoader

@RunWith(RobolectricTestRunner::class)
class AdsTest : AppTest() {

    /** Records the controller's overlay calls, with whether the ad sequence was busy at the time. */
    class OverlayActivity : Activity(), OverlayHost {
        /**
         * Each entry is "show busy=…" or "hide"; the busy value is read when showOverlay runs, so
         * a test can prove the sequence was already marked busy before the overlay appeared.
         */
        val calls = mutableListOf<String>()
        override fun showOverlay() { calls += "show busy=${App.adsController().busy.get()}" }
        override fun hideOverlay() { calls += "hide" }
    }

    /**
     * A getter, so every access asks App again instead of keeping the instance that existed when
     * the test object was built.
     */
    private val controller get() = App.adsController()
    /**
     * answer appends every Boolean the code under test reports, so one assertion on answers checks
     * both how many answers came and in which order.
     */
    private val answers = mutableListOf<Boolean>()
    private val answer: (Boolean) -> Unit = { answers += it }
    /**
     * The shadow main looper runs posted work only when a test idles or advances it, which lets
     * tests check state before and after the answer is delivered.
     */
    private fun looper() = shadowOf(Looper.getMainLooper())
    private fun overlayActivity() = Robolectric.buildActivity(OverlayActivity::class.java).setup().get()

    @After
    fun unfill() {
        // Each of these defaults to false and a test sets some of them to true, so they are
        // cleared here for the next test.
        AdMobOpenLoader.filled = false; AdMobInterstitialLoader.filled = false
        YandexInterstitialLoader.filled = false; BannerAd.filled = false; App.isPaused = false
    }

    @Test
    fun `the third favourite click covers the screen for the first ad, and a failed chain still saves`() {
        val activity = Host.startAtHome()
        Host.clickItem(activity, R.id.recyclerViewAddons, 2)
        val overlay = activity.requireViewById<FrameLayout>(R.id.adsOverlay)
        val seen = mutableListOf<Int>()
        // onVisibilityChanged on a child is also called when an ancestor changes visibility, with
        // changedView set to that ancestor; the identity check keeps only the overlay's own
        // changes.
        overlay.addView(object : View(activity) {
            override fun onVisibilityChanged(changedView: View, visibility: Int) { if (changedView === overlay) seen += visibility }
        })
        val favourite = activity.requireViewById<TextView>(R.id.textViewAddonFavorite)
        // Clicks the favourite toggle and waits until its label shows the expected string, since
        // the store or removal finishes asynchronously.
        fun click(expected: Int) {
            favourite.performClick()
            assertTrue(Host.runUntil { favourite.text == activity.getString(expected) })
        }

        click(R.string.is_favorite)
        click(R.string.to_favorite)
        // The first two clicks make no ad attempt, so the overlay's visibility never changed.
        assertEquals(emptyList<Int>(), seen)
        click(R.string.is_favorite)
        // The third click shows the overlay and then hides it; no loader is filled so the chain
        // fails, yet the label still switched to is_favorite, so the save went ahead without an
        // ad.
        assertEquals(listOf(View.VISIBLE, View.GONE), seen)
        assertFalse(controller.busy.get())
    }

    @Test
    fun `requests are declined until init has run, then only every third starts an ad, and none while busy`() {
        // The activity is built but not set up, so the controller is not yet loaded and each of
        // the three requests is declined at once with false.
        val start = Robolectric.buildActivity(OverlayActivity::class.java)
        repeat(3) { controller.requestAd(start.get(), answer) }
        assertEquals(List(3) { false }, answers)
        // setup() runs the activity lifecycle, after which the controller reports loaded without
        // having shown any overlay.
        val activity = start.setup().get()
        assertEquals(emptyList<String>(), activity.calls)
        assertEquals(true, controller.loaded)
        AdMobInterstitialLoader.filled = true

        answers.clear()
        // Only the third and sixth requests start an ad; the other four are answered false at
        // once, while the two ad answers are posted, which is why the trues appear only after the
        // looper idles.
        repeat(6) { controller.requestAd(activity, answer) }
        assertEquals(List(4) { false }, answers)
        looper().idle()
        assertEquals(List(4) { false } + listOf(true, true), answers)
        assertEquals(List(2) { listOf("show busy=true", "hide") }.flatten(), activity.calls)

        answers.clear()
        // clickCount 2 makes the next request a third one, and busy makes it arrive during a
        // running ad: it is declined with no overlay and clickCount stays 2, so a declined request
        // is not counted.
        controller.clickCount = 2
        controller.busy.set(true)
        controller.requestAd(activity, answer)
        looper().idle()
        assertEquals(listOf(false), answers)
        assertEquals(4, activity.calls.size)
        assertEquals(2, controller.clickCount)
    }

    @Test
    fun `the chain falls back from AdMob to Yandex, answers later on the main thread and always ends busy`() {
        val activity = overlayActivity()
        // Each round sets which interstitial loader succeeds and enters showOpenAd with busy
        // already set; the answer must not come synchronously, busy must end cleared whatever the
        // outcome, and the overlay is shown and hidden exactly once.
        fun chain(admob: Boolean, yandex: Boolean): Boolean {
            AdMobInterstitialLoader.filled = admob
            YandexInterstitialLoader.filled = yandex
            answers.clear()
            activity.calls.clear()
            controller.busy.set(true)
            controller.showOpenAd(activity, answer)
            assertEquals(emptyList<Boolean>(), answers)
            looper().idle()
            assertFalse(controller.busy.get())
            assertEquals(listOf("show busy=true", "hide"), activity.calls)
            return answers.single()
        }
        // Either filled source yields true, tried here as AdMob alone and then Yandex alone; with
        // neither filled the answer is false.
        assertTrue(chain(admob = true, yandex = false))
        assertTrue(chain(admob = false, yandex = true))
        assertFalse(chain(admob = false, yandex = false))
    }

    @Test
    fun `a failed banner is retried once, a final failure or an unloaded controller collapses it`() {
        val activity = Host.startAtHome()
        // Opens the third home item, reads the banner frame's visibility, then goes back so the
        // next call opens the screen anew.
        fun banner(): Int {
            Host.clickItem(activity, R.id.recyclerViewAddons, 2)
            return activity.requireViewById<View>(R.id.frameLayoutBanner).visibility
                .also { activity.requireViewById<View>(R.id.textViewAddonBack).performClick(); Host.idle() }
        }
        // An unfilled banner stays collapsed even after its retry; a filled one shows; an unloaded
        // controller collapses it even while BannerAd.filled is still true.
        assertEquals(View.GONE, banner())
        BannerAd.filled = true
        assertEquals(View.VISIBLE, banner())
        controller.loaded = false
        assertEquals(View.GONE, banner())

        // The retry itself: after a first failure it asks the banner again, whose result is final.
        controller.loaded = true
        listOf(true, false).forEach { filled ->
            BannerAd.filled = filled
            answers.clear()
            // The handler is invoked directly with a first FailedToLoad, so it asks the banner
            // again and the answer equals whether that second attempt is filled.
            ShowBannerActionHandler(controller, activity, FrameLayout(activity), answer)(AdAction.FailedToLoad)
            looper().idle()
            assertEquals(listOf(filled), answers)
        }
    }

    @Test
    fun `the app open ad needs a loaded controller, an enabled open ad and no running ad`() {
        val activity = overlayActivity()
        // The manager is told the activity has started before any onStart call.
        val manager = AppOpenManager(activity.application as App).apply { onActivityStarted(activity) }
        // Sets the three conditions, triggers the manager's onStart and idles the looper so any
        // posted ad work finishes.
        fun start(loaded: Boolean?, enabled: Boolean?, busy: Boolean) {
            controller.loaded = loaded
            controller.openAdEnabled = enabled
            controller.busy.set(busy)
            manager.onStart()
            looper().idle()
        }
        // Unloaded, open ad not enabled (null), or an ad already running: none shows the overlay,
        // and a running ad's busy flag is left set.
        start(loaded = false, enabled = true, busy = false)
        start(loaded = true, enabled = null, busy = false)
        assertFalse(controller.busy.get())
        start(loaded = true, enabled = true, busy = true)
        assertTrue(controller.busy.get())
        assertEquals(emptyList<String>(), activity.calls)

        // With all conditions met but no loader filled, the overlay is shown and hidden and busy
        // ends cleared.
        start(loaded = true, enabled = true, busy = false)
        assertEquals(listOf("show busy=true", "hide"), activity.calls)
        assertFalse(controller.busy.get())

        activity.calls.clear()
        // With the open ad filled the overlay never appears and clickCount drops from 2 to 0, so a
        // shown open ad restarts the every-third count.
        AdMobOpenLoader.filled = true
        controller.clickCount = 2
        start(loaded = true, enabled = true, busy = false)
        assertEquals(emptyList<String>(), activity.calls)
        assertEquals(0, controller.clickCount)
        assertFalse(controller.busy.get())
    }

    @Test
    fun `the open ad wait polls until its timeout, then falls back, unless paused or shown, even on its last step`() {
        val activity = overlayActivity()
        // Dispatchers.Main runs on Robolectric's main looper, so the coroutine advances only when
        // the test idles or advances that looper.
        fun wait(timeoutMs: Long) = CoroutineScope(Dispatchers.Main).launch {
            askOpenAdAndWait(timeoutMs, controller, activity, answer)
        }

        // A 500 ms wait with nothing filled is still running at 400 ms with no overlay; once done
        // it falls back through the overlay and answers false; take(4) drops the busy part of each
        // entry.
        val failing = wait(500)
        looper().idleFor(Duration.ofMillis(400))
        assertFalse(failing.isCompleted)
        assertEquals(emptyList<String>(), activity.calls)
        assertTrue(Host.runUntil { failing.isCompleted })
        looper().idle()
        assertEquals(listOf("show", "hide"), activity.calls.map { it.take(4) })
        assertEquals(listOf(false), answers)

        answers.clear()
        activity.calls.clear()
        App.isPaused = true
        // While the app is paused the wait completes after a plain idle, without the clock being
        // advanced to its timeout.
        val paused = wait(500)
        looper().idle()
        assertTrue(paused.isCompleted)
        App.isPaused = false

        AdMobOpenLoader.filled = true
        controller.clickCount = 2
        // A filled open ad is taken within the first 100 ms of a 3000 ms timeout, answered true
        // with no overlay, and clickCount resets from 2 to 0.
        val shown = wait(3000)
        looper().idleFor(Duration.ofMillis(100))
        assertTrue(shown.isCompleted)
        looper().idle()
        assertEquals(listOf(true), answers)
        assertEquals(emptyList<String>(), activity.calls)
        assertEquals(0, controller.clickCount)

        answers.clear()
        AdMobOpenLoader.filled = false
        // The open ad becomes filled 350 ms into a 500 ms wait, and the result is still true with
        // no overlay, so the fallback is not used.
        val last = wait(500)
        looper().idleFor(Duration.ofMillis(350))
        AdMobOpenLoader.filled = true
        assertTrue(Host.runUntil { last.isCompleted })
        looper().idle()
        assertEquals(listOf(true), answers)
        assertEquals(emptyList<String>(), activity.calls)
    }

    @Test
    fun `an ad action clears busy and answers on the main thread, a skip changes nothing`() {
        // FAILED_LOAD and FAILED_SHOW answer false, SHOWN answers true, and SKIPPED answers
        // nothing, marked by a null expected value.
        for ((action, expected) in listOf(FAILED_LOAD to false, FAILED_SHOW to false, SHOWN to true, SKIPPED to null)) {
            answers.clear()
            controller.busy.set(true)
            AdActionHandler(controller, answer)(action)
            // Nothing is answered synchronously, while busy is already cleared for every action
            // except SKIPPED, which leaves it set.
            assertEquals(emptyList<Boolean>(), answers)
            assertEquals(expected != null, !controller.busy.get())
            looper().idle()
            assertEquals(listOfNotNull(expected), answers)
        }
    }
}
