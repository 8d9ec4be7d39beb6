/*
 * Carries the hello_baby_box object from a response body, or null when that key is missing.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiHelloBabyBox
import com.google.gson.annotations.SerializedName

data class HelloBabyBoxResponse(
    @SerializedName("hello_baby_box")
    val helloBabyBox: ApiHelloBabyBox? = null
)
