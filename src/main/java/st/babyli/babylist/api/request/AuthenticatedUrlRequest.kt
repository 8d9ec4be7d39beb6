/*
 * Request body naming a single path, sent under the JSON key path.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class AuthenticatedUrlRequest (
    @SerializedName("path") val path: String
)
