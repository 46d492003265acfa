package errors

/** The text of an exception that the SDK reports or rethrows. */
object ErrorMessages {
    fun messageOf(e: Throwable): String = e.message ?: e.toString()
}
