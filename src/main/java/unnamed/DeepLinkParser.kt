/*
 * Sorts and takes apart app links. It decides whether a URL belongs to the app's own hosts or to
 * known hosts, and which page its path names: product, list, store, search, orders, shipments,
 * hello-baby or checkout. It pulls out ids, slugs, search terms and query parameters, and builds
 * product and DME store URLs. Most checks go through parseUri, which adds https to strings that
 * are not http(s) URLs, and wrap the work in runCatching, so bad input gives false or null.
 * baseUrl is lateinit and must be set before any method that reads it.
 */
package unnamed

import android.net.Uri
import java.net.URLDecoder
import st.babyli.babylist.model.catalog.CatalogGenericItem
import st.babyli.babylist.model.catalog.CatalogItemVariation

object DeepLinkParser {
    /**
     * Joined directly with "gp/", so it needs a trailing slash for product URLs to be well formed.
     */
    lateinit var baseUrl: String

    val dmeStoreUrlBuilder = DmeStoreUrlBuilder()

    /**
     * The variation's id wins over item.selectedVariationID. When both are null, no variation
     * segment is added, giving <base>gp/<slug>/<id>.
     */
    fun buildProductUrl(item: CatalogGenericItem, variation: CatalogItemVariation?) = (
            baseUrl + "gp/" + item.urlSlug + "/" + item.id)
        .let { url ->
            (if (variation != null) variation.id else item.selectedVariationID)
                ?.let { "$url/${it}" }
                ?: url
        }

    /**
     * A "-" takes the slug's place: ids 12 and 34 give <base>gp/-/12/34.
     */
    fun buildProductUrlByIds(productId: Int, variationId: Int): String =
        baseUrl + "gp/-/" + productId + "/" + variationId

    /**
     * Only own-host shipments paths get past the first check. An unknown or absent entry_point
     * falls back to Deeplink. The segment after "shipments" becomes the target id, or null if
     * there is none.
     */
    fun parseDeeplinkEntry(url: String): EventPayload.DeeplinkTarget? {
        if (!isShipmentsPath(url)) return null
        return runCatching {
            parseUri(url)
                .let { uri ->
                    EventPayload.DeeplinkTarget(
                        uri.getQueryParameter("entry_point")
                            .let { ep -> EventPayload.DeeplinkTarget.DeeplinkEntry.entries.firstOrNull { it.entryPoint == ep } }
                            ?: EventPayload.DeeplinkTarget.DeeplinkEntry.Deeplink,
                        uri.pathSegments.drop(1).firstOrNull()
                    )
                }
        }.getOrNull()
    }

    /**
     * A URL such as "tel:123" counts here. An http scheme without a host also counts, because
     * isHttpUrl requires a host.
     */
    fun isOtherScheme(url: String) =
        runCatching { Uri.parse(url).scheme }
            .getOrNull() != null && !isHttpUrl(url)

    fun isKnownHost(uri: Uri) =
        KnownHosts.hosts.any {
            // The dot before the listed name lets "a.b.c" match "b.c", while "xb.c" does not.
            uri.host?.let { host -> host == it || host.endsWith(".$it") } == true
        } || isOwnHost(uri)

    /**
     * The app's own hosts: its site's (KnownHosts.primaryHosts, subdomains included) and the host
     * of the API environment chosen, which the app's links are built on (baseUrl).
     */
    fun isOwnHost(uri: Uri) =
        KnownHosts.primaryHosts.keys.any { key -> uri.host?.let { host -> host == key || host.endsWith(".$key") } == true } || uri.host == Uri.parse(baseUrl).host

    /**
     * normalizeScheme lowercases the scheme, so "HTTPS:" passes, but a host is still required.
     */
    fun isHttpUrl(url: String) = runCatching { Uri.parse(url) }
        .getOrNull()
        ?.normalizeScheme()
        ?.run { host != null && (scheme == "http" || scheme == "https") }
        ?: false

    fun isListPath(url: String) = extractListId(url) != null

    /**
     * A known host that is not a babylist host fails the check and yields false. An empty path
     * makes first() throw, which is caught as false.
     */
    fun isProductPath(url: String): Boolean =
        runCatching {
            val selfUri = Uri.parse(url)
            val uri = parseUri(url)
            when {
                isKnownHost(uri) -> {
                    check(isBabylistUrl(url))
                    val pathSegments = uri.pathSegments
                    when {
                        pathSegments.first() != "gp" -> false
                        pathSegments.size > 1 -> true
                        else -> false
                    }
                }

                // Hosts outside the known lists are parsed as given, without the https prefix. A
                // relative path such as "/gp/slug/12" is judged on its own segments and returns
                // true.
                selfUri.pathSegments.first() != "gp" -> false
                selfUri.pathSegments.size > 1 -> true
                else -> false
            }
        }.getOrDefault(false)


    fun isBabylistUrl(url: String) =
        runCatching { parseUri(url) }
            .map {
                isOwnHost(it)
            }
            .getOrDefault(false)

    fun extractStoreSlug(url: String): String? {
        // For "/store/strollers" this returns "strollers". For "/store" alone, getOrNull(1) gives
        // null. A second segment of "b" means an item path and is rejected.
        if (matchesPathSegments(url, exactMatch = false, words = listOf("store")) && !isStoreItemPath(url) && !matchesPathSegments(url, exactMatch = true, words = listOf("store", "search"))) {
            val runCatching = runCatching { parseUri(url).pathSegments }
            return runCatching.getOrNull()?.getOrNull(1)?.takeIf { it != "b" }
        }

        return null
    }

    /**
     * With exactMatch the whole segment list must equal words. Otherwise words only has to be a
     * prefix, and an empty list matches every own-host URL. Both modes also require an own host.
     */
    fun matchesPathSegments(url: String, exactMatch: Boolean, words: List<String>) =
        runCatching { parseUri(url) }
            .map { uri ->
                (if (exactMatch) {
                    uri.pathSegments == words
                } else {
                    words.mapIndexed { index, s ->
                        uri.pathSegments.getOrNull(index) == s
                    }.all { it }
                }) && isBabylistUrl(url)
            }
            .getOrDefault(false)

    /**
     * Works for any host whose last segment is "search". getQueryParameter returns the decoded
     * term.
     */
    fun extractSearchTerm(url: String): String? =
        runCatching { parseUri(url) }.getOrNull()
            ?.takeIf { it.lastPathSegment == "search" }
            ?.getQueryParameter("search_term")

    fun isFindPath(url: String) =
        runCatching {
            matchesPathSegments(url, exactMatch = false, words = listOf("find"))
        }
            .getOrDefault(false)

    fun isHelloBabyPath(url: String) =
        runCatching {
            parseUri(url).pathSegments.firstOrNull() == "hello-baby"
        }
            .getOrDefault(false)

    /**
     * "/hello-baby/guide" passes. "/hello-baby" and "/hello-baby/hello-baby" fail the size or
     * last-segment test.
     */
    fun isHelloBabySubpage(url: String) = parseUri(url).run {
        isHelloBabyPath(url) && pathSegments.size >= 2 && lastPathSegment != "hello-baby"
    }

    fun isCheckoutPath(url: String) =
        matchesPathSegments(
            url,
            exactMatch = true,
            words = listOf("store", "checkout", "insert_cards")
        )

    /**
     * A link to order insert cards for a reservation: the insert cards checkout path. The quantity
     * and registry_id parameters it carries are read by DeeplinkNavigator.
     */
    fun isReservationLink(url: String) = isCheckoutPath(url)

    /**
     * Deeper segments after "your-orders" or "my-orders" still match.
     */
    fun isOrdersPath(url: String) =
        runCatching {
            check(isBabylistUrl(url))
            parseUri(url).run {
                pathSegments.firstOrNull() == "settings" &&
                        when {
                            pathSegments.getOrNull(1) == "your-orders" -> true
                            pathSegments.getOrNull(1) == "my-orders" -> true
                            else -> false
                        }
            }
        }
            .getOrDefault(false)

    fun isShipmentsPath(url: String) =
        runCatching {
            check(isBabylistUrl(url))
            parseUri(url).pathSegments.firstOrNull() == "shipments"
        }
            .getOrDefault(false)

    /**
     * Needs at least one segment past "store/b", such as "/store/b/cribs".
     */
    fun isStoreItemPath(url: String) =
        matchesPathSegments(url, exactMatch = false, words = listOf("store", "b")) &&
                runCatching {
                    parseUri(url).pathSegments.size > 2
                }
                    .getOrDefault(false)

    /**
     * Non-http schemes are refused before parsing. Other URLs are checked against the known lists,
     * which include the app's own hosts.
     */
    fun isBabylistHostLink(url: String) =
        if (isOtherScheme(url)) {
            false
        } else {
            val uri = parseUri(url)
            isKnownHost(uri)
        }

    // Strings that are not http(s) URLs get an https scheme before parsing
    fun parseUri(url: String): Uri =
        (url.takeIf { isHttpUrl(url) }
            ?: "https://$url")
                .let { Uri.parse(it) }

    /**
     * Pairs are split on the raw encoded query and then decoded, so "+" becomes a space. A pair
     * without "=" never matches, a pair that fails to decode is dropped, and a repeated key keeps
     * its last value.
     */
    fun parseQueryParameters(url: String) =
        runCatching {
            Uri.parse(url)
        }
            .getOrNull()
            ?.encodedQuery
            ?.let { query ->
                Regex("([^=&]+)=([^&]*)")
                    .findAll(query)
                    .mapNotNull { matchResult ->
                        val (key, value) = matchResult.destructured
                        runCatching {
                            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
                        }.getOrNull()
                    }
                    .toMap()
            }
            .orEmpty()

    /**
     * Non-babylist URLs give null. "/list/<id>" gives the id. On a "my." host the first
     * segment is the id.
     */
    fun extractListId(url: String): String? =
        runCatching {
            parseUri(url).run {
                val segments = pathSegments
                // checks[0] is the own-host test and checks[1] is the "my." host test. A URL that
                // is not own-host gives null even on a "my." host. "/list/42" gives "42".
                val checks = buildList {
                    this += isBabylistUrl(url)
                    this += host?.startsWith("my.") == true
                }
                when {
                    !checks[0] -> null

                    segments.firstOrNull() == "list" -> segments.getOrNull(1)

                    checks[1] -> segments.firstOrNull()
                    else -> null
                }
            }
        }.getOrNull()

    /**
     * Appends "health/dme-store" to baseUrl's path. Uri.Builder encodes both query values.
     */
    class DmeStoreUrlBuilder {
        fun buildDmeStoreUrl(stateId: String, insuranceId: String): String =
            Uri.parse(baseUrl)
                .buildUpon()
                .appendPath("health")
                .appendPath("dme-store")
                .appendQueryParameter("state_id", stateId)
                .appendQueryParameter("insurance_id", insuranceId)
                .build()
                .toString()
    }
}
