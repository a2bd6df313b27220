/*
 * Holds only the home view, which its handlers reach through it.
 */
package p6

class HomePresenter(val view: HomeView)
