/*
 * A feed item that adds nothing beyond reporting the ADD_ITEMS view type.
 */
package st.babyli.babylist.model.feed

import st.babyli.babylist.api.model.FeedItemResponse

class AddItemsFeedItem(
    response: FeedItemResponse
) : FeedItem(response) {

    override fun viewType(): Int {
        return TYPE.ADD_ITEMS.ordinal
    }
}
