/*
 * Builds the reset-password screen body as a composable: a full-width, padded, scrollable column.
 * The column holds a headline, a description in the secondary text color, the email and password
 * fields, and a large filled button that calls onSubmit. Edits to the fields go to onValueChange.
 * The column node is emitted by hand: the composer starts a node, then creates or reuses it, and
 * writes the policy, locals, key hash and modifier before the children and endNode.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ResetPasswordContent implements Function4 {
    public final String email;
    public final Function1 onValueChange;
    public final Function0 onSubmit;
    public final String password;

    public ResetPasswordContent(String str, String str2, Function1 function1, Function0 function0) {
        this.email = str;
        this.password = str2;
        this.onValueChange = function1;
        this.onSubmit = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScope scope = (ComposeScope) obj;
        ComposeArgsResolver composeArgsResolver = (ComposeArgsResolver) obj2;
        Composer composer = (Composer) obj3;
        int changed = ScopeChangedFlags.compute((Integer) obj4, scope, composeArgsResolver);
        // The content is emitted only when the composer may not skip; masked bits 0x81 equal to
        // 128 allow a skip, which goes to skipToGroupEnd.
        if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(243935445, changed, -1, "st.babyli.babylist.feature.login.ResetPasswordFragmentUi.<anonymous> (ResetPasswordFragmentUi.kt:45)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            // The modifier fills the full width, adds 32 of padding, and then adds scrolling with
            // a state remembered in the composer.
            Modifier content = ScrollSupport.scrollable(
                    PaddingModifiers.padding(SizeModifier.sizeFraction(modifier, 1.0F), 32.0F, 0.0F, 2),
                    ScrollSupport.rememberState(0, 0, 1, composer), true);
            ColumnMeasurePolicy policy = ColumnPolicies.measurePolicy(Arrangements.top, Alignment.Companion.getStart(), composer, 0);
            // The key hash, the current composition locals and the materialized modifier are
            // captured before startNode so they can be written into the node below.
            int keyHash = Long.hashCode(CompositeKeys.currentKey(composer));
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, content);
            LayoutNodes.Factory factory = UiNodeOps.Setters.factory;
            // A node can be emitted only when the composer has an applier; a null applier goes to
            // reportInvalidApplier.
            if (composer.getApplier() == null) {
                CompositeKeys.reportInvalidApplier();
                throw null;
            }
            composer.startNode();
            // While inserting, a new node is built from the factory; otherwise the existing node
            // is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Writes node properties in a fixed order: the measure policy, the locals, the key
            // hash, then the onCreated callback, and last the materialized modifier.
            NodeUpdater.set(composer, policy, UiNodeOps.Setters.setMeasurePolicy);
            NodeUpdater.set(composer, locals, UiNodeOps.Setters.setLocals);
            NodeUpdater.set(composer, keyHash, UiNodeOps.Setters.setKeyHash);
            NodeUpdater.run(composer, UiNodeOps.Setters.onCreated);
            NodeUpdater.set(composer, materialized, UiNodeOps.Setters.setModifier);
            Spacers.vertical(32.0F, composer, 0);
            TextComponents.text(StringResources_androidKt.stringResource(R.string.reset_password_content, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyles.headline, composer, 0, 0, 131070);
            Spacers.vertical(8.0F, composer, 0);
            String s = StringResources_androidKt.stringResource(R.string.reset_password_content_s, composer, 0);
            TextStyleSpec style = StyleOps.withColor(TextStyles.body, Palette.Text.secondary);
            TextComponents.text(s, SizeModifier.widthFraction(modifier, 1.0F), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                    composer, 48, 0, 131068);
            Spacers.vertical(32.0F, composer, 0);
            // The email and password shown come from the constructor, and changes to them are
            // passed to onValueChange.
            ResetPasswordForm.fields(this.email, this.password, this.onValueChange, composer, 0);
            Spacers.vertical(32.0F, composer, 0);
            String s1 = StringResources_androidKt.stringResource(R.string.reset_password_content_s_0835, composer, 0);
            ButtonKind.Filled kind = ButtonKind.Filled.INSTANCE;
            ButtonSize.Large buttonSize = ButtonSize.Large.INSTANCE;
            Modifier buttonModifier = SizeModifier.widthFraction(modifier, 1.0F);
            // The button spans the full width and invokes onSubmit when tapped.
            Buttons.button(s1, kind, buttonSize, this.onSubmit, buttonModifier, false, null, null, null, composer, 25008, 480);
            // Closes the column opened by startNode, so every spacer, text, field and button
            // emitted above becomes its child.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
