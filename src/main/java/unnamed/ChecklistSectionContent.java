/*
 * Composable lambda that re-renders a checklist landing section by calling the stored content
 * object's Content with the captured state and modifier.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.checklist.landing.LandingContentUi;
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen;

public final class ChecklistSectionContent implements Function2 {
    public final Modifier modifier;
    public final RegistryChecklistLandingScreen.State section;
    public final LandingContentUi viewModel;
    public final int changed;

    public ChecklistSectionContent(LandingContentUi landingContentUi, RegistryChecklistLandingScreen.State state, Modifier modifier2, int i) {
        this.viewModel = landingContentUi;
        this.section = state;
        this.modifier = modifier2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer argument is used; the second argument is ignored.
        Composer composer = (Composer) obj;
        // The stored flags get their lowest bit set before updateChangedFlags converts them; for
        // example, stored 4 goes in as 5.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.viewModel.Content(this.section, this.modifier, composer, packBits);
        return Unit.INSTANCE;
    }
}
