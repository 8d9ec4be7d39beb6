package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.R;

public final class RegistryCelebrationOverlayComposable implements Function4 {

    public RegistryCelebrationOverlayComposable() {}

    @Override
    public Object invoke(Object scope, Object modifiers, Object composer, Object flags) {
        l83 contentScope = (l83) scope;
        b9b imodifier = (b9b) modifiers;
        lw3 composerImpl = (lw3) composer;
        int changed = (Integer) flags;
        contentScope.getClass();
        imodifier.getClass();
        if ((48 & changed) == 0) {
            changed |= composerImpl.M(imodifier) ? 32 : 16;
        }
        if (composerImpl.q(1 & changed, (145 & changed) != 144)) {
            if (rw3.d()) {
                rw3.f("st.babyli.babylist.feature.registry.checklist.celebration.ComposableSingletons$RegistryChecklistCelebrationOverlayKt.lambda$1823689414.<anonymous> (RegistryChecklistCelebrationOverlay.kt:127)",
                        1823689414, changed, -1);
            }
            b9b sizedModifier = rlf.q(imodifier, 64.0f);
            int youResId = R.drawable.icon_party_popper;
            dy8.a(s6c.a(youResId, 0, composerImpl), null, sizedModifier, null, null, 0.0f, null, composerImpl, 56, 120);
            if (rw3.d()) {
                rw3.e();
            }
        } else {
            composerImpl.F();
        }
        return Unit.INSTANCE;
    }
}
