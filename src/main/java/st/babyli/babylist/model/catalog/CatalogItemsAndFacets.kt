/*
 * Packs a page of catalog items, facet filters, a total count and sponsored-item tracking data
 * into a Parcel, and rebuilds them through Creator in the same order. Items and sponsored data use
 * their own writeToParcel, with no type tag. Filters go through writeParcelable, which records
 * each filter's class name so that readParcelable can choose the matching creator.
 */
package st.babyli.babylist.model.catalog

import android.os.Parcel
import android.os.Parcelable

data class CatalogItemsAndFacets(
        val items: List<CatalogItem> = emptyList(),
        val filters: List<CatalogFacetFilterType> = emptyList(),
        val totalCount: Int = 0,
        val newSponsoredItemTrackingData: List<SponsoredItemData> = emptyList()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(filters.size)
        // Unlike items, each filter is written with its class name ahead of its data, and
        // readParcelable depends on that name when reading.
        filters.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(totalCount)
        dest.writeInt(newSponsoredItemTrackingData.size)
        newSponsoredItemTrackingData.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<CatalogItemsAndFacets> {
        // Filters are read as they come from the parcel, without checking elements for null
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CatalogItemsAndFacets {
            val itemCount = parcel.readInt()
            val items = ArrayList<CatalogItem>(itemCount)
            for (i in 0 until itemCount) {
                items.add(CatalogItem.CREATOR.createFromParcel(parcel))
            }
            val filterCount = parcel.readInt()
            // readParcelable returns a nullable value, so this list is built as nullable and then
            // cast to a non-null list type in the return below.
            val filters = ArrayList<CatalogFacetFilterType?>(filterCount)
            for (i in 0 until filterCount) {
                // The class loader of CatalogItemsAndFacets lets readParcelable resolve the filter
                // class name that writeParcelable stored.
                filters.add(parcel.readParcelable<CatalogFacetFilterType>(CatalogItemsAndFacets::class.java.classLoader))
            }
            // Reads must follow the write order exactly: item count, items, filter count, filters,
            // totalCount, sponsored count, sponsored data. One misplaced read shifts every later
            // field.
            val totalCount = parcel.readInt()
            val sponsoredCount = parcel.readInt()
            val sponsoredItems = ArrayList<SponsoredItemData>(sponsoredCount)
            for (i in 0 until sponsoredCount) {
                sponsoredItems.add(SponsoredItemData.CREATOR.createFromParcel(parcel))
            }
            return CatalogItemsAndFacets(
                    items,
                    filters as List<CatalogFacetFilterType>,
                    totalCount,
                    sponsoredItems)
        }

        override fun newArray(size: Int): Array<out CatalogItemsAndFacets?> = arrayOfNulls(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CatalogItemsAndFacets> = Creator()
    }

}
