/*
 * Models a credit whose nullable fields are mapped from snake_case JSON keys by Gson's
 * SerializedName annotations, and builds display text from them. getTypeDisplay picks a label,
 * getDetailsDisplay appends the expiry date to that label, and getExpiresDisplay produces an
 * expiry line on its own.
 */
package st.babyli.babylist.model

import com.google.gson.annotations.SerializedName
import android.content.Context
import android.text.TextUtils
import st.babyli.babylist.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Credit {

    @SerializedName("balance")
    var balance: Double? = null

    @SerializedName("campaign_name")
    var campaignName: String? = null

    @SerializedName("expires_at")
    var expiresAt: Date? = null

    @SerializedName("is_group_gift_contribution")
    var isGroupGiftContribution: Boolean? = null

    @SerializedName("is_promotional")
    var isPromotional: Boolean? = null

    @SerializedName("is_return")
    var isReturn: Boolean? = null

    @SerializedName("gift_card_code")
    var giftCardCode: String? = null

    /**
     * A group-gift contribution returns only its own label, without the promo suffix. Otherwise a
     * non-empty campaign name wins over the return label, which wins over the gift label. Only
     * isPromotional == true then appends a space and the promo string.
     */
    fun getTypeDisplay(context: Context): String? {
        return if (isGroupGiftContribution == true) {
            context.getString(R.string.gift_sent_to_other)
        } else {
            var typeDisplay =
                if (!TextUtils.isEmpty(campaignName)) {
                    campaignName
                } else if (isReturn == true) {
                    context.getString(R.string.return_credit)
                } else {
                    context.getString(R.string.gift_to_user)
                }

            if (isPromotional == null || isPromotional == false) {
                typeDisplay
            } else {
                typeDisplay + " " + context.getString(R.string.promo_credit)
            }
        }
    }

    fun getDetailsDisplay(context: Context): String? {
        var typeDisplay = getTypeDisplay(context)

        if (expiresAt != null) {
            // Adds a space, the expires string and the date as MM/dd/yyyy in the default locale.
            // With no expiry, the label is returned unchanged.
            typeDisplay +=
                " ${context.getString(R.string.expires)} ${SimpleDateFormat(
                    "MM/dd/yyyy",
                    Locale.getDefault()
                ).format(expiresAt)}"
        }

        return typeDisplay
    }

    fun getExpiresDisplay(context: Context): String {
        return if (expiresAt != null) {
            context.getString(
                R.string.credit_expires,
                SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(this.expiresAt)
            )
        } else {
            context.getString(R.string.no_expiration)
        }
    }
}
