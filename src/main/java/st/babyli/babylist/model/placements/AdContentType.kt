package st.babyli.babylist.model.placements

import unnamed.JsonValueName

/**
 * The annotation strings, not the constant names, are the serialized values.
 */
enum class AdContentType {
    @JsonValueName("placementInterstitialFullImage") Interstitial,
    @JsonValueName("placementBanner") Banner,
    @JsonValueName("placementImageBanner") ImageBanner;
}
