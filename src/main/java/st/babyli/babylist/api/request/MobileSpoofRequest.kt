/*
 * Gson request body that holds one optional email, which is null unless the caller passes one.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class MobileSpoofRequest (
    @SerializedName("email")
    val email: String ?= null
)
