package unnamed

import java.util.concurrent.atomic.AtomicInteger

internal object ModifierUtils {
    @JvmField
    val counter = AtomicInteger(0)

    @JvmStatic
    fun Modifier2.attachCallback(onLongPress: (TypedValueSetter) -> Unit): Modifier2 {
        return (this.then(ClickHandler(onLongPress)))
    }

    /**
     * Same as attachCallback except that isOptional is passed on to ConfigurableElement.
     */
    @JvmStatic
    fun Modifier2.attachCallbackFlagged(
        isOptional: Boolean,
        onLongPress: (TypedValueSetter) -> Unit,
    ): Modifier2 {
        return this.then(ConfigurableElement(onLongPress, isOptional))
    }
}
