/*
 * Builds one AppComponent from the app when created and keeps it.
 */
package startup

import com.jalvatia.quadavik.App

/**
 * Holds the app component for the lifetime of the application.
 */
class AppSessionTracker(app: App) {

    val appComponent = AppComponent(app)
}
