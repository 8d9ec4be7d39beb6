/*
 * Function1 whose behavior is chosen by kind. Kind 0 sends the edited text as a NeedsUpdated event
 * to the wishlist preferences state. Kind 1 tests whether the argument is in a collection target.
 * Any other kind converts a rect's size to whole pixels with the ambient density and stores it in
 * the layout context's size state.
 */
package unnamed;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesScreen;
import androidx.compose.ui.text.input.TextFieldValue;

public final class FilterHandler implements Function1 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0: {
                EditWishlistPreferencesScreen.State state = (EditWishlistPreferencesScreen.State) target;
                TextFieldValue params = (TextFieldValue) p;
                params.getClass();
                state.eventSink.invoke(new EditWishlistPreferencesScreen.Event.NeedsUpdated(params));
                return Unit.INSTANCE;
            }
            case 1:
                // This branch returns a boxed Boolean rather than Unit.
                return ((Collection) target).contains(p);
            default:
                LayoutContext layoutContext = (LayoutContext) target;
                Rect rect = (Rect) p;
                // Density is read from the composition local at call time, so each invocation uses
                // the density then in effect.
                Density density = (Density) CompositionLocalUtils.readCompositionLocal(layoutContext, CompositionLocals.localDensity);
                // Width in the high 32 bits, height in the low 32 bits.
                long pixelSize = (long) density.roundToPx(Rect.width(rect.packedValue)) << 32 | density.roundToPx(Rect.height(rect.packedValue)) & 0xffffffffL;
                PackedSize packedSize = new PackedSize(pixelSize);
                // The size state is replaced with a new PackedSize value.
                layoutContext.sizeState.setValue(packedSize);
                return Unit.INSTANCE;
        }
    }

    public FilterHandler(Object obj, int i) {
        kind = i;
        target = obj;
    }
}
