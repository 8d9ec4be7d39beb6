/*
 * Holds the chosen review sort order and an optional star-rating filter, builds the filter labels
 * shown for them, and parcels itself so the choice can be saved and restored.
 */
package st.babyli.babylist.model.catalog

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsFilterScreen
import kotlinx.collections.immutable.ImmutableList
import unnamed.StringResolver
import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.R

data class ReviewSortRating(
    val sort: Sort = Sort.MostRecent,
    val rating: Int? = null
) : Parcelable {
    /**
     * Always yields the sort label first and adds a rating label only when rating is set, so the
     * list has one or two entries.
     */
    fun getSortFilterLabels(resourceFetcher: StringResolver): ImmutableList<ReviewsFilterScreen.State.FilterLabel> {
        // The lowercased sort name is used both as the label name and as the argument inside its
        // content description.
        val sortLabel = resourceFetcher.getString(sort.labelResId).lowercase()
        val filterLabels = listOfNotNull(
            ReviewsFilterScreen.State.FilterLabel.Sort(
                name = sortLabel,
                text = resourceFetcher.getString(R.string.review_sort_rating_content_description_0166, sortLabel)
            ),
            rating?.let {
                // The rating acts both as the plural count and as the format argument, so a rating
                // of 4 selects the form for 4 and inserts 4.
                val ratingLabel = resourceFetcher.getQuantityString(
                    arrayOf<Any>(it),
                    R.plurals.review_sort_rating,
                    it
                )
                ReviewsFilterScreen.State.FilterLabel.Filter(
                    name = ratingLabel,
                    text = resourceFetcher.getString(R.string.review_sort_rating_content_description, ratingLabel)
                )
            },
        ).toImmutableList()

        return filterLabels
    }

    /**
     * value is a string form of the sort, and labelResId is the string resource shown to the user.
     */
    enum class Sort(val value: String, val labelResId: Int) {
        MostRecent("newest", R.string.review_sort_rating),
        MostHelpful("most_helpful", R.string.review_sort_rating_0163),
        Oldest("oldest", R.string.review_sort_rating_0164),
        HighestRated("highest_rated", R.string.review_sort_rating_0160),
        LowestRated("lowest_rated", R.string.review_sort_rating_0165)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The sort is stored by constant name and restored with valueOf, so renaming a constant
        // makes older parcels fail to read.
        dest.writeString(sort.name)
        // A 0 or 1 flag precedes the rating so null can be told apart: null writes just 0, while
        // rating 3 writes 1 then 3.
        if (rating == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(rating) }
    }

    companion object CREATOR : Parcelable.Creator<ReviewSortRating> {
        override fun createFromParcel(parcel: Parcel): ReviewSortRating {
            return ReviewSortRating(Sort.valueOf(parcel.readString()!!), if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ReviewSortRating?> {
            return arrayOfNulls(size)
        }
    }
}
