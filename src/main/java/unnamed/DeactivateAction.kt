/*
 * Callback that deactivates an entry's handle unless the entry is flagged to stay active; an entry
 * without a handle is skipped.
 */
package unnamed

public class DeactivateAction(
    public val state: ActivationManager.Entry,
) : () -> Unit {
    override fun invoke() {
        if (!state.keepActive.value) {
            val f: ActivationHandle? = state.handle
            if (f != null) {
                f.deactivate()
            }
        }
    }
}
