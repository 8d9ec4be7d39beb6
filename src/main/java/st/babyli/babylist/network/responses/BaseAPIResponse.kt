package st.babyli.babylist.network.responses

import com.google.gson.m_2

/**
 * The base response returned by the api.
 */
data class BaseAPIResponse(
    val data: m_2?,
    val error: m_2?,
    val meta: MetaResponse?
)
