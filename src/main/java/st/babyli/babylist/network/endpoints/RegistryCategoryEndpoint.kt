package st.babyli.babylist.network.endpoints

import st.babyli.babylist.data.models.Category

/**
 * Wrapper class for the server's "Registry" category payload.
 * This conveys the Category object in the server's response to a request for
 * information about a Registry category.
 *
 */
data class RegistryCategoryEndpoint(
    val category: Category
)
