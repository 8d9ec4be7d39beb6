/*
 * Parcelable provider that builds a ReviewMediaDialogFragment whose arguments carry the catalog
 * item, its id and the event location.
 */
package unnamed

import android.os.Bundle
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.catalog.CatalogItem

@Parcelize
data class FromItem(val catalogItem: CatalogItem,
                    val location: AnalyticsEvents.EventLocation
) : Closer.InstanceProvider {

  override fun getInstance(): ResultNotifyingSheet {
    val fragment = ReviewMediaDialogFragment()
    val bundle = Bundle()
    bundle.putInt("catalogItemId", catalogItem.id)
    bundle.putParcelable("catalogItem", catalogItem)
    // Stored as the ordinal, so the int depends on the order of EventLocation's constants.
    bundle.putInt("eventLocation", location.ordinal)
    fragment.arguments = bundle
    return fragment
  }
}
