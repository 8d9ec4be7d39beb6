/*
 * Event handler that accepts a save-toolbar event and does nothing beyond the cast and the
 * getClass call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen;

public final class SaveToolbarNoOp implements Function1 {
    @Override
    public final Object invoke(Object event) {
        ((SaveToolbarScreen.SaveToolbarEvent)event).getClass();
        return Unit.INSTANCE;
    }
}
