package store

import java.util.concurrent.ConcurrentHashMap

/**
 * The outputs of the previous step of the SDK's WorkManager chain, by key: what that step's
 * workers returned (AnalyticsStarter's input merger puts them here before each step runs).
 */
object PreferenceStore {
    private val values = ConcurrentHashMap<String, String>()

    fun get(key: String): String? = values[key]

    fun replaceAll(outputs: Map<String, Any?>) {
        values.clear()
        outputs.forEach { (key, value) -> if (value is String) values[key] = value }
    }
}
