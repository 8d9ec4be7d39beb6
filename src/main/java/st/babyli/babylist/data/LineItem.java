/*
 * Models a line item that Gson fills from JSON through the serialized names, and builds a short
 * details string from its display type and description.
 */
package st.babyli.babylist.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class LineItem
{
    @SerializedName("amount")
    private Double mAmount;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("details_url")
    private String mDetailsUrl;

    @SerializedName("display_type")
    private String mDisplayType;

    public Double getAmount()
    {
        return mAmount;
    }

    public String getDescription()
    {
        return mDescription;
    }

    /**
     * Each part is skipped when it is empty, null or the literal text "null". Example: type
     * "Refund" with description "Order" gives "Refund - Order"; a description alone gives "-
     * Order", and a type alone keeps a trailing space, as "Refund ".
     */
    public String getDetailsDisplay(Context context)
    {
        String detailsDisplay = "";

        if (!TextUtils.isEmpty(getDisplayType()) && !"null".equals(getDisplayType()))
        {
            detailsDisplay += getDisplayType() + " ";
        }

        if (!TextUtils.isEmpty(getDescription()) && !"null".equals(getDescription()))
        {
            detailsDisplay += "- " + getDescription();
        }

        return detailsDisplay;
    }

    public String getDetailsUrl()
    {
        return mDetailsUrl;
    }

    public String getDisplayType()
    {
        return mDisplayType;
    }

    public void setAmount(Double amount)
    {
        mAmount = amount;
    }

    public void setDescription(String description)
    {
        mDescription = description;
    }

    /**
     * Empty, null and the literal "null" are all stored as "", so after this setter the URL is
     * never null; Gson fills the field without calling this setter, so a parsed value is stored
     * exactly as the JSON held it.
     */
    public void setDetailsUrl(String detailsUrl)
    {
        if (!TextUtils.isEmpty(detailsUrl) && !"null".equals(detailsUrl))
        {
            mDetailsUrl = detailsUrl;
        }
        else
        {
            mDetailsUrl = "";
        }
    }

    public void setDisplayType(String displayType)
    {
        mDisplayType = displayType;
    }
}
