/*
 * Provider interface whose single method returns a ValueHolder regardless of T.
 */
package unnamed

interface Provider2<T> {

    fun provide(): ValueHolder
}
