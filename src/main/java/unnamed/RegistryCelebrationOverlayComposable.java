package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.R;

public final class RegistryCelebrationOverlayComposable implements Function4 {

    public RegistryCelebrationOverlayComposable() {}

    @Override
    public Object invoke(Object scope, Object modifiers, Object composer, Object flags) {
        l83 contentScope = (l83) scope;
        Modifier imodifier = (Modifier) modifiers;
        Composer composerImpl = (Composer) composer;
        int changed = (Integer) flags;
        contentScope.getClass();
        imodifier.getClass();
        if ((48 & changed) == 0) {
            changed |= composerImpl.changedInstance(imodifier) ? 32 : 16;
        }
        if (composerImpl.shouldExecute((145 & changed) != 144, 1 & changed)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1823689414, changed, -1, "st.babyli.babylist.feature.registry.checklist.celebration.ComposableSingletons$RegistryChecklistCelebrationOverlayKt.lambda$1823689414.<anonymous> (RegistryChecklistCelebrationOverlay.kt:127)");
            }
            Modifier sizedModifier = rlf.q(imodifier, 64.0f);
            int youResId = R.drawable.icon_party_popper;
            dy8.a(s6c.a(youResId, 0, composerImpl), null, sizedModifier, null, null, 0.0f, null, composerImpl, 56, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
