/*
 * Names photo filters; each constant's underlying string repeats its Gson name, so a change to one
 * must be mirrored in the other.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

enum class PhotoGalleryFilter(val underlying: String) {
    @SerializedName("normal")
    Normal("normal"),
    @SerializedName("cool")
    Cool("cool"),
    @SerializedName("black_and_white")
    BlackAndWhite("black_and_white"),
    @SerializedName("bright")
    Bright("bright");
}
