package storage

import android.content.Context
import com.google.gson.Gson

/** The app session ids of the current run (a JSON list), which Catch reports. */
class SessionStore(context: Context) {
    private val preferences =
        context.getSharedPreferences("FD_APP_SESSION_ID_PRERENCE_KEY", Context.MODE_PRIVATE)

    fun add(id: String) {
        val ids = preferences.getString("FD_APP_SESSION_IDS", null)
            ?.let { Gson().fromJson(it, Array<String>::class.java)?.toMutableList() } ?: mutableListOf()
        if (!ids.contains(id)) ids.add(id)
        preferences.edit().putString("FD_APP_SESSION_IDS", Gson().toJson(ids)).commit()
    }
}
