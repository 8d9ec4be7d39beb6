package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * showers may be null rather than empty, so check it apart from havingShower.
 */
data class ApiShowerInfo(
    @z0f("having_shower") val havingShower: Boolean? = null,
    @z0f("showers") val showers: List<ApiShower>? = null
)
