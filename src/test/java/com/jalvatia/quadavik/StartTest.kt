/*
 * Launches the app twice in one test, ending the process between the starts, and checks each time
 * that the home screen shows the section headers and game titles in this order.
 */
package com.jalvatia.quadavik

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun `the splash leads to the home grid with the served titles, again on a second start in one process`() {
        repeat(2) {
            val activity = Host.startAtHome()

            assertEquals(
                listOf("Favourites", "Recommended", "Tower Climb", "Quiet Farm", "Top", "Sky Race"),
                Host.texts(activity.window.decorView)
            )
            Host.endProcess()
        }
    }
}
