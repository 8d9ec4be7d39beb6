package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen;

/**
 * Column body of the view-announcement screen: a heading, a body text, the composed announcement
 * image and a filled button.
 */
public final class BirthAnnouncementContentLambda implements Function4 {
    public final BirthAnnouncementScreen.State.ViewAnnouncementState content;

    public BirthAnnouncementContentLambda(BirthAnnouncementScreen.State.ViewAnnouncementState viewAnnouncementState) {
        this.content = viewAnnouncementState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScope composeScope = (ComposeScope) obj;
        FloatSource floatSource = (FloatSource) obj2;
        Composer composer = (Composer) obj3;
        // The low bits of changed decide the branch below.
        int changed = ComposeArgsResolver.resolve((Integer) obj4, composeScope, floatSource);
        // The test is false only when bit 7 (128) is set and bit 0 is clear: changed 128 takes the
        // else branch, while 129 or 0 draws the content.
        if (composer.q(changed & 1, (changed & 0x81) != 128)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(166417084, changed, -1, "st.babyli.babylist.feature.birthannouncement.ViewUi.<anonymous> (BirthAnnouncementUi.kt:455)");
            }
            Modifier2.Companion companion = Modifier2.Companion.INSTANCE;
            Modifier2 f = PaddingValues.f(SizeModifier.fillWidth(companion, 1.0f), PaddingValues.e(0, 0, 1, composer), true);
            ArrangementPolicy a = ColumnKt.columnMeasurePolicy(Arrangement.c, Alignments.AlignmentConstants.columnAlignment, composer, 48);
            int c = Long.hashCode(ComposerKt.b(composer));
            ItemFactory2 o = composer.o();
            Modifier2 g = ModifierLayout.resolveModifier(composer, f);
            NodeFactory.Companion.getClass();
            NodeConstructor.Factory nodeFactoryRef = NodeFactory.Setters.nodeFactoryRef;
            // With no k() the layout node cannot be built; ComposerKt.d() is called, and throw
            // null ensures execution never goes on.
            if (composer.k() == null) {
                ComposerKt.d();
                throw null;
            }
            composer.C();
            // When composer.g() is true a new node is made from nodeFactoryRef; otherwise
            // composer.p() runs.
            if (composer.g()) {
                composer.E(nodeFactoryRef);
            } else {
                composer.p();
            }
            // These setters run only after the node branch above, in this fixed order, before any
            // child is emitted.
            ComposerSetters.set(composer, a, NodeFactory.Setters.modifierSetter);
            ComposerSetters.set(composer, o, NodeFactory.Setters.pointerSetter);
            ComposerSetters.set(composer, c, NodeFactory.Setters.depthSetter);
            ComposerSetters.update(composer, NodeFactory.Setters.applyCheck);
            ComposerSetters.set(composer, g, NodeFactory.Setters.semanticsSetter);
            SpacerLayout.verticalSpace(16.0f, composer, 0);
            String f2 = StringResources.stringResource(2132017385, 0, composer);
            TextStyle2 d = FontWeights.bold(ColorTokens2.heading);
            Text.c(f2, PaddingModifiers.paddingSymmetric(SizeModifier.fillWidth(companion, 1.0f), 16.0f, 0.0f, 2), 0L, 0L, null, 0L, new IntValue(3), 0L, 0, false, 0, 0, null, d, composer, 0, 0, 130044);
            SpacerLayout.verticalSpace(8.0f, composer, 0);
            String f3 = StringResources.stringResource(2132017386, 0, composer);
            TextStyle2 textStyle22 = ColorTokens2.body;
            Text.c(f3, PaddingModifiers.paddingSymmetric(SizeModifier.fillWidth(companion, 1.0f), 16.0f, 0.0f, 2), 0L, 0L, null, 0L, new IntValue(3), 0L, 0, false, 0, 0, null, textStyle22, composer, 0, 0, 130044);
            SpacerLayout.verticalSpace(16.0f, composer, 0);
            BirthAnnouncementScreen.State.ViewAnnouncementState viewAnnouncementState = this.content;
            NetworkImage.draw(viewAnnouncementState.announcement.getComposedUrl(), null, SizeModifier.fillWidth(companion, 1.0f), PackedFloatOp.ops.divHigh, composer, 1573296, 1976);
            String f4 = StringResources.stringResource(2132017372, 0, composer);
            // A new AnnouncementAction is built and stored with composer.r only when composer.M
            // returns true for this state or the stored value is EMPTY; otherwise the stored
            // action is reused.
            boolean M = composer.M(viewAnnouncementState);
            Object y = composer.y();
            if (M || y == Composer.Companion.EMPTY) {
                y = new AnnouncementAction(viewAnnouncementState, 1);
                composer.r(y);
            }
            Button2.button(f4, (Function0) y, null, false, false, null, null, null, ButtonVariants.filled, null, composer, 100663296, 764);
            // Called once per node opened above; it must stay after the last child.
            composer.t();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
