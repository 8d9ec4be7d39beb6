/*
 * Holds one mutable, nullable StateEntry that stays null until a caller assigns it.
 */
package unnamed

class StateHolder<I> {
    var state: StateEntry? = null
}
