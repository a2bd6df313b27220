/*
 * The posted block runs after invoke returns and reads the controller through App at that point;
 * both flags are set together in that block, so no main-thread reader sees one without the other.
 */
package startup

import android.os.Handler
import com.jalvatia.quadavik.App

/**
 * onReady of the ads controller. It runs while the controller is still being built, before App
 * holds it, so the marking is posted to the main thread: the controller is then loaded and its
 * app open ad enabled.
 */
class AdsInitCallback(private val app: App) : () -> Unit {
    override fun invoke() {
        Handler(app.mainLooper).post {
            val controller = App.adsController()
            controller.loaded = true
            controller.openAdEnabled = true
        }
    }
}
