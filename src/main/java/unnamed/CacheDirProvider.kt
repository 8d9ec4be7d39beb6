/*
 * Returns the context's cache directory after calling mkdirs on it; when cacheDir is null it calls
 * ErrorUtils.illegalState and returns null.
 */
package unnamed

import android.content.Context
import java.io.File

class CacheDirProvider(
    private val context: Context,
) : () -> File? {

    override fun invoke(): File? {
        val cacheDir = context.cacheDir
        if (cacheDir != null) {
            cacheDir.mkdirs()
            return cacheDir
        }
        ErrorUtils.illegalState("cacheDir == null")
        return null
    }
}
