/*
 * Gson-mapped piece of a callout body: a link or text entry carrying a value and a url, all
 * nullable.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiCartCalloutEntry(
    @SerializedName("type") val type: EntryType? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("url") val url: String? = null
) {
    /**
     * Only "link" and "text" map to constants; any other string gives a null type.
     */
    enum class EntryType {
        @SerializedName("link")
        Link,
        @SerializedName("text")
        Text
    }
}
