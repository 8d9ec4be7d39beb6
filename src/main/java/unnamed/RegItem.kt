package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A registry item as a checklist subcategory lists it: its id and its thumbnail (empty when the
 * API sent none for it).
 */
@Parcelize
data class RegItem(
    val id: Int,
    val thumbnail: String,
) : Parcelable
