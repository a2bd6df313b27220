/*
 * Wraps a single integer id and declares no behaviour.
 */
package module

class AddonModule(val id: Int)
