package reporting

import android.content.Context
import com.fenvorio.fraudsdk.helpers.HttpRequestHandler
import config.ConfigReader
import org.json.JSONArray
import org.json.JSONObject
import storage.IdGenerator

/**
 * A run's failure: report() keeps it (preferences FD_ERROR_PRERENCE_KEY) and sends; send() posts
 * the kept failures to "failurepath" off the caller's thread, and forgets them once the server
 * has them.
 */
class FailureReporter(
    private val context: Context,
    private val dataJson: String?,
    private val error: String?,
    private val workerSessionId: String?,
) {
    private val preferences = context.getSharedPreferences("FD_ERROR_PRERENCE_KEY", Context.MODE_PRIVATE)

    private fun kept(): JSONArray = try {
        JSONArray(preferences.getString(KEY, null) ?: "[]")
    } catch (e: Exception) {
        JSONArray() // markExecuted leaves "null"
    }

    fun report(buildEnv: String, isCpp: Boolean) {
        synchronized(FailureReporter::class.java) {
            val failure = JSONObject().put("workerSessionId", workerSessionId).put("error", error).put("isCpp", isCpp)
                .put("timestamp", System.currentTimeMillis()).put("data", dataJson?.let { JSONObject(it) })
            preferences.edit().putString(KEY, kept().put(failure).toString()).commit()
        }
        send(buildEnv)
    }

    fun send(buildEnv: String) {
        Thread {
            synchronized(FailureReporter::class.java) {
                try {
                    val failures = kept()
                    val config = ConfigReader(context, buildEnv)
                    val baseUrl = config.get("baseurl")
                    val path = config.get("failurepath")
                    if (failures.length() > 0 && baseUrl != null && path != null) {
                        HttpRequestHandler().post(baseUrl + path, failures.toString(), workerSessionId ?: IdGenerator.generate(),
                            config.get("accessKey") ?: "", false)
                        preferences.edit().remove(KEY).commit()
                    }
                } catch (e: Exception) {
                    println("FSDK failure report not sent: $e")
                }
            }
        }.start()
    }

    private companion object {
        const val KEY = "FD_ERROR_PREFERENCE_DATA"
    }
}
