/*
 * Rewrites an android.resource URI that names a resource by type and name into one that names it
 * by numeric id, looked up in the target package's resources; any other URI returns null.
 */
package unnamed

import android.net.Uri

class AndroidResourceUriResolver : UriResolver {
    override fun resolveAndroidResourceUri(data: Any, options: ImageRequestOptions): Uri? {
        val uri = data as Uri

        if (uri.scheme == "android.resource" && !uri.authority.isNullOrBlank()) {
            // Only the form package/type/name is rewritten; a URI already holding a numeric id has
            // one segment and falls through to null.
            if (uri.pathSegments.size == 2) {
                val packageName = uri.authority.orEmpty()
                val resources = options.context.packageManager.getResourcesForApplication(packageName)

                val type = uri.pathSegments[0]
                val name = uri.pathSegments[1]
                val resId = resources.getIdentifier(name, type, packageName)

                // getIdentifier returns 0 when no such resource exists.
                if (resId != 0) {
                    return Uri.parse("android.resource://$packageName/$resId")
                }
                Errors.fail(
                    UriStringUtil.appendUri(
                        uri,
                        "Invalid android.resource URI: "
                    )
                )
            }
        }
        return null
    }
}
