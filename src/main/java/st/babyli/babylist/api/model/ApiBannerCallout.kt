package st.babyli.babylist.api.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.z0f

/**
 * Every field defaults to null, including the enums, so an absent key leaves the banner partly
 * empty rather than failing to construct.
 */
data class ApiBannerCallout(
  @z0f("type") val type: ApiBannerCalloutType? = null,
  @z0f("color_variant") val colorVariant: ApiBannerCalloutColorVariant? = null,
  @z0f("event_product_transition_type") val eventProductTransitionType: String? = null,
  @z0f("status_text") val statusText: String? = null,
  @z0f("estimated_restock_text") val estimatedRestockText: String? = null,
  @z0f("cta_text") val ctaText: String? = null,
  @z0f("has_alternatives") val hasAlternatives: Boolean? = null,
  @z0f("replacement_product_id") val replacementProductId: Int? = null,
  @z0f("cta_action") val ctaAction: String? = null,
  @z0f("cta_url") val ctaUrl: String? = null,
  @z0f("copy_overrides") val copyOverrides: Map<String, ApiBannerCalloutCopyOverride>? = null,
  @z0f("is_dismissible") val isDismissible: Boolean? = null
) {

  data class ApiBannerCalloutCopyOverride(
    @z0f("status_text") val statusText: String? = null,
    @z0f("cta_text") val ctaText: String? = null,
    @z0f("cta_action") val ctaAction: String? = null
  )

  enum class ApiBannerCalloutType : Parcelable {
    @z0f("out_of_stock") OUT_OF_STOCK,
    @z0f("limited_availability") LIMITED_AVAILABILITY,
    @z0f("product_transition") PRODUCT_TRANSITION,
    @z0f("savings_fund_not_connected") SAVINGS_FUND_NOT_CONNECTED,
    @z0f("savings_fund_connected") SAVINGS_FUND_CONNECTED;

    override fun describeContents(): Int = 0

    /**
     * The constant's name is the only thing written, so renaming a constant makes older parcels
     * unreadable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(name)
    }

    class Creator : Parcelable.Creator<ApiBannerCalloutType> {
      override fun createFromParcel(parcel: Parcel): ApiBannerCalloutType {
        // Throws if the string is null or matches no constant.
        return valueOf(parcel.readString()!!)
      }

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
    @z0f("red") RED,
    @z0f("yellow") YELLOW,
    @z0f("blue") BLUE,
    @z0f("green") GREEN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(name)
    }

    class Creator : Parcelable.Creator<ApiBannerCalloutColorVariant> {
      override fun createFromParcel(parcel: Parcel): ApiBannerCalloutColorVariant {
        // Same round-trip rule as the callout type: a null or unknown name throws.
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
