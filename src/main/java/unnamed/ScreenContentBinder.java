/*
 * Renders the insurances search content. The constructor stores the list, title, state and three
 * callbacks. When the runtime calls invoke with a Composer, all of them go to
 * insurancesSearchContent in constructor order, followed by the composer and the flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentBinder implements Function2 {
    public final List items;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final String title;
    /**
     * Holds the constructor's uiState argument; it is passed between onDismiss and onSelect.
     */
    public final DataProvider2 state;

    /**
     * The trailing int is not stored. invoke always passes RecomposeScopeImplKt.updateChangedFlags(1) instead.
     */
    public ScreenContentBinder(List items, String title, Function0 onDismiss, DataProvider2 uiState, Function1 onSelect, Function0 onConfirm, int i) {
        this.items = items;
        this.title = title;
        this.onDismiss = onDismiss;
        this.state = uiState;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Keep this argument order in step with the callee: onDismiss and onConfirm are both
        // Function0, so swapping them would still compile but would run the wrong action. The
        // second invoke argument is only null-checked.
        HealthValidatorSearchOverlayKt.insurancesSearchContent(this.items, this.title, this.onDismiss, this.state, this.onSelect, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
