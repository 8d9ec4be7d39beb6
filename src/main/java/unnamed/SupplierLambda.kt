/*
 * For index 0 returns the holder's state value; for any other index returns the parent itself as a
 * list.
 */
package unnamed

import java.util.ArrayList

class SupplierLambda(val parent: Any, val index: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        return if (index == 0) {
            (parent as StateHolder3).state.value
        } else {
            parent as ArrayList<*>
        }
    }
}
