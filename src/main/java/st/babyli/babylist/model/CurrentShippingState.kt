/*
 * Shipping states read from JSON as the lowercase strings "preparing" and "processing".
 */
package st.babyli.babylist.model

import com.google.gson.annotations.SerializedName

enum class CurrentShippingState {
  @SerializedName("preparing")
  Preparing,
  @SerializedName("processing")
  Processing
}
