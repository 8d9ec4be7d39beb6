/*
 * Draws the view-announcement content in Compose as a full-width column: a bold heading and a body
 * text from string resources, the announcement image loaded from its composed URL, and a button
 * whose click action wraps the current state. invoke runs the body only when the change-flag test
 * passes; otherwise it skips the whole group. The column node is opened, configured through the
 * ComposeUiNode setters, filled with its children in order, and closed with endNode. Every child
 * call must therefore stay between the node's start and end.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen;

/**
 * The lambda takes four arguments: a ComposeScope, a FloatSource, the Composer and the packed
 * change flags. Only the view-announcement state is captured.
 */
public final class BirthAnnouncementContentLambda implements Function4 {
    /**
     * Read on each execution, both for the image URL and as the key that decides whether the
     * remembered button action is rebuilt.
     */
    public final BirthAnnouncementScreen.State.ViewAnnouncementState content;

    public BirthAnnouncementContentLambda(BirthAnnouncementScreen.State.ViewAnnouncementState viewAnnouncementState) {
        this.content = viewAnnouncementState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScope composeScope = (ComposeScope) obj;
        FloatSource floatSource = (FloatSource) obj2;
        Composer composer = (Composer) obj3;
        // ComposeArgsResolver.resolve combines the raw flag integer with the two scope arguments
        // into the change bits tested next.
        int changed = ComposeArgsResolver.resolve((Integer) obj4, composeScope, floatSource);
        // Mask 0x81 is 129, so the body is skipped only when bit 7 is set and bit 0 is clear.
        // Example: changed 128 skips, while 129 and 0 run the body.
        if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(166417084, changed, -1, "st.babyli.babylist.feature.birthannouncement.ViewUi.<anonymous> (BirthAnnouncementUi.kt:455)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier f = PaddingValues.f(SizeKt.fillMaxWidth(companion, 1.0f), PaddingValues.e(0, 0, 1, composer), true);
            // Children stack from the top and align to the start edge of the column.
            MeasurePolicy a = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 48);
            // The long composite key hash is folded to an int with Long.hashCode before it is
            // stored on the node.
            int c = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap o = composer.getCurrentCompositionLocalMap();
            Modifier g = ComposedModifierKt.materializeModifier(composer, f);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactoryRef = ComposeUiNode.Companion.getConstructor();
            // With no k() the layout node cannot be built; ComposablesKt.invalidApplier() is called, and throw
            // null ensures execution never goes on.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Every child emitted after this call and before endNode below is attached to this
            // column node.
            composer.startReusableNode();
            // When composer.getInserting() is true a new node is made from nodeFactoryRef; otherwise
            // composer.useNode() runs.
            if (composer.getInserting()) {
                composer.createNode(nodeFactoryRef);
            } else {
                composer.useNode();
            }
            // The node is configured before any child is emitted, in this order: measure policy,
            // composition locals, key hash, the deactivated-node check, then the modifier.
            ComposerSetters.set(composer, a, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, o, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composer, c, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composer, g, ComposeUiNode.Companion.getSetModifier());
            // Children in order: a 16 spacer, the bold heading, an 8 spacer, the body text, a 16
            // spacer, the announcement image, then the button. Reordering these calls reorders the
            // column.
            SpacerLayout.verticalSpace(16.0f, composer, 0);
            String f2 = StringResources_androidKt.stringResource(R.string.birth_announcement_content_lambda_f_00e9, composer, 0);
            TextStyle2 d = FontWeights.bold(ColorTokens2.heading);
            Text.c(f2, PaddingModifiers.paddingSymmetric(SizeKt.fillMaxWidth(companion, 1.0f), 16.0f, 0.0f, 2), 0L, 0L, null, 0L, new IntValue(3), 0L, 0, false, 0, 0, null, d, composer, 0, 0, 130044);
            SpacerLayout.verticalSpace(8.0f, composer, 0);
            String f3 = StringResources_androidKt.stringResource(R.string.birth_announcement_content_lambda_f_00ea, composer, 0);
            TextStyle2 textStyle22 = ColorTokens2.body;
            Text.c(f3, PaddingModifiers.paddingSymmetric(SizeKt.fillMaxWidth(companion, 1.0f), 16.0f, 0.0f, 2), 0L, 0L, null, 0L, new IntValue(3), 0L, 0, false, 0, 0, null, textStyle22, composer, 0, 0, 130044);
            SpacerLayout.verticalSpace(16.0f, composer, 0);
            BirthAnnouncementScreen.State.ViewAnnouncementState viewAnnouncementState = this.content;
            // The image fills the width and is loaded from the URL the announcement composes; this
            // read is why a new state instance also rebuilds the button action below.
            NetworkImage.draw(viewAnnouncementState.announcement.getComposedUrl(), null, SizeKt.fillMaxWidth(companion, 1.0f), PackedFloatOp.ops.divHigh, composer, 1573296, 1976);
            String f4 = StringResources_androidKt.stringResource(R.string.birth_announcement_content_lambda_f, composer, 0);
            // A new AnnouncementAction is built and stored with composer.updateRememberedValue only when composer.changedInstance
            // returns true for this state or the stored value is Empty; otherwise the stored
            // action is reused.
            boolean M = composer.changedInstance(viewAnnouncementState);
            Object y = composer.rememberedValue();
            if (M || y == Composer.Companion.getEmpty()) {
                y = new AnnouncementAction(viewAnnouncementState, 1);
                composer.updateRememberedValue(y);
            }
            // The label comes from its own string resource, and a click runs the remembered
            // AnnouncementAction built with the tag 1.
            Button2.button(f4, (Function0) y, null, false, false, null, null, null, ButtonVariants.filled, null, composer, 100663296, 764);
            // Closes the column opened by startReusableNode and must pair with it on every
            // executed path.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skipped path nothing is emitted, and the group's previous composition is
            // kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
