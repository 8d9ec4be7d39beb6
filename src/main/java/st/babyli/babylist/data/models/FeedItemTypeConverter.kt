/*
 * Lets Room keep a FeedItemResponse as a JSON string in one column and rebuild it on read, through
 * a Gson instance shared by both directions; a null on either side gives null.
 */
package st.babyli.babylist.data.models

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import st.babyli.babylist.network.responses.FeedItemResponse

class FeedItemTypeConverter {
    companion object {
        private val GSON = Gson()

        @TypeConverter
        @JvmStatic
        fun fromFeedItemResponse(feedItemResponse: FeedItemResponse?): String? {
            return feedItemResponse?.let {
                val type = object : TypeToken<FeedItemResponse>() {}.type
                GSON.toJson(feedItemResponse, type)
            }
        }

        @TypeConverter
        @JvmStatic
        fun toFeedItemResponse(responseString: String?): FeedItemResponse? {
            return responseString?.let {
                // The TypeToken gives Gson the exact target type to build from the string.
                val type = object : TypeToken<FeedItemResponse>() {}.type
                GSON.fromJson(responseString, type)
            }
        }
    }
}
