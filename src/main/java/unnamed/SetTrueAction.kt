package unnamed

public class SetTrueAction(
    private val state: ObservableState2
) : () -> Unit {

    /**
     * Repeated calls leave the state true.
     */
    override fun invoke() {
        state.value = true
    }
}
