package config

import android.content.Context
import java.util.Properties

/**
 * The SDK's settings for a build environment, from the config the app ships (res/raw/fd_config:
 * "<env>.<key>" for one environment, "<key>" for both). The setting "cytaria.baseUrl" (a system
 * property), when set, points baseurl at that server's "fd" folder; null for a missing key.
 */
class ConfigReader(private val context: Context, private val buildEnv: String) {

    fun get(key: String): String? {
        val local = System.getProperty("cytaria.baseUrl")
        if (key == "baseurl" && local != null) return local.trimEnd('/') + "/fd"
        val properties = Properties()
        val id = context.resources.getIdentifier("fd_config", "raw", context.packageName)
        if (id != 0) context.resources.openRawResource(id).use { properties.load(it) }
        return properties.getProperty("$buildEnv.$key") ?: properties.getProperty(key)
    }
}
