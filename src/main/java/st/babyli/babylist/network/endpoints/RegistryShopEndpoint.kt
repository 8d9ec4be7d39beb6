package st.babyli.babylist.network.endpoints

import st.babyli.babylist.data.Callout

/**
 * Wrapper class for the server's Registry Shop payload.
 * This conveys the list of RegistryStore objects and the optional callouts in the
 * server's response to a request for registry shop information.
 *
 */
data class RegistryShopEndpoint(
    val sections: List<RegistryStore>,
    val callouts: List<Callout>?
)
