/*
 * Ignores both inputs and returns the Character held in the Compose state as its char code.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class CharValueProvider implements IntCombiner {
    public final MutableState state;

    public CharValueProvider(MutableState state) {
        this.state = state;
    }

    @Override
    public final int combine(int i, int i2) {
        return ((Character) this.state.getValue()).charValue();
    }
}
