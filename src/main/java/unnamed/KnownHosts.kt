package unnamed

import com.slack.circuit.runtime.CircuitUiEvent

/**
 * The web hosts the app recognises in links: its own site ([primaryHosts], every subdomain of it:
 * www, my, checkout, staging...) and the partner stores it opens in its search browser
 * ([secondaryHosts]), each with the name the app shows for it. [hosts] is every one of them;
 * DeepLinkParser matches a link's host against them by suffix.
 */
object KnownHosts {
    val primaryHosts: Map<String, String> = mapOf(
        "registry.example" to "Registry",
    )

    val secondaryHosts: Map<String, String> = mapOf(
        "www.amazon.com" to "Amazon",
        "www.target.com" to "Target",
        "www.walmart.com" to "Walmart",
    )

    val hosts: List<String> = (primaryHosts.keys + secondaryHosts.keys).toList()
}
