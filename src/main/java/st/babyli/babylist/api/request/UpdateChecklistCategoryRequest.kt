/*
 * Update body for a checklist category with two nullable flags that default to null.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class UpdateChecklistCategoryRequest(
    @SerializedName("is_checked") val isChecked: Boolean? = null,
    @SerializedName("is_hidden") val isHidden: Boolean? = null,
)
