package androidx.activity.result

/**
 * The addon id between the model (a number) and the database row (its text).
 */
object c_2 {

    fun c(id: Long): String = id.toString()

    fun d(id: String): Long = id.toLong()
}
