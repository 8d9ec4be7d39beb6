/*
 * Converts a FeedItemResponse to a JSON string with Gson and back, using a fresh Gson each call.
 */
package st.babyli.babylist.database.converter

import com.google.gson.reflect.TypeToken

import com.google.gson.Gson

import st.babyli.babylist.api.model.FeedItemResponse

object FeedItemTypeConverter {
    @JvmStatic
    fun fromFeedItemResponse(feedItemResponse: FeedItemResponse?): String? {
        return feedItemResponse?.let {
            val type = object : TypeToken<FeedItemResponse>() {}.type
            Gson().toJson(it, type)
        }
    }

    @JvmStatic
    fun toFeedItemResponse(responseString: String?): FeedItemResponse? {
        // Blank or null text becomes null instead of reaching Gson, so empty columns read as no
        // response.
        return responseString?.ifBlank { null }?.let {
            val type = object : TypeToken<FeedItemResponse>() {}.type
            Gson().fromJson(it, type)
        }
    }
}
