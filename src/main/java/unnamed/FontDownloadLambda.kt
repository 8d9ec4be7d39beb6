/*
 * Loads a font family for a key from a cached file, downloading the file first when it is missing,
 * and stores the family in the loader's cache.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class FontDownloadLambda(
    val viewModel: FontFamilyLoader,
    val size: String
) : suspend (CoroutineScope) -> FontFamily? {
    override suspend fun invoke(coroutineScope: CoroutineScope): FontFamily? {
        try {
            // The file name comes from the key's hash, so equal keys share one file.
            var file = File(viewModel.context.cacheDir, "fonts/${size.hashCode()}.ttf")
            if (!file.exists() && !viewModel.download(file, size)) return null
            var created = Typeface.createFromFile(file)
            val family = FontFamily(created)
            viewModel.cache.put(size, family)
            return family
        } catch (e: IOException) {
            Timber.e(e, "Failed to download font from $size")
            return null
        }
    }
}
