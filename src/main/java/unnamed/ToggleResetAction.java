/*
 * Click action that flips a boolean toggle state. When the new value is false, it clears the
 * selection to null and sets the reset request to true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.slack.circuit.runtime.CircuitUiState;

public final class ToggleResetAction implements Function0 {
    public final CircuitUiState toggled;
    public final CircuitUiState selection;
    public final CircuitUiState resetRequested;

    public ToggleResetAction(CircuitUiState toggled, CircuitUiState selection, CircuitUiState resetRequested) {
        this.toggled = toggled;
        this.selection = selection;
        this.resetRequested = resetRequested;
    }

    @Override
    public final Object invoke() {
        CircuitUiState toggled = this.toggled;
        // The stored value is read as a Boolean, so a null or non-Boolean value fails on the cast
        // or on unboxing.
        toggled.setValue(!(Boolean) toggled.getValue());
        // Switching off clears the selection and requests a reset
        if (!(Boolean) toggled.getValue()) {
            this.selection.setValue(null);
            resetRequested.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
