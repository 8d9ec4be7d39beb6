/*
 * A modifier element that exposes a typed key together with its value.
 */
package unnamed

import androidx.compose.ui.Modifier

public interface KeyedValue<T> : Modifier.ModifierElement {
    public val key: ElementKey<T>
    public val value: T
}
