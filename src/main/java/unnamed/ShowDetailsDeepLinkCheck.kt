/*
 * Matches deep links whose path segments match registry/current and whose show_details query
 * parameter is exactly "true". Reading a query parameter that throws counts as false.
 */
package unnamed

import android.net.Uri

import kotlin.jvm.functions.Function2

class ShowDetailsDeepLinkCheck: Function2<DeepLinkContext, String, Boolean> {
    override fun invoke(context: DeepLinkContext, url: String): Boolean {
        val uri: Uri = DeepLinks.parseUri(url)
        val showDetails: Boolean = runCatching { uri.getQueryParameter("show_details") == "true" }.getOrDefault(false)
        return DeepLinks.matchesPathSegments(url, true, ArrayListFactory.of(
            "registry",
            "current"
        )) && showDetails
    }
}
