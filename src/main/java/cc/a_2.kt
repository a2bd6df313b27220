package cc

import kotlin.reflect.KProperty

/**
 * Holds the value itself; subclasses veto or react to changes through the two hooks.
 */
abstract class a_2<V>(initialValue: V) : b_2<Any?, V> {

	private var value = initialValue

	open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

	open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) = Unit

	override fun getValue(thisRef: Any?, property: KProperty<*>): V = this.value

	/**
	 * The value is stored only when beforeChange returns true; afterChange then sees old and new.
	 */
	override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
		val oldValue = this.value
		if (beforeChange(property, oldValue, value)) {
			this.value = value
			afterChange(property, oldValue, value)
		}
	}

}
