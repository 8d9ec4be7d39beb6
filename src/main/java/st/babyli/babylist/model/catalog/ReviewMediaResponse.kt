/*
 * Holds the photo and video lists from a review media response and flattens them into an Android
 * Parcel. writeToParcel and createFromParcel must agree on the order: photos block first, then
 * videos block. Each element is delegated to ReviewPhoto or ReviewVideo for its own writing and
 * reading.
 */
package st.babyli.babylist.model.catalog

import android.os.Parcel
import android.os.Parcelable

data class ReviewMediaResponse(val photos: List<ReviewPhoto>?, val videos: List<ReviewVideo>?): Parcelable {
    //region Parcelable
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each list is written as a presence flag (0 for null, 1 otherwise), then its size, then
        // its elements. For photos null and videos holding one item, the parcel gets 0, 1, 1 and
        // that video's fields. An empty list writes 1 then 0, so it comes back as an empty list,
        // not null.
        if (photos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(photos.size)
            for (photo in photos) {
                photo.writeToParcel(out, flags)
            }
        }

        if (videos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(videos.size)
            for (video in videos) {
                video.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ReviewMediaResponse> {
        override fun createFromParcel(parcel: Parcel): ReviewMediaResponse {
            // Any nonzero flag counts as present; a count follows only in that case.
            val hasPhotos = parcel.readInt() != 0
            val photos : ArrayList<ReviewPhoto>?
            when (hasPhotos) {
                true -> {
                    photos = ArrayList()
                    val numPhotos = parcel.readInt()
                    for (i in 0 until numPhotos) {
                        // Element reads share the parcel's position, so each ReviewPhoto must
                        // consume exactly what its writeToParcel produced, or the video block is
                        // misread.
                        photos.add(ReviewPhoto.CREATOR.createFromParcel(parcel))
                    }
                }
                false -> photos = null
            }

            val hasVideos = parcel.readInt() != 0
            val videos: ArrayList<ReviewVideo>?
            if (hasVideos) {
                videos = ArrayList()
                val numVideos = parcel.readInt()
                for (i in 0 until numVideos) {
                    videos.add(ReviewVideo.CREATOR.createFromParcel(parcel))
                }
            } else {
                videos = null
            }

            return ReviewMediaResponse(photos, videos)
        }

        override fun newArray(size: Int): Array<ReviewMediaResponse?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
