/*
 * Each call returns a new random UUID as text.
 */
package storage

import java.util.UUID

object IdGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
