/*
 * Adds long-press callback elements to the end of a Modifier chain, with a variant that also
 * passes an isOptional flag. counter is a shared static AtomicInteger starting at zero.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import androidx.compose.ui.Modifier

internal object ModifierUtils {
    @JvmField
    val counter = AtomicInteger(0)

    @JvmStatic
    fun Modifier.attachCallback(onLongPress: (TypedValueSetter) -> Unit): Modifier {
        // then places the new element after every modifier already in the chain.
        return (this.then(ClickHandler(onLongPress)))
    }

    @JvmStatic
    fun Modifier.attachCallbackFlagged(
        isOptional: Boolean,
        onLongPress: (TypedValueSetter) -> Unit,
    ): Modifier {
        return this.then(ConfigurableElement(onLongPress, isOptional))
    }
}
