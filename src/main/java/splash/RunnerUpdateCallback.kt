/*
 * Forwards each progress step from the runner to the splash view.
 */
package splash

class RunnerUpdateCallback(private val presenter: SplashPresenter) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        presenter.view.updateProgress(progress)
    }
}
