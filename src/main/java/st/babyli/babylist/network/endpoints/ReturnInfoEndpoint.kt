package st.babyli.babylist.network.endpoints

import st.babyli.babylist.network.responses.ReturnInfoResponse

/**
 * Wrapper class for the server's "Return Info" payload.
 * This conveys the ReturnInfoResponse object in the server's response to a request for
 * return information.
 *
 */
data class ReturnInfoEndpoint(
    val returnInfo: ReturnInfoResponse
)
