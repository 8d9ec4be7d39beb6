/*
 * Models a catalog item review and makes it Parcelable by hand. writeToParcel writes the fields in
 * constructor order, nesting the media and user through their own writeToParcel, and Creator reads
 * them back in that same order through the nested types' CREATOR objects, so the two sequences
 * must stay aligned. The CREATOR field exposes Creator to Android's parceling lookup.
 */
package st.babyli.babylist.model.catalog

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.model.interfaces.ReviewMedia

data class CatalogItemReview(
    val id: Int,
    val createdAt: String,
    val body: String,
    val media: CatalogItemReviewMedia,
    val productUrl: String,
    val rating: Double,
    val syndicationSource: String?,
    val title: String?,
    val upVotes: Int,
    val user: ReviewUser
) : Parcelable {

    /**
     * Photos come first, then videos, concatenated into a new list on each access.
     */
    val allMedia: List<ReviewMedia> get() = media.photos + media.videos

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(createdAt)
        dest.writeString(body)
        media.writeToParcel(dest, flags)
        dest.writeString(productUrl)
        dest.writeDouble(rating)
        // syndicationSource and title may be null; writeString accepts null and readString returns
        // it, unlike the non-null strings read back with !!.
        dest.writeString(syndicationSource)
        dest.writeString(title)
        dest.writeInt(upVotes)
        user.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    // The product id is the last path segment of the product URL, if it is numeric
    val productId: Int?
        get() = runCatching { Uri.parse(productUrl) }.getOrNull()?.lastPathSegment?.toIntOrNull()

    class Creator : Parcelable.Creator<CatalogItemReview> {
        override fun createFromParcel(parcel: Parcel): CatalogItemReview = CatalogItemReview(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            CatalogItemReviewMedia.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            ReviewUser.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<CatalogItemReview?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogItemReview> = Creator()
    }
}
