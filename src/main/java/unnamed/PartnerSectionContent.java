package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsUi;
import st.babyli.babylist.model.registry.Collaborator;

/**
 * Renders the partner section. When state.partner is null, only an empty group is emitted.
 */
public final class PartnerSectionContent implements Function3 {
    public final PartnerAndCollaboratorsScreen.State state;

    public PartnerSectionContent(PartnerAndCollaboratorsScreen.State state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        w00 scope = (w00) scopeObj;
        lw3 composer = (lw3) composerObj;
        int intValue = ((Integer) changedObj).intValue();
        scope.getClass();
        // rw3.f and rw3.e are both gated on rw3.d(), so the two calls stay paired.
        if (rw3.d()) {
            rw3.f("st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerSection.<anonymous> (PartnerAndCollaboratorsUi.kt:157)", -72725923, intValue, -1);
        }
        PartnerAndCollaboratorsScreen.State state = this.state;
        if (state.partner == null) {
            // The branches open groups with different keys (...758 vs ...757), and each closes
            // with G().
            composer.N(-1914403758);
            composer.G();
        } else {
            composer.N(-1914403757);
            b9b.a modifierCompanion = b9b.a.a;
            b9b m = yt3.h(rlf.e(modifierCompanion, 1.0f), 16.0f, 0.0f, 2);
            k83 measurePolicy = i83.a(zd0.c, pj.a.m, composer, 0);
            int hashCode = Long.hashCode(utb.b(composer));
            fec localMap = composer.o();
            b9b d = kw3.c(composer, m);
            ew3.m.getClass();
            qu9$a nodeFactory = ew3.a.b_4;
            // With a null k(), utb.d() runs and the node is never built.
            if (composer.k() == null) {
                utb.d();
                throw null;
            }
            // C() opens the node and t() closes it later. The xch setters must run between them.
            composer.C();
            if (composer.g()) {
                composer.E(nodeFactory);
            } else {
                composer.p();
            }
            xch.f(composer, measurePolicy, ew3.a.f_3);
            xch.f(composer, localMap, ew3.a.e_3);
            xch.f(composer, hashCode, ew3.a.g);
            xch.e(composer, ew3.a.h);
            xch.f(composer, d, ew3.a.d_3);
            PartnerAndCollaboratorsUi.partnerAndCollaboratorSectionHeader(R.string.partner_and_collaborator_my_click_and_collect, null, null, composer, 48, 4);
            xsf.d(8.0f, composer, 0);
            Collaborator collaborator = state.partner;
            b9b m2 = m33.b(modifierCompanion, a81.e);
            // The click action is cached in the composer slot and rebuilt only when state changed
            // or the slot holds lw3.a.a.
            boolean changed = composer.M(state);
            Object y = composer.y();
            if (changed || y == lw3.a.a) {
                y = new ShowPrivacyAction(state, 2);
                composer.r(y);
            }
            PartnerAndCollaboratorsUi.collaboratorTile(collaborator, m2, (Function0) y, composer, 0, 0);
            xsf.d(16.0f, composer, 0);
            composer.t();
            composer.G();
        }
        if (rw3.d()) {
            rw3.e();
        }
        return Unit.INSTANCE;
    }
}
