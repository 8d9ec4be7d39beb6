package st.babyli.babylist.network.endpoints

import st.babyli.babylist.network.responses.RegItemResponse

/**
 * Wrapper class for the server's "registry items" payload.
 * This conveys the collection of RegItem objects (as represented by RegItemResponses)
 * the server returns for a request for registry items.
 *
 */
data class RegItemsEndpoint(
    val regItems: List<RegItemResponse>?
)
