package st.babyli.babylist.api

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import st.babyli.babylist.model.user.UserAuth
import unnamed.BaseUrlStore
import unnamed.ResultCallAdapter
import unnamed.ResultCallAdapterFactory

/**
 * The HTTP client of the app's API. The server address is the API environment setting
 * (BaseUrlStore, chosen in the debug menu's API switcher); every Retrofit service is built
 * against it, with the signed-in session sent on each request and suspend functions answering
 * Result<T> (ResultCallAdapterFactory, ResultCallAdapter.createService).
 */
class ApiClient(
    private val baseUrlStore: BaseUrlStore,
    private val gson: Gson,
    currentAuth: () -> UserAuth?,
    saveAuth: (UserAuth) -> Unit,
) {
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(AuthHeadersInterceptor(currentAuth))
        .addInterceptor(SessionHeadersInterceptor(currentAuth, saveAuth))
        .build()

    @Volatile
    private var built: Pair<String, Retrofit>? = null

    init {
        instance = this
    }

    fun getBaseUrl(): String = baseUrlStore.getBaseUrl()

    /**
     * A path relative to the API environment's address, as the website serves it.
     */
    fun buildUrl(path: String): String = getBaseUrl().toHttpUrl().resolve(path).toString()

    /**
     * The Retrofit instance for the current API environment; rebuilt when the setting changes.
     */
    fun retrofit(): Retrofit {
        val baseUrl = getBaseUrl()
        built?.let { (url, retrofit) -> if (url == baseUrl) return retrofit }
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        built = baseUrl to retrofit
        return retrofit
    }

    fun <T> create(service: Class<T>): T = ResultCallAdapter.createService(retrofit(), service)

    companion object {
        private const val TIMEOUT_SECONDS = 30L

        @Volatile
        private var instance: ApiClient? = null

        /**
         * The client the application built; the injection component makes it at start-up.
         */
        @JvmStatic
        fun getInstance(): ApiClient = checkNotNull(instance) { "ApiClient has not been created" }
    }
}
