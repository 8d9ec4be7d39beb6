package unnamed

class ItemClickAction(
    private val toggle: ToggleState,
    private val state: ApiSwitcherState,
    private val api: ApiEnvironment
) : () -> Unit {
    /**
     * The toggle closes first, then the chosen environment is reported.
     */
    override fun invoke() {
        toggle.update(false)
        state.onAction.invoke(ApiSwitcherInputAction.OptionSelected(api))
    }
}
