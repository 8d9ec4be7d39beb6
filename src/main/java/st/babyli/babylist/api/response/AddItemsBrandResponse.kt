/*
 * Holds the list of ApiAddItemBrand entries; Gson maps it by field name.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiAddItemBrand

data class AddItemsBrandResponse(
        val brands: List<ApiAddItemBrand>
)
