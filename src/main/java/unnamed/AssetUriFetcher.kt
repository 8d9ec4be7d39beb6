/*
 * Loads an image from the app's assets when given a Uri. The factory returns a fetcher only for
 * Uris that pass BitmapConfigs2.isAssetUri and returns null otherwise. The fetcher opens the asset
 * stream and returns it with its path and a MIME type guessed from that path, marked as disk data.
 */
package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap

class AssetUriFetcher(private val fetch: Uri, private val context: ImageRequestOptions) :
    SuspendLoader {
    override suspend fun fetchResult(): FetchResult {
        // Drops the first path segment and joins the rest, so segments [x, images, a.png] give
        // "images/a.png".
        val assetPath = fetch.pathSegments.drop(1).joinToString("/")
        val source = BufferedSourceWrapper(
            StreamSources.source(context.context.assets.open(assetPath))
        )
        return SourceResult(
            StreamImageSource(
                source,
                CacheDirProvider(context.context),
                AssetMetadata(assetPath)
            ),
            BitmapConfigs2.mimeTypeFromUrl(
                MimeTypeMap.getSingleton(),
                assetPath
            ),
            DataSource.DISK
        )
    }

    class AssetUriFetcherFactory : SuspendLoader.Factory<Uri> {
        override fun create(
            data: Uri,
            options: ImageRequestOptions,
        ): SuspendLoader? = if (BitmapConfigs2.isAssetUri(data)) {
            AssetUriFetcher(
                fetch = data,
                context = options,
            )
        } else {
            null
        }
    }
}
