/*
 * Maps the JSON key generic_product onto the nullable genericProduct through Gson's SerializedName
 * annotation, so the product may be absent.
 */
package st.babyli.babylist.network.endpoints

import com.google.gson.annotations.SerializedName

import st.babyli.babylist.network.responses.GenericItemResponse

data class GenericProductEndpoint(
        @SerializedName(value = "generic_product") val genericProduct: GenericItemResponse?
)
