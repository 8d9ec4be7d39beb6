/*
 * Converts its argument to Long, discards that value and returns nothing.
 */
package unnamed

object IgnoreLongLambda : (Number) -> Unit {
    override fun invoke(magnified: Number) {
        magnified.toLong()
    }
}
