package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiHelloBabyBox
import unnamed.z0f

/**
 * helloBabyBox defaults to null, so callers must handle a missing box.
 */
data class HelloBabyBoxResponse(
    @z0f("hello_baby_box")
    val helloBabyBox: ApiHelloBabyBox? = null
)
