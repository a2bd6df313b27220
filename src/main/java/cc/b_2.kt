package cc

import kotlin.reflect.KProperty

/**
 * Property delegate contract: Kotlin calls getValue on read and setValue on write.
 */
interface b_2<T, V> {

	operator fun getValue(thisRef: T, property: KProperty<*>): V

	operator fun setValue(thisRef: T, property: KProperty<*>, value: V)

}
