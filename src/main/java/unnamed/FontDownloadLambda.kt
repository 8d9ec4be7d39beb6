package unnamed

import android.graphics.Typeface
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

class FontDownloadLambda(
    val viewModel: FontLoader,
    val size: String
) : suspend (CoroutineScope) -> LoadedFontFamily? {
    override suspend fun invoke(coroutineScope: CoroutineScope): LoadedFontFamily? {
        try {
            // One file per hash of size; an existing file is reused without downloading.
            var file = File(viewModel.context.cacheDir, "fonts/${size.hashCode()}.ttf")
            // A failed download returns null and caches nothing.
            if (!file.exists() && !viewModel.download(file, size)) return null
            var created = Typeface.createFromFile(file)
            val family = LoadedFontFamily(TypefaceHolder(created))
            viewModel.cache.put(size, family)
            return family
        } catch (e: IOException) {
            ErrorLogger.e(e, "Failed to download font from $size")
            return null
        }
    }
}
