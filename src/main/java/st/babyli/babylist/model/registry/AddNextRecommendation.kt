/*
 * Wraps a list of recommended products and derives, in list order, all their product IDs and the
 * IDs of the sponsored ones.
 */
package st.babyli.babylist.model.registry

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddNextRecommendation(
    val modelVersion: String? = null,
    val recommendedProducts: List<RecommendedProduct> = emptyList()
) : Parcelable {
    @IgnoredOnParcel
    val productIds: List<Int> = recommendedProducts.map { it.product.id }

    /**
     * Subset of productIds, order kept.
     */
    @IgnoredOnParcel
    val sponsoredProductIds: List<Int> = recommendedProducts.filter { it.isSponsored }.map { it.product.id }
}
