/*
 * Carries a review's photos and videos across a Parcel. Each list is written as a count followed
 * by its elements, and Creator reads them back in the same order. The framework reaches Creator
 * through CREATOR.
 */
package st.babyli.babylist.model.catalog

import android.os.Parcel
import android.os.Parcelable

data class CatalogItemReviewMedia(val photos: List<ReviewPhoto>, val videos: List<ReviewVideo> = emptyList()) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(photos.size)
        // Each photo writes itself directly, with no class name stored, so the reader must already
        // know the element type.
        photos.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(videos.size)
        videos.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<CatalogItemReviewMedia> {
        override fun createFromParcel(parcel: Parcel): CatalogItemReviewMedia {
            // Reads must mirror writeToParcel exactly: photo count, photos, video count, then
            // videos. A change to one order must be made in the other.
            val photoCount = parcel.readInt()
            val photos = ArrayList<ReviewPhoto>(photoCount)
            for (i in 0 until photoCount) {
                photos.add(ReviewPhoto.CREATOR.createFromParcel(parcel))
            }
            val videoCount = parcel.readInt()
            val videos = ArrayList<ReviewVideo>(videoCount)
            for (i in 0 until videoCount) {
                videos.add(ReviewVideo.CREATOR.createFromParcel(parcel))
            }
            return CatalogItemReviewMedia(
                    photos = photos,
                    videos = videos
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CatalogItemReviewMedia>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CatalogItemReviewMedia> = Creator()
    }
}
