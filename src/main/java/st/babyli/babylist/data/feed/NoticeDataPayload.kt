/*
 * Feed payload holding the default registry's notices, read once at construction.
 */
package st.babyli.babylist.data.feed

import st.babyli.babylist.data.Notice
import st.babyli.babylist.data.registry.Registry

class NoticeDataPayload: FeedDataPayload() {
    val mNotices: ArrayList<Notice> = Registry.defaultRegistry().notices
}
