/*
 * Names three modes for the universal offer dialog: ADD_NEXT, FEED and SHOP.
 */
package st.babyli.babylist.model

enum class UniversalOfferDialogMode {
    ADD_NEXT,
    FEED,
    SHOP
}
