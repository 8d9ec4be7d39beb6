package st.babyli.babylist.network.endpoints

import java.util.Locale

import st.babyli.babylist.network.responses.RegItemResponse

/**
 * Wrapper class for a server Store object.
 * This conveys information the server returns about a store in a response
 * to a request for registry shop information.
 *
 */
data class RegistryStore(
    val storeDisplayName: String,
    val storeName: String?,
    var items: List<RegItemResponse>?
) {
    val isBabylist: Boolean
        get() {
            // Locale.US keeps lowercasing the same on every device, so "BABYLIST" still matches
            // under a Turkish locale. A null storeName gives false.
            return (storeName?.toLowerCase(Locale.US)?.contains("babylist") ?: false)
        }

    // A missing item list counts as having items; only an empty list does not.
    val hasItems: Boolean
        get() {
            return items?.isNotEmpty() ?: true
        }
}
