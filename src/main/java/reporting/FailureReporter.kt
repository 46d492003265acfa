package reporting

import android.content.Context
import com.fenvorio.fraudsdk.helpers.HttpRequestHandler
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import config.ConfigReader

/**
 * The SDK's failure reports: report() keeps one (the error, the run's data, whether the native
 * validation failed) and sends what is kept; send() posts the kept reports to the server
 * ({baseurl}{errorpath}) on a background thread and drops them once the server took them.
 */
class FailureReporter(
    private val context: Context,
    private val dataJson: String?,
    private val error: String?,
    private val workerSessionId: String?
) {
    private val preferences = context.getSharedPreferences("FD_ERROR_PRERENCE_KEY", Context.MODE_PRIVATE)

    fun report(buildEnv: String, isCpp: Boolean) {
        synchronized(FailureReporter::class.java) {
            val reports = stored()
            reports.add(JsonObject().apply {
                addProperty("workerSessionId", workerSessionId)
                addProperty("error", error)
                addProperty("isCpp", isCpp)
                addProperty("timestamp", System.currentTimeMillis())
                addProperty("data", dataJson)
            })
            preferences.edit().putString("FD_ERROR_PREFERENCE_DATA", reports.toString()).commit()
        }
        send(buildEnv)
    }

    fun send(buildEnv: String) {
        val reports = synchronized(FailureReporter::class.java) { stored() }
        if (reports.isEmpty) return
        val config = ConfigReader(context, buildEnv)
        val url = config.get("baseurl")?.let { base -> config.get("errorpath")?.let { base + it } } ?: return
        val accessKey = config.get("accessKey") ?: return
        Thread {
            try {
                HttpRequestHandler().post(url, reports.toString(), workerSessionId ?: "UNKNOWN", accessKey, false)
                synchronized(FailureReporter::class.java) {
                    val left = stored()
                    reports.forEach { left.remove(it) }
                    preferences.edit().putString("FD_ERROR_PREFERENCE_DATA", left.toString()).commit()
                }
            } catch (e: Exception) {
                println("FSDK failure report not sent: $e")
            }
        }.start()
    }

    /** The kept reports; markExecuted leaves "null" here, which means none. */
    private fun stored(): JsonArray =
        preferences.getString("FD_ERROR_PREFERENCE_DATA", null)
            ?.let { JsonParser.parseString(it) }?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
}
