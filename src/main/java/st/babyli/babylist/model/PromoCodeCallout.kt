/*
 * Promo code callout content with an optional title, made Parcelable so it can be passed in
 * Android Bundles.
 */
package st.babyli.babylist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoCodeCallout(
    val title: String? = null,
    val text: String,
    val ctaText: String,
    val ctaUrl: String,
    val promoCode: String
) : Parcelable
