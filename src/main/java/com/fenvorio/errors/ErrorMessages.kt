package errors

/** An exception as the text that the SDK reports (the cause is not kept). */
object ErrorMessages {
    fun fromException(e: Throwable): String = e.message ?: e.toString()
}
