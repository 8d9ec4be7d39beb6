package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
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
        Composer composer = (Composer)var1;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.handler.renderOverlay(changed, composer);
        return Unit.INSTANCE;
    }
}
