package config

import android.content.Context

/**
 * The "FD system properties" of a build environment: a Java system property "fraudsdk.<key>",
 * else the string resource "fraudsdk_<env>_<key>", else "fraudsdk_<key>" (res/values/fraudsdk.xml).
 * The server's base url is only ever a setting ("fraudsdk.baseurl").
 */
class ConfigReader(private val context: Context, private val buildEnv: String) {
    fun get(key: String): String? {
        System.getProperty("fraudsdk.$key")?.let { return it }
        for (name in listOf("fraudsdk_${buildEnv}_$key", "fraudsdk_$key")) {
            val id = context.resources.getIdentifier(name, "string", context.packageName)
            if (id != 0) return context.getString(id)
        }
        return null
    }
}
