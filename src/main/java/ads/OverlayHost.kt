/*
 * Implementers pair showOverlay with hideOverlay; the interface itself enforces no order.
 */
package ads

/**
 * An activity that can cover itself while a full-screen ad is pending.
 */
interface OverlayHost {

    fun showOverlay()

    fun hideOverlay()
}
