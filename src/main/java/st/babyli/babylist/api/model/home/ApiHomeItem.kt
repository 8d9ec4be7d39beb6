package st.babyli.babylist.api.model.home

import st.babyli.babylist.api.model.ApiFeedTracking

/**
 * These are the fields shared by every home feed item. All are nullable, so any of them may be
 * missing.
 */
interface ApiHomeItem {

    val id: String?

    val tracking: ApiFeedTracking?

    val type: ApiHomeItemType?

}
