package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The unified search's recent searches, newest first, kept in the preferences under
 * "recent_searches" as a JSON list of strings.
 */
class UnifiedSearchHistory(private val prefs: SharedPreferences) {

    fun add(query: String) {
        val stored = runCatching {
            prefs.getString("recent_searches", null)
                ?.let { Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }
        }.getOrNull().orEmpty()
        val searches = (listOf(query) + stored.filter { it != query }).take(MAX_SEARCHES)
        prefs.edit().putString("recent_searches", Gson().toJson(searches)).apply()
    }

    private companion object {
        const val MAX_SEARCHES = 5
    }
}
