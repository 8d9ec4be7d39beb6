/*
 * kind picks the composable to run: 0 draws the favor overlay for a stored state, any other value
 * renders a note for a stored string. payload is cast to the type the chosen branch needs, so a
 * mismatched payload throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedFavorOverlayUiKt;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen;

/**
 * Restart lambda that re-runs one of two composables with forced change flags.
 */
public final class NoteUpdate implements Function2 {
    public final int kind;
    public final Object payload;

    /**
     * The changed argument is not kept; both branches pass updateChangedFlags(1) rather than the
     * flags they receive.
     */
    public NoteUpdate(int changed, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed value is only null-checked through its Integer cast.
        switch (this.kind) {
            case 0: {
                MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState.Favor state = (MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState.Favor) this.payload;
                Composer overlayComposer = (Composer) composer;
                ((Integer) changed).getClass();
                MarkAsPurchasedFavorOverlayUiKt.FavorOverlay(state, overlayComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) this.payload;
                Composer noteComposer = (Composer) composer;
                ((Integer) changed).getClass();
                RegistryListItemKt.note(str, noteComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
