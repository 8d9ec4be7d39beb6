package st.babyli.babylist.network.endpoints

import com.google.gson.v.c

/**
 * Both fields are non-null Strings, and searchUrl is not parsed into a URL type.
 */
data class ImportableStore(
    val name: String,
    @c(value = "search_url") val searchUrl: String
)
