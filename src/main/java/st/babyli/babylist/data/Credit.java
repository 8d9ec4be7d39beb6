/*
 * Models one credit entry filled by Gson from JSON through the serialized names, and builds
 * localized display text from it. getTypeDisplay picks a label from the group-gift, campaign,
 * return or placeholder case. getDetailsDisplay appends an expiry date to that label, and
 * getExpiresDisplay gives an expiry sentence on its own.
 */
package st.babyli.babylist.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import st.babyli.babylist.R;

public class Credit
{
    @SerializedName("balance")
    private Double mBalance;

    @SerializedName("campaign_name")
    private String mCampaignName;

    @SerializedName("expires_at")
    private Date mExpiresAt;

    @SerializedName("gift_card_code")
    private String mGiftCardCode;

    @SerializedName("is_group_gift_contribution")
    private Boolean mIsGroupGiftContribution;

    @SerializedName("is_promotional")
    private Boolean mIsPromotional;

    @SerializedName("is_return")
    private Boolean mIsReturn;

    public Double getBalance()
    {
        return mBalance;
    }

    public String getCampaignName()
    {
        return mCampaignName;
    }

    /**
     * The result is the type label, then the gift_card_expires string and the date as MM/dd/yyyy,
     * joined by single spaces; with no expiry date it is just the type label.
     */
    public String getDetailsDisplay(Context context)
    {
        String detailsDisplay = getTypeDisplay(context);

        if (getExpiresAt() != null)
        {
            detailsDisplay += " " + context.getString(R.string.gift_card_expires);

            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            detailsDisplay += " " + dateFormat.format(this.getExpiresAt());
        }

        return detailsDisplay;
    }

    public Date getExpiresAt()
    {
        return mExpiresAt;
    }

    /**
     * Uses the same MM/dd/yyyy pattern as getDetailsDisplay and inserts the date into the
     * credit_expires_on format string.
     */
    public String getExpiresDisplay(Context context)
    {
        if (this.getExpiresAt() != null)
        {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            String dateString = dateFormat.format(this.getExpiresAt());

            return context.getString(R.string.credit_expires_on, dateString);
        }
        else
        {
            return context.getString(R.string.credit_does_not_expire);
        }
    }

    public String getGiftCardCode()
    {
        return mGiftCardCode;
    }

    public Boolean getIsGroupGiftContribution()
    {
        return mIsGroupGiftContribution;
    }

    public Boolean getIsPromotional()
    {
        return mIsPromotional;
    }

    public Boolean getIsReturn()
    {
        return mIsReturn;
    }

    /**
     * The three Boolean flags are unboxed here, so each one that gets tested must be present in
     * the data. A group-gift contribution returns at once, without the promo suffix. Otherwise a
     * non-empty campaign name beats the return label, which beats the placeholder, and a
     * promotional credit gets the promo text after a space.
     */
    public String getTypeDisplay(Context context)
    {
        if (getIsGroupGiftContribution())
        {
            return context.getString(R.string.gift_card_group_gift_contribution);
        }

        String typeDisplay = "";

        if (!TextUtils.isEmpty(getCampaignName()))
        {
            typeDisplay += getCampaignName();
        }
        else if (getIsReturn())
        {
            typeDisplay += context.getString(R.string.gift_card_return);
        }
        else
        {
            typeDisplay += context.getString(R.string.gift_card_placeholder);
        }

        if (getIsPromotional())
        {
            typeDisplay += " " + context.getString(R.string.gift_card_is_promo);
        }

        return typeDisplay;
    }
}
