/*
 * Gson request body with an optional title and an optional filter, both null unless the caller
 * sets them.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class PhotoGalleryRequest (
    @SerializedName("title")
    val title: String ?= null,

    @SerializedName("filter")
    val filter: String ?= null
)
