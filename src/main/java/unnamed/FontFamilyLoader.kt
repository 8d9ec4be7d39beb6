package unnamed

import android.content.Context
import androidx.compose.ui.text.font.FontFamily
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import st.babyli.babylist.model.hostedevents.Font

/**
 * Loads the font families of the hosted events' selectable fonts from their ttf files: each file is
 * downloaded once into the cache directory and each family kept in memory by its url.
 */
class FontFamilyLoader(
    val context: Context,
    private val client: OkHttpClient = OkHttpClient(),
) {
    val cache = ConcurrentHashMap<String, FontFamily>()

    /** The font's family, or null when it has no file or the file cannot be had. */
    suspend fun load(font: Font): FontFamily? {
        val url = font.ttfUrl ?: return null
        cache[url]?.let { return it }
        return withContext(Dispatchers.IO) { FontDownloadLambda(this@FontFamilyLoader, url).invoke(this) }
    }

    /** Writes the body at [url] to [file]; false when the answer is no success. */
    fun download(file: File, url: String): Boolean {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) return false
            file.parentFile?.mkdirs()
            file.outputStream().use { body.byteStream().copyTo(it) }
            return true
        }
    }
}
