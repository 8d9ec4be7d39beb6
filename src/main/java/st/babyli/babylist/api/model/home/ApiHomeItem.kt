package st.babyli.babylist.api.model.home

import com.google.gson.annotations.JsonAdapter
import st.babyli.babylist.api.ApiHomeItemTypeAdapter
import st.babyli.babylist.api.model.ApiFeedTracking

/**
 * These are the fields shared by every home feed item. All are nullable, so any of them may be
 * missing. The subclass is picked by ApiHomeItemTypeAdapter from the "type" field.
 */
@JsonAdapter(ApiHomeItemTypeAdapter::class)
interface ApiHomeItem {

    val id: String?

    val tracking: ApiFeedTracking?

    val type: ApiHomeItemType?

}
