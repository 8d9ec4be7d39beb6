package unnamed;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BundledShippingPreferencesComposable implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AppBarScope appBarScope = (AppBarScope) obj;
        lw3 composer = (lw3) obj2;
        int changed = (Integer) obj3;
        appBarScope.getClass();
        if ((changed & 6) == 0) {
            changed |= composer.M(appBarScope) ? 4 : 2;
        }
        if (composer.q(changed & 1, (changed & 19) != 18)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1544974042, changed, -1, "st.babyli.babylist.feature.registry.bundledshipping.ComposableSingletons$BundledShippingPreferencesUiKt.lambda$-1544974042.<anonymous> (BundledShippingPreferencesUi.kt:222)");
            }
            long tint = DurationConstants.durationSmall.value;
            Modifier2.ModifierCompanion companion = Modifier2.ModifierCompanion.Instance;
            AppIcons.instance.ErrorExclamationOutlined(appBarScope.align(pj.a.j, companion), tint, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
