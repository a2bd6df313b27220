/*
 * Marks the progress run done, then lets the presenter check both steps.
 */
package splash

class RunnerFinishCallback(private val presenter: SplashPresenter) : () -> Unit {
    override fun invoke() {
        presenter.runnerFinished = true
        presenter.onStepFinished()
    }
}
