/*
 * startApp and startAtHome reset process-wide singletons, point every http(s) request at a
 * catalogue file and build MainActivity; runUntil and idle then advance Robolectric's main looper
 * in 100 ms steps while background threads run in real time. reset and endProcess undo what one
 * test leaves in static state and in ProcessLifecycleOwner, so both must run between tests. The
 * catalogue path lives in system properties, so serve can be called again to switch files without
 * reinstalling the handler.
 */
package com.jalvatia.quadavik

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.nerita.games.R
import app.quadavik.util.BillingUtils
import app.quadavik.util.SharedState
import com.android.billingclient.api.BillingClient
import com.jalvatia.quadavik.database.AppDatabase
import com.jalvatia.quadavik.ui.MainActivity
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLStreamHandler
import mvp.AddonPresenter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import repository.AddonRepository
import status.StatusFlags
import t2.AuthState
import java.time.Duration

/**
 * The host's part of a start: content providers, the catalogue answered on this machine, and a
 * clock that runs until the screen settles.
 */
object Host {

    /**
     * Answers the app's catalogue request with the given file: any http(s) request whose path
     * ends with R.string.path gets it, every other one a 404. Installed once per JVM.
     */
    fun serve(catalogue: File) {
        // Kept in system properties because the handler factory is installed only once per JVM;
        // each new connection reads the current values.
        System.setProperty("host.catalogue", catalogue.absolutePath)
        System.setProperty("host.path", RuntimeEnvironment.getApplication().getString(R.string.path))
        // URL.setURLStreamHandlerFactory throws if called a second time in one JVM, so the
        // property marks that it already ran.
        if (System.getProperty("host.installed") == null) {
            // Returning null for other protocols leaves their default handlers in place.
            URL.setURLStreamHandlerFactory { protocol ->
                if (protocol == "http" || protocol == "https") CatalogueHandler() else null
            }
            System.setProperty("host.installed", "true")
        }
    }

    fun serve(json: String) {
        val file = File.createTempFile("catalogue", ".json")
        file.writeText(json)
        serve(file)
    }

    /**
     * Kept so endProcess can take the activity through pause, stop and destroy.
     */
    var started: ActivityController<MainActivity>? = null
        private set

    fun start(): MainActivity {
        // Sets up these two providers explicitly so Picasso and ProcessLifecycleOwner are
        // initialised before MainActivity is created.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }.get()
    }

    /**
     * Starts the app and runs it until the home grid shows.
     */
    fun startAtHome(before: () -> Unit = {}): MainActivity {
        val activity = startApp(before)
        // check throws IllegalStateException when home with at least one grid child has not
        // appeared within runUntil's default 20 s.
        check(runUntil { destination(activity) == R.id.homeFragment && recycler(activity, R.id.recyclerViewAddons).childCount > 0 })
        // The extra idle lets work still pending after the first child appears finish before the
        // test reads the grid.
        idle()
        return activity
    }

    /**
     * Starts the app on the example catalogue, before running after the reset.
     */
    fun startApp(before: () -> Unit = {}): MainActivity {
        // reset comes first so anything before() sets survives into the start instead of being
        // cleared.
        reset()
        before()
        serve(File("examples/catalogue.json"))
        return start()
    }

    fun recycler(activity: MainActivity, id: Int): RecyclerView = activity.requireViewById<RecyclerView>(id)

    fun clickItem(activity: MainActivity, recyclerId: Int, position: Int) {
        // The !! fails with a NullPointerException when that position has no laid-out view holder.
        recycler(activity, recyclerId).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Advances the clock in 100 ms steps, letting background threads work, until the condition
     * holds; false when it still does not after timeoutMs of real time.
     */
    fun runUntil(timeoutMs: Long = 20_000, condition: () -> Boolean): Boolean {
        // The budget is wall time, not looper time: with timeoutMs 500 the loop takes as many 100
        // ms steps as fit into 500 ms of real time, and the condition is checked only after a
        // step, so the looper always advances at least once.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return true
            // The short sleep gives background threads time to run between steps.
            Thread.sleep(5)
        }
        return false
    }

    fun idle(ms: Long = 500) {
        // The condition is never true, so this always spends the full ms of real time stepping the
        // looper.
        runUntil(ms) { false }
    }

    /**
     * Null when the navigation controller has no current destination.
     */
    fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.navHostFragment).currentDestination?.id

    /**
     * Depth-first in child order; views that are not shown are skipped with their whole subtree,
     * and empty texts are dropped.
     */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Process-wide state lives on between tests of one JVM: put it back as a new process has it.
     */
    fun reset() {
        AddonRepository.addons.value = null
        SharedState.recommendedAddons.clear()
        SharedState.topAddons.clear()
        SharedState.selectedAddon = null
        StatusFlags.subscriptionActive = null
        AuthState.isAuthorized = null
        App.isPaused = false
        AddonPresenter.clickCount = 0
        BillingUtils.skuDetails = null
        BillingClient.products.clear()
        BillingClient.purchases.clear()
        admob.AdMobOpenLoader.filled = false
        admob.AdMobInterstitialLoader.filled = false
        yandex.YandexInterstitialLoader.filled = false
        banner.BannerAd.filled = false
        // Closes any open database before clearing the private static singleton, so the next
        // getDatabase opens a new instance.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.run {
            (get(null) as AppDatabase?)?.close()
            set(null, null)
        }
    }

    /**
     * Ends the started activity, and clears the paused flag its onPause set. ProcessLifecycleOwner
     * outlives the test's application: give it back its fresh state, or the next application's
     * AppOpenManager gets ON_START before any activity exists.
     */
    fun endProcess() {
        // Does nothing to an activity when none was started.
        started?.pause()?.stop()?.destroy()
        started = null
        App.isPaused = false
        val owner = ProcessLifecycleOwner.get()
        fun field(name: String) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }
        // The registry, counters and sent flags are reset as in a fresh owner; both sent flags
        // true mark pause and stop as already dispatched, as for a process with no started
        // activity.
        field("mRegistry").set(owner, LifecycleRegistry(owner))
        field("mStartedCounter").setInt(owner, 0)
        field("mResumedCounter").setInt(owner, 0)
        field("mPauseSent").setBoolean(owner, true)
        field("mStopSent").setBoolean(owner, true)
    }

    private class CatalogueHandler : URLStreamHandler() {
        override fun openConnection(url: URL) = CatalogueConnection(url)
    }

    private class CatalogueConnection(url: URL) : HttpURLConnection(url) {
        /**
         * body stays null, giving a 404, unless the request path ends with host.path and the
         * catalogue file exists; the file is read when the connection is created.
         */
        private val body: ByteArray? = File(System.getProperty("host.catalogue").orEmpty())
            .takeIf { url.path.endsWith(System.getProperty("host.path").orEmpty()) && it.isFile }
            ?.readBytes()

        /**
         * Nothing to open, since the body was already read.
         */
        override fun connect() = Unit
        override fun disconnect() = Unit
        override fun usingProxy() = false
        override fun getResponseCode() = if (body != null) HTTP_OK else HTTP_NOT_FOUND
        /**
         * A missing body throws FileNotFoundException, as HttpURLConnection does for a 404
         * response.
         */
        override fun getInputStream(): InputStream = body?.inputStream() ?: throw FileNotFoundException(url.toString())
        /**
         * A 404 reports a content length of 0.
         */
        override fun getContentLength() = body?.size ?: 0
        override fun getContentLengthLong() = contentLength.toLong()
        /**
         * Every response, a 404 included, reports JSON in UTF-8.
         */
        override fun getHeaderFields() = mapOf("Content-Type" to listOf("application/json; charset=utf-8"))
    }
}
