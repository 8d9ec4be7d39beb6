package st.babyli.babylist.network.endpoints

import st.babyli.babylist.data.models.RegItem

/**
 * Wrapper class for the server's "RegItem" payload.
 * This conveys the RegItem object in the server's response to a request for
 * a registry item.
 *
 */
data class RegItemEndpoint(
    val regItem: RegItem?
)
