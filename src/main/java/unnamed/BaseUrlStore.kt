package unnamed

import android.content.SharedPreferences

class BaseUrlStore(val preferences: SharedPreferences) {

    fun getBaseUrl(): String = preferences.getString(BASE_URL_KEY, null) ?: DEFAULT_BASE_URL

    /**
     * Chooses the API environment: every client built after this call talks to baseUrl, and the
     * web addresses the app builds (DeepLinkParser) start at it.
     */
    fun setBaseUrl(baseUrl: String) {
        preferences.edit().putString(BASE_URL_KEY, baseUrl).apply()
        DeepLinkParser.baseUrl = baseUrl
    }

    fun isDefaultBaseUrl(): Boolean {
        val baseUrl = getBaseUrl()

        return baseUrl == DEFAULT_BASE_URL || DEFAULT_BASE_URL.startsWith(baseUrl, ignoreCase = false)
    }

    companion object {
        private const val BASE_URL_KEY = "base_url"
        private const val DEFAULT_BASE_URL = "https://www.registry.example/"
    }
}
