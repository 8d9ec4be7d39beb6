package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * Wraps all fields under a single "registry" key, with the family details nested one level deeper.
 */
data class CreateRegistryRequest(
    @z0f("registry") val registry: RegistryData,
) {
    data class RegistryData(
        @z0f("description") val description: String?,
        @z0f("family") val family: FamilyData,
        @z0f("title") val title: String,
        @z0f("photo_url") val photoUrl: String?,
    )

    data class FamilyData(
        @z0f("arrival_date") val arrivalDate: String?,
        @z0f("planning_stage") val planningStage: String,
    )

    companion object {
        /**
         * Builds the nested shape from flat arguments. Title and planningStage are required;
         * description, arrivalDate and photoUrl may be null.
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
