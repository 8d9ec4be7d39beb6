/*
 * Models a banner callout decoded from JSON, with every property bound to a snake_case key through
 * @SerializedName and defaulting to null. copyOverrides maps string keys to alternative status
 * text, CTA text and CTA action. The banner type and color variant enums also implement
 * Parcelable, so each can be put into a Parcel on its own. Both store only their constant name and
 * rebuild the constant through valueOf when read back.
 */
package st.babyli.babylist.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiBannerCallout(
  @SerializedName("type") val type: ApiBannerCalloutType? = null,
  @SerializedName("color_variant") val colorVariant: ApiBannerCalloutColorVariant? = null,
  @SerializedName("event_product_transition_type") val eventProductTransitionType: String? = null,
  @SerializedName("status_text") val statusText: String? = null,
  @SerializedName("estimated_restock_text") val estimatedRestockText: String? = null,
  @SerializedName("cta_text") val ctaText: String? = null,
  @SerializedName("has_alternatives") val hasAlternatives: Boolean? = null,
  @SerializedName("replacement_product_id") val replacementProductId: Int? = null,
  @SerializedName("cta_action") val ctaAction: String? = null,
  @SerializedName("cta_url") val ctaUrl: String? = null,
  @SerializedName("copy_overrides") val copyOverrides: Map<String, ApiBannerCalloutCopyOverride>? = null,
  @SerializedName("is_dismissible") val isDismissible: Boolean? = null
) {

  data class ApiBannerCalloutCopyOverride(
    @SerializedName("status_text") val statusText: String? = null,
    @SerializedName("cta_text") val ctaText: String? = null,
    @SerializedName("cta_action") val ctaAction: String? = null
  )

  enum class ApiBannerCalloutType : Parcelable {
    @SerializedName("out_of_stock") OUT_OF_STOCK,
    @SerializedName("limited_availability") LIMITED_AVAILABILITY,
    @SerializedName("product_transition") PRODUCT_TRANSITION,
    @SerializedName("savings_fund_not_connected") SAVINGS_FUND_NOT_CONNECTED,
    @SerializedName("savings_fund_connected") SAVINGS_FUND_CONNECTED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(name)
    }

    class Creator : Parcelable.Creator<ApiBannerCalloutType> {
      override fun createFromParcel(parcel: Parcel): ApiBannerCalloutType {
        // A null string throws NullPointerException here, and a name that matches no constant
        // makes valueOf throw IllegalArgumentException.
        return valueOf(parcel.readString()!!)
      }

      /**
       * Returns an array of nulls of the requested size, for the Parcel reader to fill.
       */
      override fun newArray(size: Int): Array<ApiBannerCalloutType?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ApiBannerCalloutType> = Creator()
    }
  }

  enum class ApiBannerCalloutColorVariant : Parcelable {
    @SerializedName("red") RED,
    @SerializedName("yellow") YELLOW,
    @SerializedName("blue") BLUE,
    @SerializedName("green") GREEN;

    override fun describeContents(): Int = 0

    /**
     * Uses the same name-based scheme as ApiBannerCalloutType, so renaming a constant has the same
     * effect.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(name)
    }

    class Creator : Parcelable.Creator<ApiBannerCalloutColorVariant> {
      override fun createFromParcel(parcel: Parcel): ApiBannerCalloutColorVariant {
        // Fails in the same two cases as the banner type reader: a null string or an unknown name.
        return valueOf(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<ApiBannerCalloutColorVariant?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ApiBannerCalloutColorVariant> = Creator()
    }
  }
}
