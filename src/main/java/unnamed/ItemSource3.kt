/*
 * Indexed lookup that returns a FloatDecaySpec for each integer position, usable with bracket
 * syntax.
 */
package unnamed

interface ItemSource3 {
    operator fun get(index: Int): FloatDecaySpec
}
