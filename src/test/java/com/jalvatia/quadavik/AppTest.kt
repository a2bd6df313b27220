package com.jalvatia.quadavik

import org.junit.After

/**
 * Base of the tests that start the app.
 */
abstract class AppTest {

    @After
    fun endProcess() = Host.endProcess()
}
