/*
 * After every test, ends the started activity and restores process lifecycle state through
 * Host.endProcess.
 */
package com.jalvatia.quadavik

import org.junit.After

/**
 * Base of the Robolectric tests: each test creates the App, whose AppOpenManager observes
 * the process lifecycle.
 */
abstract class AppTest {

    @After
    fun endProcess() = Host.endProcess()
}
