/*
 * Carries the checklist categories plus two completion figures, the overall and the essentials
 * percentages. Each figure is a nullable Int read from its own JSON key, so a missing figure is
 * distinct from zero.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiRegistryChecklistCategory
import com.google.gson.annotations.SerializedName

data class RegistryChecklistCategoriesResponse (
    @SerializedName("categories") val categories: List<ApiRegistryChecklistCategory>? = null,
    @SerializedName("total_completed_percentage") val totalCompletedPercentage: Int? = null,
    @SerializedName("essentials_completed_percentage") val essentialsCompletedPercentage: Int? = null
)
