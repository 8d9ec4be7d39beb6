/*
 * Supplies the value of a ValueHolder, built from a Context's code cache and cache directories
 * through w().
 */
package unnamed

import android.content.Context

class CacheDirectoriesSupplier private constructor(private val source: Any) : ValueSupplier {
    constructor(context: Context) : this(arrayOf(context.codeCacheDir, context.cacheDir).w())
    constructor(source: ValueHolder) : this(source as Any)

    override fun get() = (source as ValueHolder).value
}
