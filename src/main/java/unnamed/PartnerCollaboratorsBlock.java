/*
 * Re-runs the partner-and-collaborators content as a composable two-argument function. It passes
 * the stored modifier, the screen state and flags derived from the stored int.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsUi;

public final class PartnerCollaboratorsBlock implements Function2 {
    public final Modifier modifier;
    public final PartnerAndCollaboratorsScreen.State data;
    public final int tap;

    public PartnerCollaboratorsBlock(Modifier modifier2, PartnerAndCollaboratorsScreen.State state, int i) {
        this.modifier = modifier2;
        this.data = state;
        this.tap = i;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        ((Integer) changed).getClass();
        // The stored int is ORed with 1 before updateChangedFlags, so the result depends on tap,
        // not on the caller's value.
        int packed = RecomposeScopeImplKt.updateChangedFlags(this.tap | 1);
        PartnerAndCollaboratorsUi.partnerAndCollaboratorsContent(this.modifier, this.data, composer, packed);
        return Unit.INSTANCE;
    }
}
