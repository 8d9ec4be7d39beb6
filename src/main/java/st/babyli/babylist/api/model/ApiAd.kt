/*
 * Gson model of one ad returned by the API. It holds the ad id, content type, display content,
 * tracking URLs and the screens the ad may appear on. Every field is nullable and defaults to
 * null, so any key absent from the JSON stays null.
 */
package st.babyli.babylist.api.model

import st.babyli.babylist.model.placements.AdContentType
import com.google.gson.annotations.SerializedName

data class ApiAd(
  @SerializedName("ad_id") val adId: String? = null,
  @SerializedName("content_type") val contentType: AdContentType? = null,
  @SerializedName("content") val content: ApiAdContent? = null,
  @SerializedName("tracking") val tracking: ApiAdTracking? = null,
  @SerializedName("screens") val screens: List<AdScreen>? = null
) {

  enum class AdScreen(val value: String) {
    @SerializedName("home") Home("home"),

    @SerializedName("registry-home") RegistryHome("registry-home"),

    @SerializedName("registry-edit") RegistryEdit("registry-edit"),

    @SerializedName("registry-gift-giver-view") RegistryGiftGiverView("registry-gift-giver-view"),

    @SerializedName("shop-home") ShopHome("shop-home"),

    @SerializedName("shop-brand") ShopBrand("shop-brand"),

    @SerializedName("shop-category") ShopCategory("shop-category"),

    @SerializedName("shop-pdp")
    ShopPdp("shop-pdp"),

    @SerializedName("guides") Guides("guides"),

    @SerializedName("gift-tracker") GiftTracker("gift-tracker"),

    @SerializedName("manage-showers") ManageShowers("manage-showers")
  }
}
