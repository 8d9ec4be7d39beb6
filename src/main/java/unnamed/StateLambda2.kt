/*
 * Ignores its argument and returns owner's currentValue at the time of the call.
 */
package unnamed

class StateLambda2(val owner: StateOwner) : (Void?) -> Any? {
    override fun invoke(v: Void?): Any? = owner.currentValue
}
