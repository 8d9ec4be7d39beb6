/*
 * Holds two untyped values, with FlagProvider filling both by default.
 */
package unnamed

class ObjectPair(
    val first : Any?,
    val second : Any?
) {
    constructor():this(FlagProvider, FlagProvider)
}
