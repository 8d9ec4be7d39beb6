package st.babyli.babylist.data.models

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import st.babyli.babylist.network.responses.TrackingInfo
import java.lang.reflect.Type

/**
 * Convenience class for converting a list of [TrackingInfo] into a JSON string and back.
 */
internal class TrackingInfosTypeConverter {

    companion object {
        private val GSON = Gson()

        /**
         * Converts a list of TrackingInfos into a JSON string object.
         * Returns null for a null or empty list.
         */
        @JvmStatic
        fun fromTrackingInfoList(trackingInfos: List<TrackingInfo>?): String? {
            // An empty list is stored as null rather than as an empty JSON array.
            return trackingInfos?.let {
                if(it.isNotEmpty()){
                    val type: Type = object : TypeToken<List<TrackingInfo>>() {}.type
                    return GSON.toJson(trackingInfos, type)
                }
                else {
                    null
                }
            }
        }

        @JvmStatic
        fun toTrackingInfoList(data: String?): List<TrackingInfo>? {
            // Null data reads back as an empty list, so a stored null or empty list both come back
            // as an empty list.
            return data?.let {
                val type: Type = object : TypeToken<List<TrackingInfo>>() {}.type
                return GSON.fromJson(it, type)
            } ?: listOf()
        }
    }
}
