/*
 * Content lambda for the invite collaborator screen: given a scope and a padding source, it draws
 * the invite form from the captured state under a modifier carrying a 16 inset. It skips the whole
 * group when the composer reports nothing changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorScreen;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorUiKt;

public final class InviteCollaboratorLambda implements Function4 {
    public final InviteCollaboratorScreen.State state;

    public InviteCollaboratorLambda(InviteCollaboratorScreen.State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object paddingArg, Object composerArg, Object flagsArg) {
        ComposeScope composeScope = (ComposeScope) scopeArg;
        FloatSource floatSource = (FloatSource) paddingArg;
        Composer composer = (Composer) composerArg;
        // The incoming flags are combined with both lambda parameters before the skip test below
        // reads them.
        int changed = ScopeFlags.combine((Integer) flagsArg, composeScope, floatSource);
        // Bits 0 and 7 are tested: a masked value of exactly 128 lets the composer skip, while for
        // changed = 129 or 0 the body runs.
        if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("org.sample.app.feature.registry.details.partnerandcollaborator.InviteCollaboratorUi.<anonymous> (InviteCollaboratorUi.kt:55)",
                        1982102655, changed, -1);
            }
            // Of the four side values only the second is 16.
            Modifier modifier = Paddings.perSide(Modifier.Companion, 0.0F, 16.0F, 0.0F, 0.0F, 13);
            InviteCollaboratorUiKt.InviteForm(this.state, modifier, composer, 0, 0);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
