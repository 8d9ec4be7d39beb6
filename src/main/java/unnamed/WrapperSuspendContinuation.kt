/*
 * Wraps a suspend call to the cart manager's update with zero and null.
 */
package unnamed

class WrapperSuspendContinuation(val owner: CartManager) {
    suspend operator fun invoke(
    ) = owner.update(0, null)
}
