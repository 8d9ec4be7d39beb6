package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BundledShippingPreferencesComposable implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AppBarScope appBarScope = (AppBarScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        appBarScope.getClass();
        if ((changed & 6) == 0) {
            changed |= composer.changedInstance(appBarScope) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1544974042, changed, -1, "st.babyli.babylist.feature.registry.bundledshipping.ComposableSingletons$BundledShippingPreferencesUiKt.lambda$-1544974042.<anonymous> (BundledShippingPreferencesUi.kt:222)");
            }
            long tint = DurationConstants.durationSmall.value;
            Modifier.Companion companion = Modifier.Companion;
            AppIcons.instance.ErrorExclamationOutlined(appBarScope.align(pj.a.j, companion), tint, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
