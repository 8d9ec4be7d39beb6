/*
 * Parcelable list of discounts with an optional disclaimer; both may be left at their empty
 * defaults.
 */
package st.babyli.babylist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscountOptions(
    val discounts: List<Discount> = listOf(),
    val disclaimer: String? = null,
) : Parcelable
