/*
 * Exercises three library pieces under Robolectric: TaskManager's memory and disk task stores,
 * AdUnitEventManager's routing of ad events to the interstitial or rewarded events manager, and
 * MediationDataParser's reading of ids, bid data, sizes and consent from local and server extras.
 * reset runs before every test to give AppContainer the application and a new CachePolicy, turn on
 * every StoreSwitches flag, delete tasks_ files in filesDir and empty both event managers. Tests
 * then read the managers' recorded events, or ShadowLog, to see what was dispatched.
 */
package com.jalvatia.quadavik

import app.task.TaskManager
import com.google.android.play.core.review.StoreSwitches
import com.ironsource.mediationsdk.IronSource.AD_UNIT
import com.ironsource.mediationsdk.adunit.events.AdEvent
import com.ironsource.mediationsdk.adunit.events.AdUnitEventManager
import com.ironsource.mediationsdk.adunit.events.AdUnitEventManager.AdSource
import com.ironsource.mediationsdk.adunit.events.EventExtras
import com.ironsource.mediationsdk.events.InterstitialEventsManager
import com.ironsource.mediationsdk.events.RewardedVideoEventsManager
import com.yandex.mobile.ads.mediation.base.MediationDataParser
import com.yandex.mobile.ads.mediation.base.MediationIdentifiers
import core.AppContainer
import core.CachePolicy
import model.Task
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LibraryTest : AppTest() {

    /**
     * Getters, so every access goes through getInstance.
     */
    private val interstitial get() = InterstitialEventsManager.getInstance()
    private val rewarded get() = RewardedVideoEventsManager.getInstance()

    @Before
    fun reset() {
        val app = RuntimeEnvironment.getApplication()
        AppContainer.get().context = app
        AppContainer.get().cachePolicy = CachePolicy()
        StoreSwitches.fileStore = true; StoreSwitches.dbStore = true; StoreSwitches.cacheStore = true
        StoreSwitches.sqlStore = true; StoreSwitches.pictureStore = true; StoreSwitches.assetStore = true
        // Removes files whose names start with tasks_, so loadTasks sees only tasks this test
        // saved.
        app.filesDir.listFiles()?.filter { it.name.startsWith("tasks_") }?.forEach { it.delete() }
        interstitial.clear()
        rewarded.clear()
    }

    private fun ids(tasks: List<Task>) = tasks.map { it.id }.toSet()
    /**
     * memoryOff(true) disables the memory cache through the shared CachePolicy, so later saves
     * skip the memory store.
     */
    private fun memoryOff(off: Boolean) { AppContainer.get().cachePolicy.memoryCacheEnabled = !off }

    // ---- TaskManager ----

    @Test
    fun `a saved task is loaded back`() {
        val tm = TaskManager()
        tm.saveTask(Task("t1", 0, 1), 1)
        assertEquals(setOf("t1"), ids(tm.loadTasks(1)))
    }

    @Test
    fun `a loaded task stays pending until removeTasks and type 200 deletes it from disk`() {
        val tm = TaskManager()
        tm.saveTask(Task("t1", 0, 2), 1)
        // A loaded task is pending: a second load returns nothing until removeTasks frees it.
        val first = tm.loadTasks(1)
        assertTrue(tm.loadTasks(1).isEmpty())
        // Another type frees the id and drops the memory copy; the disk copy comes back.
        tm.removeTasks(1, first)
        assertEquals(setOf("t1"), ids(tm.loadTasks(1)))
        // Type 200 deletes from disk: the last Tracer message names DiskTaskStore.removeTasks,
        // pendingIds is empty, and neither loadTasks nor hasTasks finds the task.
        tm.removeTasks(200, first)
        assertEquals("app.task.DiskTaskStore.removeTasks", ShadowLog.getLogsForTag("Tracer").last().msg)
        assertTrue(tm.pendingIds.isEmpty())
        assertTrue(tm.loadTasks(1).isEmpty())
        assertFalse(tm.hasTasks(1, false))
    }

    @Test
    fun `type 5 and a disabled memory cache save to disk only`() {
        val tm = TaskManager()
        // Type 5 skips memory even with the cache on, and with the cache off type 1 skips it too;
        // loading type 1 still returns both, the one saved as type 5 included.
        tm.saveTask(Task("five", 0, 1), 5)
        assertFalse(tm.memoryStore.hasTasks(5, false))
        memoryOff(true)
        tm.saveTask(Task("off", 0, 1), 1)
        assertFalse(tm.memoryStore.hasTasks(1, false))
        assertEquals(setOf("five", "off"), ids(tm.loadTasks(1)))
    }

    @Test
    fun `types 1 and 2 top memory tasks up from disk to 100`() {
        val tm = TaskManager()
        memoryOff(true)
        // 100 tasks go to disk only, then 30 to memory.
        repeat(100) { tm.saveTask(Task("d$it", 0, 1), 1) }
        memoryOff(false)
        repeat(30) { tm.saveTask(Task("m$it", 0, 1), 1) }
        val loaded = tm.loadTasks(1)
        // The load is capped at 100: all 30 memory tasks plus disk tasks d0 to d69, so disk fills
        // the remaining 70 in the order they were saved.
        assertEquals(100, loaded.size)
        assertEquals((0 until 30).map { "m$it" }.toSet() + (0 until 70).map { "d$it" }, ids(loaded))
    }

    @Test
    fun `a task with an unknown channel and sendWay is stamped but not stored`() {
        val tm = TaskManager()
        val task = Task("u", 7, 7)
        tm.saveTask(task, 1)
        // saveTask sets the task's time even though it stores the task nowhere.
        assertNotEquals(0L, task.time)
        assertFalse(tm.memoryStore.hasTasks(1, false))
        assertFalse(tm.diskStore.hasTasks(1, false))
    }

    @Test
    fun `hasTasks checks memory, then disk for types 1 and 2 only`() {
        val tm = TaskManager()
        memoryOff(true)
        tm.saveTask(Task("disk", 0, 1), 1)
        // A disk-only task is found for types 1 and 2 but not for 3, as disk is consulted only for
        // those two types.
        assertTrue(tm.hasTasks(1, false))
        assertTrue(tm.hasTasks(2, false))
        assertFalse(tm.hasTasks(3, false))
        memoryOff(false)
        // A task saved as type 3 with memory on is found in memory for type 3, and the last Logger
        // message names TaskManager.hasTasks.
        tm.saveTask(Task("mem", 1, 3), 3)
        assertTrue(tm.hasTasks(3, false))
        assertEquals("app.task.TaskManager.hasTasks", ShadowLog.getLogsForTag("Logger").last().msg)
    }

    @Test
    fun `a new TaskManager finds tasks saved to disk by an earlier one`() {
        // A new instance reads the disk store, so tasks outlive the TaskManager that saved them.
        TaskManager().saveTask(Task("old", 2, 3), 1)
        assertEquals(setOf("old"), ids(TaskManager().loadTasks(1)))
    }

    // ---- AdUnitEventManager ----

    @Test
    fun `showAd on a mediation interstitial logs 2100 with the placement`() {
        // A mediation interstitial's showAd records exactly one event, with id 2100 and the
        // placement in its additional data.
        AdUnitEventManager(AD_UNIT.INTERSTITIAL, AdSource.MEDIATION, null).placementEvents.showAd("P1")
        val event = interstitial.events.single()
        assertEquals(2100, event.eventId)
        assertEquals("P1", event.additionalData.getString("placement"))
    }

    @Test
    fun `extras are sent and the caller's data overrides them`() {
        // Extras are merged into the event data, but the call's own placement "B" replaces the
        // extras' "A", while sessionDepth 3 comes from the extras.
        val extras = EventExtras(mapOf("placement" to "A", "sessionDepth" to 3))
        AdUnitEventManager(AD_UNIT.INTERSTITIAL, AdSource.MEDIATION, extras).placementEvents.showAd("B")
        val data = interstitial.events.single().additionalData
        assertEquals("B", data.getString("placement"))
        assertEquals(3, data.getInt("sessionDepth"))
    }

    @Test
    fun `a -1 code or an event missing from the table logs nothing`() {
        val manager = AdUnitEventManager(AD_UNIT.INTERSTITIAL, AdSource.MEDIATION, null)
        // sessionCapped and AD_REWARDED on an interstitial manager both dispatch nothing, to
        // either events manager.
        manager.placementEvents.sessionCapped()
        manager.dispatch(AdEvent.AD_REWARDED, mapOf("placement" to "P"), 1L)
        assertTrue(interstitial.events.isEmpty())
        assertTrue(rewarded.events.isEmpty())
    }

    @Test
    fun `rewarded video and offerwall use the rewarded sender`() {
        // Rewarded video showAd records id 1100 on the rewarded manager only; an offerwall manager
        // shares that sender, an interstitial one uses the interstitial sender.
        AdUnitEventManager(AD_UNIT.REWARDED_VIDEO, AdSource.MEDIATION, null).placementEvents.showAd("R")
        assertEquals(listOf(1100), rewarded.events.map { it.eventId })
        assertTrue(interstitial.events.isEmpty())
        assertSame(rewarded, AdUnitEventManager(AD_UNIT.OFFERWALL, AdSource.MEDIATION, null).eventSender)
        assertSame(interstitial, AdUnitEventManager(AD_UNIT.INTERSTITIAL, AdSource.MEDIATION, null).eventSender)
    }

    @Test
    fun `after release events are logged without extras`() {
        // With the PROVIDER source, SHOW_AD records id 2201; after release the extras are dropped,
        // so placement is the only key left.
        val manager = AdUnitEventManager(AD_UNIT.INTERSTITIAL, AdSource.PROVIDER, EventExtras(mapOf("sessionDepth" to 3)))
        manager.release()
        manager.dispatch(AdEvent.SHOW_AD, mapOf("placement" to "P"), 7L)
        val event = interstitial.events.single()
        assertEquals(2201, event.eventId)
        assertEquals(listOf("placement"), event.additionalData.keys().asSequence().toList())
    }

    // ---- MediationDataParser ----

    private fun parser(server: Map<String, String>, local: Map<String, Any> = emptyMap()) = MediationDataParser(local, server)
    /**
     * The four ids as server extras, in the order MediationIdentifiers takes them.
     */
    private val four = mapOf("app_id" to "1", "app_key" to "k", "placement_id" to "p", "unit_id" to "u")

    @Test
    fun `parseIdentifiers reads the four ids from server extras`() {
        assertEquals(MediationIdentifiers("1", "k", "p", "u"), parser(four).parseIdentifiers())
    }

    @Test
    fun `composite_id replaces the ids when one is missing or blank`() {
        val composite = "9/k2/p2/u2"
        // "9/k2/p2/u2" is split on slashes into app_id, app_key, placement_id and unit_id,
        // replacing all four, including the ones already present.
        assertEquals(MediationIdentifiers("9", "k2", "p2", "u2"), parser(four - "unit_id" + ("composite_id" to composite)).parseIdentifiers())
        // A blank app_id counts as missing, so the composite id is used.
        assertEquals(MediationIdentifiers("9", "k2", "p2", "u2"), parser(four + ("app_id" to " ") + ("composite_id" to composite)).parseIdentifiers())
    }

    @Test
    fun `parseIdentifiers is null while the ids are incomplete`() {
        // No composite, a composite with three parts, or one with a blank part: each leaves the
        // ids incomplete, so the result is null.
        assertNull(parser(four - "app_id").parseIdentifiers())
        assertNull(parser(four - "app_id" + ("composite_id" to "1/k/p")).parseIdentifiers())
        assertNull(parser(four - "app_id" + ("composite_id" to "1/ /p/u")).parseIdentifiers())
    }

    @Test
    fun `parseBidId gives the bid id from bidding_data`() {
        // Malformed JSON and a bid_id of the string "null" both give null.
        assertEquals("b1", parser(mapOf("bidding_data" to """{"bid_id":"b1"}""")).parseBidId())
        assertNull(parser(mapOf("bidding_data" to "{not json")).parseBidId())
        assertNull(parser(mapOf("bidding_data" to """{"bid_id":"null"}""")).parseBidId())
    }

    @Test
    fun `sizes and consent are read from local and server extras`() {
        // The first map is the server extras and the second the local ones: local height 50 is
        // read, but the local width string "320" gives null, so local sizes must be numbers;
        // server strings are parsed, giving 250 for "250" and null for "wide".
        val m = parser(mapOf("height" to "250", "width" to "wide"),
            mapOf("height" to 50, "width" to "320", "user_consent" to true))
        assertEquals(50, m.parseLocalHeight())
        assertNull(m.parseLocalWidth())
        assertEquals(250, m.parseServerHeight())
        assertNull(m.parseServerWidth())
        assertEquals(true, m.parseUserConsent())
        // user_consent must be a Boolean in the local extras; the string "true" gives null.
        assertNull(parser(emptyMap(), mapOf("user_consent" to "true")).parseUserConsent())
    }

}
