/*
 * Chains a bu1 built from the given alignment onto a modifier, or builds a default one.
 */
package unnamed

object OverscrollModifierFactory : ku1 {
    override fun a(modifier: b9b, alignment: um1): b9b {
        return modifier.X(bu1(alignment, false, b79.a))
    }

    fun createDefaultModifier(): b9b {
        return bu1(pj.a.e, true, b79.a)
    }
}
