/*
 * Bundles hint text and a call-to-action title with the products it applies to, all parcelable.
 */
package st.babyli.babylist.model.catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtraProductRequirements(val hintText: String, val ctaTitle: String, val products: List<ProductAssortmentProduct>): Parcelable
