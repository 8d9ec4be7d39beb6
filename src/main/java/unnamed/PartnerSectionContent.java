/*
 * Compose content for the partner section of the partner-and-collaborators screen. With no partner
 * in the state, it emits an empty replace group. Otherwise it builds one layout node that holds a
 * section header, a spacer, the partner's collaborator tile and a trailing spacer. Trace start and
 * trace end are each emitted only while isTraceInProgress is true.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsUi;
import st.babyli.babylist.model.registry.Collaborator;

public final class PartnerSectionContent implements Function3 {
    public final PartnerAndCollaboratorsScreen.State state;

    public PartnerSectionContent(PartnerAndCollaboratorsScreen.State state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        w00 scope = (w00) scopeObj;
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) changedObj).intValue();
        // scope is only checked for null: getClass throws on null, and scope is not used after
        // that.
        scope.getClass();
        // rw3.f and rw3.e are both gated on ComposerKt.isTraceInProgress(), so the two calls stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-72725923, intValue, -1, "st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerSection.<anonymous> (PartnerAndCollaboratorsUi.kt:157)");
        }
        PartnerAndCollaboratorsScreen.State state = this.state;
        // The two branches use different group keys, so Compose keeps their slots apart and reuses
        // nothing across them when partner switches between null and non-null.
        if (state.partner == null) {
            composer.startReplaceGroup(-1914403758);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1914403757);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier m = yt3.h(rlf.e(modifierCompanion, 1.0f), 16.0f, 0.0f, 2);
            k83 measurePolicy = i83.a(zd0.c, pj.a.m, composer, 0);
            int hashCode = Long.hashCode(utb.b(composer));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier d = kw3.c(composer, m);
            ew3.m.getClass();
            qu9$a nodeFactory = ew3.a.b_4;
            // A node can only be emitted when an applier is present. Without one, utb.d is called
            // and null is thrown, so nothing below runs.
            if (composer.getApplier() == null) {
                utb.d();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, a new node is built from nodeFactory; on recomposition the existing
            // node is reused instead.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            xch.f(composer, measurePolicy, ew3.a.f_3);
            xch.f(composer, localMap, ew3.a.e_3);
            xch.f(composer, hashCode, ew3.a.g);
            xch.e(composer, ew3.a.h);
            xch.f(composer, d, ew3.a.d_3);
            // Everything emitted from here until endNode becomes a child of the node started
            // above.
            PartnerAndCollaboratorsUi.partnerAndCollaboratorSectionHeader(R.string.partner_and_collaborator_my_click_and_collect, null, null, composer, 48, 4);
            xsf.d(8.0f, composer, 0);
            Collaborator collaborator = state.partner;
            Modifier m2 = m33.b(modifierCompanion, a81.e);
            // The click action is cached in the composer slot and rebuilt only when state changed
            // or the slot holds Composer.Companion.getEmpty().
            boolean changed = composer.changedInstance(state);
            Object y = composer.rememberedValue();
            if (changed || y == Composer.Companion.getEmpty()) {
                y = new ShowPrivacyAction(state, 2);
                composer.updateRememberedValue(y);
            }
            PartnerAndCollaboratorsUi.collaboratorTile(collaborator, m2, (Function0) y, composer, 0, 0);
            xsf.d(16.0f, composer, 0);
            // endNode closes the node before endReplaceGroup closes the group, the reverse of the
            // order in which they were opened.
            composer.endNode();
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
