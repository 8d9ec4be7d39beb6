/*
 * No-argument callback chosen by kind. Kind 0 sends a back press through a captured
 * CatalogActivity. Any other kind runs a captured Function0 and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.ui.activity.CatalogActivity;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final Object target;

    public CallbackAction(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                BaseComponentActivity activity = (CatalogActivity) this.target;
                int flags = CatalogActivity.STABILITY_FLAGS;
                // Going through the OnBackPressedDispatcher lets registered back callbacks handle
                // the press before the default behaviour.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            }
            // Here target must be a Function0, and its result is discarded.
            default: {
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
