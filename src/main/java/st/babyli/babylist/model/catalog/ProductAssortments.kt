/*
 * Parcelable pairing of a header string with its list of assortment groups.
 */
package st.babyli.babylist.model.catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductAssortments(val header: String, val groups: List<ProductAssortmentGroup>) : Parcelable
