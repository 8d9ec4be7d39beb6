/*
 * Click callback that sends RegistryDetailsScreen.Event.Clicked to the held screen state's event
 * sink and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.details.RegistryDetailsScreen;

public final class RegistryDetailsCallback implements Function0 {
    public final RegistryDetailsScreen.State screen;

    public RegistryDetailsCallback(RegistryDetailsScreen.State screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        this.screen.eventSink.invoke(RegistryDetailsScreen.Event.Clicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
