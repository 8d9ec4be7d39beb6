/*
 * Gson-mapped offer data; affiliate_url and url use explicit JSON keys, and the other fields map
 * by property name.
 */
package st.babyli.babylist.data

import com.google.gson.annotations.SerializedName

data class UniversalOfferResponse(@SerializedName("affiliate_url") val affiliateUrl: String?,
                                  val price: Double?,
                                  val store: String,
                                  val storeName: String,
                                  @SerializedName("url") val url: String)
