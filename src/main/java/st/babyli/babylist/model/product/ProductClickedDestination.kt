/*
 * A tap on a product tile either opens a web address or a bottom sheet.
 */
package st.babyli.babylist.model.product

import unnamed.BottomSheetNavigator

sealed interface ProductClickedDestination {

    data class Url(val url: String) : ProductClickedDestination
    data class BottomSheet(val destination: BottomSheetNavigator.Key) : ProductClickedDestination

}
