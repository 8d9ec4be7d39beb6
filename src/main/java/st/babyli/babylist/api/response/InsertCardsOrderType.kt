package st.babyli.babylist.api.response

import unnamed.z0f

/**
 * Only shopify and legacy are annotated, so no other string maps to a constant.
 */
enum class InsertCardsOrderType {
    @z0f("shopify") Shopify,
    @z0f("legacy") Legacy
}
