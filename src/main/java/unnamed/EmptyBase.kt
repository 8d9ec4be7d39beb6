/*
 * Supplies a shared empty instance and a default empty provider through companion objects.
 */
package unnamed

abstract class EmptyBase() {
    companion object {
        val Empty: EmptyBase = object : EmptyBase() {}
    }
    interface EmptyProvider {
        companion object {
            val Default = DefaultEmptyProvider()
        }
    }
}
