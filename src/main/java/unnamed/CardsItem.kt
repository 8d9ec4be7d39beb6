package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One insert-card order in the registry's orders list: its id and uuid, the reference shown to the
 * user, and the title and image of the item the cards came with.
 */
@Parcelize
data class CardsItem(
    val id: Int,
    val uuid: String,
    val referenceNumber: String,
    val title: String,
    val itemImageUrl: String,
) : Parcelable
