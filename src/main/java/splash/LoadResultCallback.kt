/*
 * Marks the load done, then lets the presenter check whether both steps are.
 */
package splash

class LoadResultCallback(private val presenter: SplashPresenter) : () -> Unit {
    override fun invoke() {
        presenter.loadFinished = true
        presenter.onStepFinished()
    }
}
