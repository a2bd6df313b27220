/*
 * Joins two independent completions, whose callbacks set runnerFinished or loadFinished and call
 * onStepFinished in either order; only once both are set does one main-thread coroutine wait up to
 * 3000 ms for the open ad and then navigate.
 */
package splash

import ads.askOpenAdAndWait
import app.nerita.games.R
import app.quadavik.util.BackgroundTaskExecutor
import com.jalvatia.quadavik.App
import com.jalvatia.quadavik.AppOpenManager
import com.jalvatia.quadavik.ui.sub.SubFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import status.StatusFlags
import util.JobRunner

/**
 * Waits for both the progress runner and the background load, then for the app open ad, and
 * leaves the splash: to the subscription offer, or home for a subscribed user.
 */
class SplashPresenter(
    val view: SplashView,
    val jobRunner: JobRunner,
    val backgroundTaskExecutor: BackgroundTaskExecutor
) {
    companion object {
        private const val OPEN_AD_TIMEOUT_MS = 3000L
    }

    /**
     * Non-null once the ad wait has started, which keeps any later call from launching a second
     * wait.
     */
    var job: Job? = null
    var shouldProceedOnResume = false
    var runnerFinished = false
    var loadFinished = false

    /**
     * Called when the runner or the load is done; the second call starts the open ad wait.
     */
    fun onStepFinished() {
        if (!runnerFinished || !loadFinished || job != null) return
        val activity = view.provideActivity()
        job = CoroutineScope(Dispatchers.Main).launch {
            askOpenAdAndWait(OPEN_AD_TIMEOUT_MS, App.adsController(), activity, AppOpenManager.Callback)
            proceed()
        }
    }

    /**
     * While MainActivity is paused, navigating is put off until the fragment resumes.
     */
    fun proceed() {
        // The flag records the skipped navigation; proceed must be called again for the splash to
        // be left.
        if (App.isPaused) {
            shouldProceedOnResume = true
            return
        }
        shouldProceedOnResume = false
        // A null subscription state counts as not subscribed: the offer is flagged as shown on
        // start and becomes the destination.
        if (StatusFlags.subscriptionActive != true) SubFragment.isShowingOnStart = true
        view.provideNavController().navigate(
            if (StatusFlags.subscriptionActive == true) R.id.action_splashFragment_to_homeFragment
            else R.id.action_splashFragment_to_subFragment
        )
    }
}
