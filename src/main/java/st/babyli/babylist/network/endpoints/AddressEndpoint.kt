/*
 * Pairs an address with nullable m_2 field errors and an optional recommended address.
 */
package st.babyli.babylist.network.endpoints

import com.google.gson.m_2

import st.babyli.babylist.network.responses.AddressResponse

data class AddressEndpoint (
    val address: AddressResponse,
    val fieldErrors: m_2?,
    val recommendedAddress: AddressResponse?

)
