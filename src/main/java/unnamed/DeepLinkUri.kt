package unnamed

import android.net.Uri

/**
 * Content type that carries a [uri].
 */
class DeepLinkUri(val uri: Uri) : BaseResponseBody.ContentType()
