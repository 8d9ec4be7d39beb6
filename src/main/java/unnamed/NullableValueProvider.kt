/*
 * A source of one value, given on demand, which may be null.
 */
package unnamed

interface NullableValueProvider {
    fun provide(): Any?
}
