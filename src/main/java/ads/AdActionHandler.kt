/*
 * Maps each ad outcome onto the shared controller: load failure, show failure and a completed show
 * clear the busy flag, then post FalseCallbackAction or TrueCallbackAction through
 * forceToMainThread.
 */
package ads

import adaction.AdAction

class AdActionHandler(
	val controller: AdsControllerImpl,
	val callback: (Boolean) -> Unit
) : (AdAction) -> Unit {
	override fun invoke(action: AdAction) = when (action) {
		AdAction.FAILED_LOAD -> {
			controller.busy.set(false)
			AdsControllerImpl.forceToMainThread(FalseCallbackAction(callback))
		}
		AdAction.FAILED_SHOW -> {
			controller.busy.set(false)
			AdsControllerImpl.forceToMainThread(FalseCallbackAction(callback))
		}
		AdAction.SHOWN -> {
			controller.busy.set(false)
			AdsControllerImpl.forceToMainThread(TrueCallbackAction(callback))
		}
		// SKIPPED leaves busy unchanged and never calls back.
		AdAction.SKIPPED -> {}
	}
}
