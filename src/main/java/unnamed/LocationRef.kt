/*
 * A mutable int location, where Int.MIN_VALUE marks it invalid.
 */
package unnamed

public class LocationRef(public var location: Int) {

    public fun isValid(): Boolean = location != Int.MIN_VALUE

    override fun toString(): String = "${super.toString()}{ location = $location }"
}
