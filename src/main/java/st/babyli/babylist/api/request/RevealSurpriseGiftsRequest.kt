/*
 * Request body that sends a list of string tokens under "tokens".
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class RevealSurpriseGiftsRequest(@SerializedName("tokens") val tokens: List<String>)
