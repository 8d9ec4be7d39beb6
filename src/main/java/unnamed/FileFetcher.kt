/*
 * Loads an image from a local File as a disk-sourced SourceResult, with a factory that builds one
 * fetcher per File.
 */
package unnamed

import android.webkit.MimeTypeMap
import java.io.File

class FileFetcher(val file: File) : SuspendLoader {
    /**
     * The MIME type comes from the text after the last dot; a name with no dot yields an empty
     * extension.
     */
    override suspend fun fetchResult() = SourceResult(
        source = FileSource(file.toOkioPath(), FileSystem.SYSTEM, null, null),
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.name.substringAfterLast('.', "")),
        dataSource = DataSource.DISK,
    )

    class FileFetcherFactory : SuspendLoader.Factory<File> {
        override fun createFor(data: File, options: ImageRequestOptions) = FileFetcher(data)
    }
}
