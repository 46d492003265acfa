package parsing

import org.json.JSONArray

/** A session id text as a list: a JSON array of ids, or one plain id. */
object SessionIdParser {
    fun parse(s: String): ArrayList<String> {
        val ids = ArrayList<String>()
        val array = try { JSONArray(s) } catch (e: Exception) { null }
        if (array == null) ids.add(s)
        else for (i in 0 until array.length()) ids.add(array.getString(i))
        return ids
    }
}
