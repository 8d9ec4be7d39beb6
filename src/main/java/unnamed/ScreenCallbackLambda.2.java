/*
 * A no-argument callback chosen by kind. Kind 0 sends a Refresh event to a
 * ScreenEvents.ConsumerAdapter. Any other kind sends BackClicked to a checklist category state's
 * eventSink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.SharedPreferencesScreen;
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen;

public final class ScreenCallbackLambda implements Function0 {
    /**
     * Must agree with the runtime type of state, or the cast in invoke throws ClassCastException.
     */
    public final int kind;
    public final Object state;

    /**
     * The state argument comes first and the kind second.
     */
    public ScreenCallbackLambda(Object object, int i) {
        this.kind = i;
        this.state = object;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object state = this.state;
        switch (kind) {
            case 0:
                ((ScreenEvents.ConsumerAdapter) state).accept(new SharedPreferencesScreen.Event.Refresh<>());
                // A new Refresh event is created on every call.
                return Unit.INSTANCE;
            default:
                {
                    ((RegistryChecklistCategoryScreen.State) state).eventSink.invoke(((RegistryChecklistCategoryScreen.Event.BackClicked) null).INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }
}
