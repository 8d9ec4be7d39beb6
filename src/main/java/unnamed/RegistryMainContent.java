package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.main.RegistryEventSink;

public final class RegistryMainContent implements Function2 {
    public final RegistryEventSink handler;

    public RegistryMainContent(RegistryEventSink handler, int flags) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        lw3 composer = (lw3)var1;
        int changed = cx2.b(1);
        this.handler.renderOverlay(changed, composer);
        return Unit.INSTANCE;
    }
}
