/*
 * Holds one video attached to a review, so it can be used as ReviewMedia and passed through a
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the ten fields in exactly the
 * same order and encoding, or values land in the wrong properties.
 */
package st.babyli.babylist.model.catalog

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.model.interfaces.ReviewMedia

data class ReviewVideo(
        override val id: Int,
        override val caption: String?,
        override val createdAt: String,
        val provider: String?,
        val providerId: String?,
        val providedLink: String,
        val published: Boolean,
        override val thumbnailUrl: String?,
        val tags: List<String>,
        val type: String
) : ReviewMedia, Parcelable {

    /**
     * Returns providerId unchanged, without checking provider, so it is null whenever providerId
     * is null.
     */
    fun getYouTubeVideoId(): String? {
        return providerId
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewVideo> = object : Parcelable.Creator<ReviewVideo> {
            override fun createFromParcel(source: Parcel): ReviewVideo {
                // Reads fields in the order writeToParcel wrote them. The !! calls throw
                // NullPointerException if createdAt, providedLink, tags or type comes back null.
                return ReviewVideo(
                        source.readInt(), //    val id: Int,
                        source.readString(), // val caption: String?,
                        source.readString()!!, // val createdAt: String,
                        source.readString(), // val provider: String?,
                        source.readString(), // val providerId: String?,
                        source.readString()!!, // val providedLink: String,
                        source.readInt() != 0, // val published: Boolean,
                        source.readString(), // val thumbnailUrl: String?,
                        source.createStringArrayList()!!, // val tags: List<String>,
                        source.readString()!! // val type: String
                )
            }

            // Gives an array of the requested size with every slot null, which the
            // Parcelable.Creator contract allows.
            override fun newArray(size: Int): Array<ReviewVideo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(caption)
        writeString(createdAt)
        writeString(provider)
        writeString(providerId)
        writeString(providedLink)
        // published goes out as 1 or 0; createFromParcel maps any non-zero int back to true.
        writeInt((if (published) 1 else 0))
        writeString(thumbnailUrl)
        // Written with writeStringList so createStringArrayList can rebuild it on the read side;
        // an empty list comes back empty.
        writeStringList(tags)
        writeString(type)
    }
}
