/*
 * Gson model holding the authenticated_url string returned by the API.
 */
package st.babyli.babylist.network.responses

import com.google.gson.annotations.SerializedName

data class AuthenticatedUrlResponse(@SerializedName("authenticated_url")
                                    val authenticatedUrl: String)
