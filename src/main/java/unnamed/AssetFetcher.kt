/*
 * Loads images from the app's assets for file URIs whose first path segment is android_asset; the
 * factory admits only those, and fetch opens the asset, wraps it as a disk-sourced image and
 * guesses its MIME type.
 */
package unnamed

import android.webkit.MimeTypeMap
import java.util.Locale

/** Fetch a file from the asset directory. */
class AssetFetcher(
    val request: FetchedUri,
    val context: ImageOptions,
) : ContentLoader {

    override suspend fun fetch(): FetchResult {
        val assetName = pathSegments(request).drop(1).joinToString("/")
        val source = BufferedInput(openSource(context.appContext.assets.open(assetName)))
        val metadata = AssetMetadata(assetName)
        val imageSource = FetchedImageSource(source, context.fileSystem, metadata)

        // Derive the MIME type from the file extension, ignoring any fragment or query.
        var mimeType: String? = null
        if (!assetName.isBlank()) {
            val fileName = assetName.substringBeforeLast('#').substringBeforeLast('?')
            // For icons/a.PNG?x#y the fragment and query are cut, the last segment a.PNG remains
            // and the extension becomes png; a name without a dot gives an empty extension and a
            // null MIME type.
            val extension = fileName.substringAfterLast('/', fileName).substringAfterLast('.', "")
            if (!extension.isBlank()) {
                val lowerCaseExtension = extension.lowercase(Locale.ROOT)
                // MimeTypeOverrides wins over the platform map; if neither knows the extension the
                // type stays null.
                mimeType = MimeTypeOverrides.byExtension[lowerCaseExtension]
                    ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerCaseExtension)
            }
        }
        return SourceFetchResult(imageSource, mimeType, DataSource.DISK)
    }

    class AssetFetcherFactory : LoaderFactory<FetchedUri> {
        override fun create(
            data: FetchedUri,
            options: ImageOptions,
            syncManager: SyncManager,
        ): ContentLoader? {
            if (data.scheme == "file") {
                if (pathSegments(data).firstOrNull() == "android_asset") {
                    return AssetFetcher(data, options)
                }
            }
            return null
        }
    }
}
