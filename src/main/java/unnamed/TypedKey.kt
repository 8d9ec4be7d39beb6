/*
 * Abstract key, typed by T, that carries an integer kind.
 */
package unnamed

abstract class TypedKey<T : Any>(
    val kind: Int,
)
