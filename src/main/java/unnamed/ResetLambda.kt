/*
 * When invoked, cancels the owner's scope with a null cause.
 */
package unnamed

class ResetLambda(val owner: ScopeOwner) : Function0<Unit> {
    override fun invoke() {
        cancel(owner.scope, null)
    }
}
