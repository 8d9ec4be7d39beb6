/*
 * Shared shape of home feed items: identifier, type tag and tracking.
 */
package st.babyli.babylist.api.model

interface ApiHomeItem {
    val id: String?
    val type: ApiHomeItemType?
    val tracking: ApiTracking?
}
