/*
 * Reads the controller from App on each call and keeps no field of its own for it.
 */
package startup

import android.content.Context
import ads.AdsControllerImpl
import com.jalvatia.quadavik.App

/**
 * What the screens take from the application: its context and the ads controller.
 */
class AppComponent(val context: Context) {

    fun adsController(): AdsControllerImpl = App.adsController()
}
