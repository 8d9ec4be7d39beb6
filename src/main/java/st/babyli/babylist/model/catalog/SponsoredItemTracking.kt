package st.babyli.babylist.model.catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.KoddiTracking

/**
 * A sponsored product's ad tracking together with where the list showed it: its 1-based position
 * in the full list, and the row and column (both 1-based) of a grid of [columnCount] columns.
 */
@Parcelize
data class SponsoredItemTracking(
    val productId: Int,
    val positionInFullList: Int,
    val koddiTracking: KoddiTracking,
    val row: Int,
    val column: Int,
    val columnCount: Int,
) : Parcelable
