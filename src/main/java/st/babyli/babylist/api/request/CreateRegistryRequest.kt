/*
 * Builds the Gson JSON body for creating a registry, nesting the title, description, photo link
 * and family details under one "registry" object. The companion factory takes flat arguments and
 * assembles the nested data classes, so callers need not build them by hand.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class CreateRegistryRequest(
    @SerializedName("registry") val registry: RegistryData,
) {
    data class RegistryData(
        @SerializedName("description") val description: String?,
        @SerializedName("family") val family: FamilyData,
        @SerializedName("title") val title: String,
        @SerializedName("photo_url") val photoUrl: String?,
    )

    /**
     * Only the planning stage is required; the arrival date may be null.
     */
    data class FamilyData(
        @SerializedName("arrival_date") val arrivalDate: String?,
        @SerializedName("planning_stage") val planningStage: String,
    )

    companion object {
        /**
         * A null description, arrival date or photo URL is passed through unchanged into the
         * nested objects.
         */
        fun create(
            title: String,
            description: String?,
            planningStage: String,
            arrivalDate: String?,
            photoUrl: String?,
        ): CreateRegistryRequest {
            return CreateRegistryRequest(
                registry = RegistryData(
                    description = description,
                    family = FamilyData(
                        arrivalDate = arrivalDate,
                        planningStage = planningStage,
                    ),
                    title = title,
                    photoUrl = photoUrl,
                ),
            )
        }
    }
}
