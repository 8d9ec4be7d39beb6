/*
 * A parcelable navigation key for the recommended-products bottom sheet, holding a registry item
 * and the analytics location. getInstance passes both to a new sheet through an arguments Bundle.
 * writeToParcel and ArgsCreator must use the same field order.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import st.babyli.babylist.model.registry.RegItem

class RecommendedProductsSheetArgs(
  val regItem: RegItem,
  val source: AnalyticsEvents.EventLocation
) : BottomSheetNavigator.Key {
  public override fun describeContents(): Int {
    return 0
  }

  override fun getInstance(): ResultNotifyingSheet {
    val fragmentArgs = Bundle()
    fragmentArgs.putParcelable("reg_item", regItem)
    fragmentArgs.putSerializable("from", source)
    return RecommendedProductsSheet().apply {
      arguments = fragmentArgs
    }
  }

  override fun toString(): String {
    return "RecommendedProductsBottomSheet(regItem=$regItem, from=$source)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecommendedProductsSheetArgs) return false

    if (regItem != other.regItem) return false
    if (source != other.source) return false

    return true
  }

  override fun hashCode(): Int {
    var result = regItem.hashCode()
    // Example: an item hash of 1 and a location hash of 2 give 31 * 1 + 2 = 33.
    result = 31 * result + source.hashCode()
    return result
  }

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    regItem.writeToParcel(dest, flags)
    // The location is stored by enum name, after the item, and createFromParcel reads them back in
    // that order.
    dest.writeString(source.name)
  }

  public class ArgsCreator : Parcelable.Creator<RecommendedProductsSheetArgs> {
    /**
     * valueOf throws if the stored name matches no EventLocation, and a null string fails the !!
     * check.
     */
    public override fun createFromParcel(source: Parcel): RecommendedProductsSheetArgs =
        RecommendedProductsSheetArgs(
          parcelableCreator<RegItem>().createFromParcel(source),
          AnalyticsEvents.EventLocation.valueOf(source.readString()!!)
        )

    public override fun newArray(size: Int): Array<RecommendedProductsSheetArgs?> =
        arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<RecommendedProductsSheetArgs> = ArgsCreator()
  }
}
