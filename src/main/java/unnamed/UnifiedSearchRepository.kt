package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.api.model.ApiUnifiedSearchResult
import timber.log.Timber

/**
 * The catalog search's type-ahead: each [search] asks the unified search for the query (the one
 * before it is cancelled) and keeps the suggested search terms in [suggestions]; the recent
 * searches are the ones the unified search stores ("recent_searches", a JSON list of strings).
 */
class UnifiedSearchRepository @Inject constructor(
    private val api: UnifiedSearchApi,
    private val prefs: SharedPreferences,
    private val scope: CoroutineScope,
) {
    private var searchJob: Job? = null

    private val _suggestions = MutableStateFlow<Pair<String, List<String>>?>(null)

    /** The last query searched and its suggested search terms. */
    val suggestions: StateFlow<Pair<String, List<String>>?> = _suggestions

    fun search(query: String) {
        searchJob?.cancel()
        if (query.isBlank()) {
            _suggestions.value = null
            return
        }
        searchJob = scope.launch {
            api.search(query, AnalyticsEvents.EventLocation.SHOP.value, false)
                .onSuccess { response ->
                    _suggestions.value = query to response.results.orEmpty()
                        .filter { it.type == ApiUnifiedSearchResult.Type.TYPE_AHEAD_SUGGESTION }
                        .mapNotNull { it.title ?: it.query }
                }
                .onFailure { Timber.e(it) }
        }
    }

    fun getRecentSearches(): List<String> {
        val json = prefs.getString("recent_searches", null) ?: return emptyList()
        return runCatching { Gson().fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type) }
            .onFailure { Timber.e(it, "Failed to deserialize JSON for key: recent_searches") }
            .getOrNull()
            .orEmpty()
    }
}
