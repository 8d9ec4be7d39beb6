package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.main.header.RegistryHeaderUiKt;

public final class HeaderVisibilityLambda implements Function2 {
    public final boolean visible;

    public HeaderVisibilityLambda(boolean z, int i) {
        this.visible = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        RegistryHeaderUiKt.PrivacySettingRow(this.visible, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
