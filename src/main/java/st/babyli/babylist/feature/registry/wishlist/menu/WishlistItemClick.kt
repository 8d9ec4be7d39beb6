/*
 * A click callback that ignores its argument and sends its stored item to the screen as ItemClick.
 */
package st.babyli.babylist.feature.registry.wishlist.menu

import unnamed.Argument

class WishlistItemClick(
    private val screen: WishlistPreferencesScreen.UiState,
    private val item: Argument.Item,
) : (Argument) -> Unit {
    override fun invoke(clicked: Argument) {
        screen.eventSink(WishlistPreferencesScreen.Event.ItemClick(item))
    }

}
