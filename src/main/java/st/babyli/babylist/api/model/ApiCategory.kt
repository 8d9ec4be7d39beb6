/*
 * Describes a registry category as sent by the API, with every property nullable so that omitted
 * JSON keys simply stay null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * description is typed Any?, so its JSON value is kept in whatever generic form Gson produces, not
 * as a typed field.
 */
data class ApiCategory(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("is_deletable")
    val isDeletable: Boolean? = null,
    @SerializedName("is_private")
    val isPrivate: Boolean? = null,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("is_editable")
    val isEditable: Boolean? = null,
    @SerializedName("allows_manual_add")
    val allowsManualAdd: Boolean? = null,
    @SerializedName("description")
    val description: Any? = null,
)
