/*
 * Gson reads and writes these constants using the annotated strings instead of the constant names.
 */
package st.babyli.babylist.model.placements

import com.google.gson.annotations.SerializedName

enum class AdContentType {
    @SerializedName("placementInterstitialFullImage") Interstitial,
    @SerializedName("placementBanner") Banner,
    @SerializedName("placementImageBanner") ImageBanner;
}
