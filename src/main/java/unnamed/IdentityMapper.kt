/*
 * A function object that returns its argument unchanged, null included.
 */
package unnamed

object IdentityMapper : (Any?) -> Any? {
    override fun invoke(spec: Any?): Any? = spec
}
