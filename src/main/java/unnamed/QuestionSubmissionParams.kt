/*
 * Describes the question submission bottom sheet by its initial text and variant id. getInstance
 * builds the sheet fragment with those two values as arguments. The class is parcelable by hand:
 * writeToParcel writes a string and then an int, and createFromParcel reads them back in the same
 * order. The two methods must change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class QuestionSubmissionBottomSheet(
    val initialText: String,
    val variantId: Int,
) : SheetNavigator.Sheet {
    override fun getInstance(): ResultNotifyingSheet {
        return QuestionSubmissionSheetFragment().apply {
            arguments = bundleOf(
                "initial_text" to initialText,
                "variant_id" to variantId
            )
        }
    }

    companion object CREATOR : Parcelable.Creator<QuestionSubmissionBottomSheet> {
        override fun createFromParcel(parcel: Parcel): QuestionSubmissionBottomSheet {
            return QuestionSubmissionBottomSheet(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<QuestionSubmissionBottomSheet?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(initialText)
        parcel.writeInt(variantId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
