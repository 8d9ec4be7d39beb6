package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

// Describes a review for a product.
data class ApiReview (
        @SerializedName("id") val id: Int? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("body") val body: String? = null,
        @SerializedName("media") val media: ApiMedia? = null,
        @SerializedName("rating") val rating: Double? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        @SerializedName("up_votes") val upVotes: Int? = null,
        @SerializedName("user") val user: ApiReviewUser? = null,
        @SerializedName("inappropriate_flag") val inappropriateFlag: Boolean? = null,
        @SerializedName("product_url") val productUrl: String? = null,
        @SerializedName("syndication_source") val syndicationSource: String? = null
)
