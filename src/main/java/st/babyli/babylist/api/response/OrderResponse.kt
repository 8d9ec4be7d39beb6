package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiOrder
import unnamed.z0f

/**
 * order defaults to null, so callers must null-check it before reading ApiOrder fields.
 */
data class OrderResponse(
    @z0f("order")
    val order: ApiOrder? = null
)
