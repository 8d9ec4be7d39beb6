package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleResetAction implements Function0 {
    public final UiState toggled;
    public final UiState selection;
    public final UiState resetRequested;

    public ToggleResetAction(UiState toggled, UiState selection, UiState resetRequested) {
        this.toggled = toggled;
        this.selection = selection;
        this.resetRequested = resetRequested;
    }

    /**
     * Flips the boolean in toggled. The check below reads the new value, so the selection is
     * cleared only on a true-to-false switch.
     */
    @Override
    public final Object invoke() {
        UiState toggled = this.toggled;
        // toggled must hold a non-null Boolean, because unboxing null throws.
        toggled.setValue(!(Boolean) toggled.getValue());
        // Switching off clears the selection and requests a reset
        if (!(Boolean) toggled.getValue()) {
            this.selection.setValue(null);
            resetRequested.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
