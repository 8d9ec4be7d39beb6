/*
 * Maps the JSON strings "visible" and "hidden" to checklist category visibility.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

enum class ChecklistCategoryVisibilityStatus {
    @SerializedName("visible")
    Visible,
    @SerializedName("hidden")
    Hidden,
}
