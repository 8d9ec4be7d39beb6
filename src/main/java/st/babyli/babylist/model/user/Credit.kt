/*
 * Holds one store credit with a balance, optional campaign name and expiry, and three flags. It
 * builds localized strings for the credit's type and expiry and can be written to a Parcel.
 * getTypeDisplay picks a title in order: group gift first, then campaign name, then return, then
 * the default. The parcel read order must match the write order.
 */
package st.babyli.babylist.model.user

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import st.babyli.babylist.R

data class Credit(
    val balance: Double,
    val campaignName: String?,
    val expiresAt: Date?,
    val isPromotional: Boolean,
    val isReturn: Boolean,
    val isGroupGiftContribution: Boolean
) : Parcelable {
    fun getTypeDisplay(context: Context): String {
        // Group gift contributions are shown with their own title
        if (isGroupGiftContribution) {
            // Returning early here means a group gift credit never gets the promotional suffix.
            return context.getString(R.string.credit_group_credit_merchandise_title)
        }

        var result = ""
        // A campaign name takes precedence when present
        result += if (!campaignName.isNullOrEmpty()) {
            campaignName
        } else if (isReturn) {
            // Otherwise return credits get the return title
            context.getString(R.string.credit_return_credit_merchandise_title)
        } else {
            // If nothing is defined we default to "merchandise credit"
            context.getString(R.string.credit_merchandise_credit_merchandise_title)
        }

        // If the credit is promotional we always append "Promotional" to the name
        if (isPromotional) {
            result += " ${context.getString(R.string.credit_promotional_merchandise_title)}"
        }
        return result
    }

    fun getExpiresDisplay(context: Context): String {
        // The local copy lets Kotlin smart-cast the nullable property to non-null.
        val expires = expiresAt
        return if (expires != null) {
            // The pattern is fixed as month/day/year, and only the locale's symbols vary. A new
            // formatter is built on each call.
            val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            val date = simpleDateFormat.format(expires)
            context.getString(R.string.credit_expires_on_message_, date)
        } else {
            context.getString(R.string.credit_no_expires_message_)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(balance)
        dest.writeString(campaignName)
        // writeSerializable accepts a null Date, and the reader casts back to Date?.
        dest.writeSerializable(expiresAt)
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (isPromotional) 1 else 0)
        dest.writeInt(if (isReturn) 1 else 0)
        dest.writeInt(if (isGroupGiftContribution) 1 else 0)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Credit> {
        override fun createFromParcel(parcel: Parcel): Credit {
            return Credit(
                balance = parcel.readDouble(),
                campaignName = parcel.readString(),
                expiresAt = parcel.readSerializable() as Date?,
                isPromotional = parcel.readInt() != 0,
                isReturn = parcel.readInt() != 0,
                isGroupGiftContribution = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Credit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the creator through this static CREATOR field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Credit> = Creator()
    }
}
