/*
 * Holds a call to dispatcher.e with the stored callback, action and scope until this function is
 * invoked.
 */
package unnamed

class DispatchAction(
    @JvmField val dispatcher: gt5,
    @JvmField val onComplete: () -> Unit,
    @JvmField val action: dt5,
    @JvmField val scope: qt9,
) : () -> Unit {
    override fun invoke() {
        dispatcher.e(onComplete, action, scope)
    }
}
