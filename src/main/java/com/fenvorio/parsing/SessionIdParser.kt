package parsing

import org.json.JSONArray

/** A session id list as text: a JSON array of ids, or one plain id. */
object SessionIdParser {
    fun parse(s: String): ArrayList<String> {
        val ids = ArrayList<String>()
        try {
            val array = JSONArray(s)
            for (i in 0 until array.length()) ids.add(array.getString(i))
        } catch (e: Exception) {
            ids.add(s)
        }
        return ids
    }
}
