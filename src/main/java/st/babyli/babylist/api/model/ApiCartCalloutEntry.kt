package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * url is not tied to type, so a Link entry can still lack a url.
 */
data class ApiCartCalloutEntry(
    @z0f("type") val type: EntryType? = null,
    @z0f("value") val value: String? = null,
    @z0f("url") val url: String? = null
) {
    enum class EntryType {
        @z0f("link")
        Link,
        @z0f("text")
        Text
    }
}
