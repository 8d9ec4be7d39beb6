package st.babyli.babylist.api.model

import serialization.JsonName

/**
 * Key and value both default to null when the payload omits them.
 */
data class ApiScrapedData(
    @JsonName("key")
    val key: String? = null,
    @JsonName("value")
    val value: String? = null
)
