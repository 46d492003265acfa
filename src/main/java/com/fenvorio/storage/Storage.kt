package storage

import android.content.Context
import org.json.JSONArray
import java.util.UUID

object IdGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}

/** The app session ids of the current run, a JSON list that Catch reports. */
class SessionStore(context: Context) {
    private val preferences = context.getSharedPreferences("FD_APP_SESSION_ID_PRERENCE_KEY", Context.MODE_PRIVATE)

    fun add(id: String) {
        val ids = JSONArray(preferences.getString("FD_APP_SESSION_IDS", null) ?: "[]")
        for (i in 0 until ids.length()) if (ids.getString(i) == id) return
        preferences.edit().putString("FD_APP_SESSION_IDS", ids.put(id).toString()).commit()
    }
}
