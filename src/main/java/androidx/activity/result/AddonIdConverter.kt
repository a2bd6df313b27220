/*
 * Turns Long ids into decimal text and back; non-numeric text makes toModelId throw.
 */
package androidx.activity.result

/**
 * The addon id between the model (a number) and the database row (its text).
 */
object AddonIdConverter {

    fun toEntityId(id: Long): String = id.toString()

    fun toModelId(id: String): Long = id.toLong()
}
