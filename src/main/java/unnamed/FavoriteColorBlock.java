/*
 * Composes the favorite-color block inside a column scope. It shows a label and a small spacer,
 * then a row-like node holding a color dropdown wired to onClick and a trailing period. The node
 * is built by hand through the Composer: it is created or reused, its setters are applied, and it
 * is ended. The whole body is skipped when the composer reports that nothing needs to run.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.R;
import st.babyli.babylist.feature.registry.wishlist.create.InterestsUiKt;

public final class FavoriteColorBlock implements Function3 {
    public final FavoriteColorHost host;
    public final Function1 onClick;

    public FavoriteColorBlock(FavoriteColorHost favoriteColorHost, Function1 function1) {
        this.host = favoriteColorHost;
        this.onClick = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object columnScope, Object composerValue, Object changed) {
        ColumnLayoutScope scope = (ColumnLayoutScope) columnScope;
        Composer composer = (Composer) composerValue;
        int intValue = ((Integer) changed).intValue();
        scope.getClass();
        // When intValue has neither of the bits in 6 set, it gains 4 if composer.changed(scope)
        // reports a change and 2 otherwise, so later checks can rely on those bits.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        // When shouldExecute is false, the else branch calls skipToGroupEnd and the content below
        // is not emitted again.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            // Tracing calls are made only while a trace is running, and each traceEventStart is
            // matched by the traceEventEnd near the end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1616617439, intValue, -1, "st.babyli.babylist.feature.registry.wishlist.create.FavoriteColorFillInTheBlank.<anonymous> (InterestsUi.kt:156)");
            }
            // Passes intValue & 14 so the label gets the part of the change bits that concerns the
            // scope.
            InterestsUiKt.InterestsText(scope, StringResources_androidKt.stringResource(R.string.ux_words_favorite_color, composer, 0), 0.0f, composer, intValue & 14, 2);
            SpacerLayout.verticalSpacer(4.0f, composer, 0);
            AxisAlignment.Vertical vertical = LayoutAlignments.Defaults.itemAlignment;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The node's modifier aligns it in the column using the same vertical alignment that
            // is reused for the dropdown below.
            Modifier then = scope.align(vertical, modifierCompanion);
            ColumnLayout2 measurePolicy = ColumnAlignment.measurePolicy(LayoutArrangement.start, LayoutAlignments.Defaults.rowAlignment, composer, 0);
            // The composite key hash, the current composition locals and the materialized modifier
            // are gathered before the node starts, because the setters below apply them to it.
            int hashCode = Long.hashCode(NodeComposition.currentKeyHash(composer));
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, then);
            ComposeUiNode.Companion.getClass();
            Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            // A missing applier means no node can be emitted, so this path stops by throwing.
            if (composer.getApplier() == null) {
                NodeComposition.invalidApplier();
                throw null;
            }
            // While inserting, a new node is created from the factory. Otherwise the existing node
            // is reused, and the same setters then update it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            // Each setter applies its value to the current node, so the measure policy, locals,
            // key hash and modifier all refer to this node and not to its children.
            ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composer, Integer.valueOf(hashCode), ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            StringResource stringResource = FavoriteColorHost.placeholder;
            FavoriteColorHost favoriteColorHost = this.host;
            ContentSize.WrapContentSize wrapContentSize = ContentSize.WrapContentSize.INSTANCE;
            BLDropdownColors withCollapsedContainer = BLDropdownColors.withCollapsedContainer(BLDropdownColorsDefaults.create(), ButtonPalette.Surface.defaults.fill);
            // The dropdown shows the host's choices with the shared placeholder, and sends each
            // selection through onClick. Its collapsed container uses the surface fill color.
            CategoryDropdown.Dropdown(ModifierAlignment.align(vertical, PaddingModifiers.padding(modifierCompanion, 0.0f, 0.0f, 0.0f, 8.0f, 7)), "", stringResource, new SelectionMode(1), favoriteColorHost, "", wrapContentSize, this.onClick, ComposableLambdaKt.rememberComposableLambda(-977791662, true, new FavoriteColorOption(), composer, 54), null, false, null, null, null, withCollapsedContainer, null, composer, 100859952, 0, 48640);
            InterestsUiKt.Period(6, composer);
            // Closes the node opened by startReusableNode, so the dropdown and period above become
            // its children.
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
