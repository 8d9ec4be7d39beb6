package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

// Identifies a user that created a review.
data class ApiReviewUser (
        @SerializedName("nick_name") val nickName: String? = null
)
