/*
 * Passes type and bundle on to vi4, then throws IllegalArgumentException for an empty type. The
 * check runs only after the vi4 constructor has received them.
 */
package unnamed

import android.os.Bundle

open class TypedBundle(
    type: String,
    bundle: Bundle,
) : vi4(type, bundle) {
    init {
        require(type.isNotEmpty()) { "type should not be empty" }
    }
}
