/*
 * Single function object whose behavior depends on kind. Kind 0 sends DoNotSaveDialog, 1 wraps the
 * screen quantity in new int state, 2 tests whether the key is the selected entry's key, and any
 * other value sends BackPressed; the event branches return Unit.
 */
package unnamed

import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetScreen
import st.babyli.babylist.feature.registry.regitemdetails.quantity.QuantityScreenWrapper
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen
import androidx.compose.runtime.mutableIntStateOf

class SwitchLambda2(
    val target: Any,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                (target as EditArrivalDateBottomSheetScreen.State)
                    .eventSink(EditArrivalDateBottomSheetScreen.Event.DoNotSaveDialog)
                return Unit
            }
            1 -> return mutableIntStateOf((target as QuantityScreenWrapper).screen.quantity)
            2 -> {
                val state = target as KeySelectionState
                // A null selection or entry compares the key to null, giving true only if the key
                // is itself null.
                return state.key == state.selection.value?.entry?.key
            }
            else -> {
                (target as WishlistEditNameAndBirthdayScreen.State)
                    .eventSink(WishlistEditNameAndBirthdayScreen.Event.BackPressed)
                return Unit
            }
        }
    }
}
