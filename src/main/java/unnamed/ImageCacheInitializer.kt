/*
 * Returns one shared disk cache, created at most once under a lock on DiskCacheHolder and reused
 * afterwards. It lives in "image_cache" under the app cache directory; a null cacheDir throws.
 */
package unnamed

class ImageCacheInitializer(
    @JvmField val source: ImageCacheConfig,
) : () -> DiskCache {
    override fun invoke(): DiskCache = synchronized(DiskCacheHolder) {
        DiskCacheHolder.instance ?: run {
            val builder = DiskCacheFactory.Builder()
            val context = source.context
            val cacheDir = context.cacheDir ?: error("cacheDir == null")
            cacheDir.mkdirs()
            val temp = cacheDir.resolveFile("image_cache")
            val file = with(FilePath) { temp.toOkioPath() }

            builder.directory = file

            builder.build().apply {
                DiskCacheHolder.instance = this
            }
        }
    }
}
