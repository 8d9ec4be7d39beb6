package unnamed

import android.net.Uri

/**
 * The address the in-app browser loads for a link to the app's own site: with the default API
 * environment the link as it is; with another environment chosen (debug menu) the same path and
 * query on that environment's host.
 */
class WebUrlResolver(private val environment: BaseUrlStore) {
    fun resolve(uri: Uri): String {
        if (environment.isDefaultBaseUrl()) return uri.toString()
        val base = Uri.parse(environment.getBaseUrl())
        return uri.buildUpon()
            .scheme(base.scheme)
            .encodedAuthority(base.encodedAuthority)
            .build()
            .toString()
    }
}
