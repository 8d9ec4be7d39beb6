/*
 * Sets one slot of a boolean-array state to the opposite of the captured selected flag, writing a
 * new copy back instead of changing the held array. An index outside the array throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleArrayElement implements Function0 {
    public final ObservableState stateHolder;
    public final int index;
    public final boolean selected;

    public ToggleArrayElement(ObservableState observableState, int i, boolean z) {
        this.stateHolder = observableState;
        this.index = i;
        this.selected = z;
    }

    @Override
    public final Object invoke() {
        boolean[] value = (boolean[]) this.stateHolder.getValue();
        boolean[] copy = Arrays.copyOf(value, value.length);
        copy[this.index] = !this.selected;
        this.stateHolder.setValue(copy);
        return Unit.INSTANCE;
    }
}
