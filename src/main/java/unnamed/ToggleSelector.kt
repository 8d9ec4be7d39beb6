/*
 * Picks whenTrue when the input equals the holder's current selected state and whenFalse
 * otherwise; for example, state false with input false gives whenTrue, and a non-Boolean state
 * throws.
 */
package unnamed

class ToggleSelector(
    private val state: ToggleStateHolder,
    private val whenTrue: LayoutIntrinsics,
    private val whenFalse: LayoutIntrinsics
) : (Boolean) -> LayoutIntrinsics {
    override fun invoke(value: Boolean): LayoutIntrinsics {
        if (value == state.selection.selectedState.value as Boolean) {
            return whenTrue
        }
        return whenFalse
    }
}
