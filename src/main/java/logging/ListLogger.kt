/*
 * Prints each item on its own line, prefixed "FSDK session:".
 */
package logging

object ListLogger {
    fun log(items: List<String>) {
        items.forEach { println("FSDK session: $it") }
    }
}
