/*
 * Callback that appends each Modifier.Element it receives to channel and always returns true.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

class ItemAddingLambda(val channel: MutableVector<Modifier.Element>) : (Modifier.Element) -> Boolean {
    override fun invoke(element: Modifier.Element): Boolean {
        channel.add(element)
        return true
    }
}
