/*
 * Compose content lambda that draws the checklist category progress indicator from the captured
 * slot pool, two styles and spacing. The composer arrives as the first argument and the second
 * argument is ignored. The changed flags always come from updateChangedFlags(9), and the flags
 * constructor argument is never stored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingUiKt;

public final class ChecklistLandingAction implements Function2 {
    public final SlotPool landingState;
    public final LandingStyle theme;
    public final LandingStyle typography;

    public ChecklistLandingAction(SlotPool slotPool, LandingStyle theme, LandingStyle typography, float f, int flags) {
        this.landingState = slotPool;
        this.theme = theme;
        this.typography = typography;
        this.spacing = f;
    }
    public final float spacing;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        RegistryChecklistLandingUiKt.CategoryProgressIndicator(this.landingState, this.theme, this.typography, this.spacing, composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
