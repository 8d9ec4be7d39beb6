/*
 * Row click handler that passes its option to the state's onEnvironmentSelected.
 */
package unnamed

class ItemClickAction(
    private val state: ApiSwitcherState,
    private val api: ApiOption
) : () -> Unit {
    /**
     * Reports the chosen environment.
     */
    override fun invoke() {
        state.onEnvironmentSelected(api)
    }
}
