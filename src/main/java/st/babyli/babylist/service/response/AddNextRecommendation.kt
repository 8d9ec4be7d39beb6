/*
 * Carries the metadata and optional list of products recommended for a registry item, builds
 * string maps for interaction tracking, and can be written to and rebuilt from an Android Parcel.
 * interactionData starts from the shared base fields (current user, model version, source product,
 * registry, and a serialized summary of every recommended product), then adds fields for the one
 * product chosen, found by matching product id. Writing to a Parcel stores the metadata first,
 * then a 0/1 null flag, then the count and each product. Creator must read them back in exactly
 * that order.
 */
package st.babyli.babylist.service.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson

import collections.MapFactory

import session.SessionStore

import st.babyli.babylist.model.UniversalProduct
import st.babyli.babylist.model.registry.RegItem

data class AddNextRecommendation(
  val metadata: RecommendedProductMetadata,
  val recommendedProducts: List<RecommendedProduct>?
) : Parcelable {

  fun interactionData(
    regItem: RegItem,
    product: UniversalProduct
  ): Map<String, String> {
    val trackingData = mutableMapOf<String, String>()
    trackingData.putAll(baseTrackingData())
    trackingData["product_name"] = regItem.title
    trackingData["recommended_product_id"] = product.id.toString()
    // Position of the chosen product by id: if it is second in the list this gives "1".
    // indexOfFirst yields -1 when there is no match, and a null list also gives "-1".
    trackingData["recommended_product_index"] = recommendedProducts?.indexOfFirst { it.product.id == product.id }?.toString() ?: "-1"
    // Score of the first recommendation with the same id; the value is an empty string when the
    // list is null or no item matches.
    trackingData["recommended_product_score"] = recommendedProducts?.firstOrNull { it.product.id == product.id }?.score?.toString() ?: ""
    trackingData["recommended_product_name"] = product.name

    return trackingData
  }

  private fun baseTrackingData(): Map<String, String> {
    val trackingData = mutableMapOf<String, String>()
    trackingData["current_user_id"] = SessionStore.currentUser().userId.toString()
    trackingData["model_version"] = metadata.modelVersion
    trackingData["product_id"] = metadata.sourceProductId.toString()
    trackingData["registry_id"] = metadata.registryId.toString()
    // Each call rebuilds the summary of all recommendations, so every interaction map carries the
    // full list, not just the chosen product.
    trackingData["recommended_products"] = flattenedProductTrackingInfo()

    return trackingData
  }

  private fun flattenedProductTrackingInfo(): String {
    return Gson().j(productTrackingInfo()).toString()
  }

  /**
   * One map per recommendation with its id, name and score as strings, in list order; a null list
   * gives an empty list.
   */
  private fun productTrackingInfo(): List<Map<String, String>> {
    val productInfo = mutableListOf<Map<String, String>>()
    recommendedProducts?.forEach {
      productInfo.add(MapFactory.mapOfPairs(
        "product_id" to it.product.id.toString(),
        "product_name" to it.product.name,
        "score" to it.score.toString()))
    }

    return productInfo
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    metadata.writeToParcel(out, flags)
    // The flag lets createFromParcel restore null as distinct from an empty list; the size and
    // products follow only when the flag is 1.
    if (recommendedProducts == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(recommendedProducts.size)
      for (product in recommendedProducts) {
        product.writeToParcel(out, flags)
      }
    }
  }

  class Creator : Parcelable.Creator<AddNextRecommendation> {
    /**
     * Reads in the order writeToParcel wrote: metadata, flag, size, then each product. A change to
     * either side must be mirrored in the other.
     */
    override fun createFromParcel(src: Parcel): AddNextRecommendation {
      val metadata = RecommendedProductMetadata.CREATOR.createFromParcel(src)
      var recommended: MutableList<RecommendedProduct>? = null
      if (src.readInt() != 0) {
        val size = src.readInt()
        recommended = ArrayList(size)
        for (i in 0 until size) {
          recommended.add(RecommendedProduct.CREATOR.createFromParcel(src))
        }
      }
      return AddNextRecommendation(metadata, recommended)
    }

    override fun newArray(size: Int): Array<AddNextRecommendation?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    const val PARCELABLE_KEY = "st.babli.add_next_recommendation"

    @JvmField
    val CREATOR: Parcelable.Creator<AddNextRecommendation> = Creator()
  }
}
