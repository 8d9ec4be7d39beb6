/*
 * Non-304 responses, and 304s with no cached copy, pass through unchanged. Otherwise the result
 * keeps the cached code and body, takes the network timings and tag, and gets headers in which
 * each network header, under its lowercased name, replaces the cached entry.
 */
package unnamed

import java.util.Locale

/**
 * Merges the headers of a 304 (Not Modified) response into the cached response.
 */
class NotModifiedResponseMerger : ResponseMerger {

    override fun mergeNotModified(cached: NetworkResponse?, network: NetworkResponse): ResponseMerger.Merged =
        if (network.code != 304) {

            ResponseMerger.Merged(network)
        }
        else {
            if (cached == null) {

                ResponseMerger.Merged(network)
            }
            else {
                // Mutable copies keep the cached response's own lists untouched; e.g. stored
                // {date:[a], etag:[x]} plus network {ETag:[y]} gives {date:[a], etag:[y]}.
                val storedHeaders = cached.headers.headerMap.mapValues { (_, value) -> value.toMutableList() }.toMutableMap()

                val responseHeaders = network.headers.headerMap

                for ((responseName, responseValue) in responseHeaders) {

                    storedHeaders[responseName.lowercase(Locale.ROOT)] = responseValue.toMutableList()
                }

                val headers = Headers2(storedHeaders.readOnly())

                // The merged response keeps the cached code and body.
                ResponseMerger.Merged(NetworkResponse(cached.code, network.requestTime, network.responseTime, headers, cached.body, network.tag))
            }
        }

    override fun wrap(cached: NetworkResponse?): ResponseMerger.Wrapped = ResponseMerger.Wrapped(cached)
}
