/*
 * Models ad placements that share a placement unit, id, tracking, optional title and optional call
 * to action, in banner, interstitial and image-banner forms. Only ImageBanner and its Disclaimer
 * implement Parcelable by hand, so writeToParcel and createFromParcel must handle the same fields
 * in the same order. Nullable nested objects are preceded by a 1/0 presence flag, and the screens
 * list is written as a count followed by enum names.
 */
package st.babyli.babylist.model.placements

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.api.model.ApiAd
import unnamed.PlacementType

interface Ad {
    val placementUnit: PlacementType
    val adId: String
    val tracking: AdTracking
    val title: String?
    val cta: AdCta?

    data class Banner(
        override val placementUnit: PlacementType,
        override val adId: String,
        override val tracking: AdTracking,
        override val title: String? = null,
        override val cta: AdCta? = null,
    ) : Ad

    data class Interstitial(
        override val placementUnit: PlacementType,
        override val adId: String,
        override val tracking: AdTracking,
        override val title: String? = null,
        override val cta: AdCta? = null,

        val body: String? = null,
        val imageUrl: String? = null,
        val secondaryCta: AdCta? = null,
    ) : Ad

    /**
     * dismissable has no default, so every construction must pass it explicitly.
     */
    data class ImageBanner(
        override val placementUnit: PlacementType,
        override val adId: String,
        override val tracking: AdTracking,
        override val title: String? = null,
        override val cta: AdCta? = null,
        val imageUrl: String? = null,
        val screens: List<ApiAd.AdScreen> = emptyList(),
        val dismissable: Boolean,
        val disclaimer: Disclaimer? = null,
    ) : Ad, Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The enum is stored by its name and restored with valueOf, which throws if the name
            // matches no constant.
            parcel.writeString(placementUnit.name)
            parcel.writeString(adId)
            tracking.writeToParcel(parcel, flags)
            parcel.writeString(title)
            // A 1/0 flag precedes the optional CTA so the reader knows whether to call
            // AdCta.CREATOR or use null.
            cta?.let {
                parcel.writeInt(1)
                cta.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            parcel.writeString(imageUrl)
            // The size comes first so the reader knows how many names follow; two screens write 2
            // and then two names.
            parcel.writeInt(screens.size)
            screens.forEach { parcel.writeString(it.name) }
            // Parcel has no boolean writer here, so true becomes 1 and false 0.
            parcel.writeInt(if (dismissable) 1 else 0)
            disclaimer?.let {
                parcel.writeInt(1)
                disclaimer.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ImageBanner> {
            /**
             * The arguments are read in write order; reading any field out of order would shift
             * every later value. The non-null assertions on placement and adId rely on the writer
             * never storing null for them.
             */
            override fun createFromParcel(parcel: Parcel) = ImageBanner(
                    PlacementType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    AdTracking.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else AdCta.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    List(parcel.readInt()) { ApiAd.AdScreen.valueOf(parcel.readString()!!) },
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else Disclaimer.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ImageBanner>(size)
        }

        data class Disclaimer(
            val linkText: String? = null,
            val title: String? = null,
            val text: String? = null,
            val ctaText: String? = null,
        ) : Parcelable {

            /**
             * Four nullable strings are written in a fixed order that createFromParcel reads back
             * positionally.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(linkText)
                parcel.writeString(title)
                parcel.writeString(text)
                parcel.writeString(ctaText)
            }

            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<Disclaimer> {
                override fun createFromParcel(parcel: Parcel) = Disclaimer(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Disclaimer>(size)
            }
        }

    }
}
