/*
 * Composable content that emits one layout node for a small round edit button: a 24-unit box with
 * a circular background in the button color, holding a centered 16-unit Edit icon that receives
 * the stored label as its text. The node is built by hand in a fixed order. The box measure
 * policy, composition locals, key hash and materialized modifier are computed first. Then the node
 * is started, created or reused, given those values, filled with the icon and closed.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EditButtonContent implements Function2 {
    public final String label;

    public EditButtonContent(String str) {
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The node work runs only when the composer decides to execute; when the low two bits of
        // the changed flags equal 2 and skipping is allowed, the whole group is skipped instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-870117902, changed, -1, "st.babyli.babylist.feature.registry.details.header.EditButton.<anonymous> (RegistryDetailsHeaderUi.kt:277)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            Modifier modifierWithBrush = ValueUtils.withBrush(BackgroundModifiers.background(SizeModifier.size(modifier, 24.0f), ButtonDefaults.colors.value, RoundedCornerShapes.circular), RoundedCornerShapes.circular);
            MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.measurePolicyFor(Alignment.Companion.getCenter(), false);
            int hash = Long.hashCode(ComposeNodes.compositeKeyHash(composer));
            CompositionLocalMap ambientCompositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, modifierWithBrush);
            ComposeUiNode.Companion.getClass();
            Function0 function0 = NodeChangeListener.DEFAULT_PRESETS.nodeFactory;
            // Node emission needs an applier; without one, invalidApplier is called before any
            // node is started.
            if (composer.getApplier() == null) {
                ComposeNodes.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A fresh node is created only while the composer is inserting new content; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(function0);
            } else {
                composer.useNode();
            }
            Function2 function2 = NodeChangeListener.DEFAULT_PRESETS.modifierSetter;
            // These setters must run after the node is created or reused and before the child icon
            // is emitted, because they configure the node that endNode closes.
            ComposerSetters.set(composer, maybeCachedBoxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            function2 = NodeChangeListener.DEFAULT_PRESETS.pointerSetter;
            ComposerSetters.set(composer, ambientCompositionLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            function2 = NodeChangeListener.DEFAULT_PRESETS.depthSetter;
            ComposerSetters.set(composer, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            function2 = NodeChangeListener.DEFAULT_PRESETS.applyCheck;
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 function22 = NodeChangeListener.DEFAULT_PRESETS.semanticsSetter;
            ComposerSetters.set(composer, modifierMaterialize, ComposeUiNode.Companion.getSetModifier());
            BLIcons.instance.Edit(SizeModifier.size(modifier, 16.0f), ButtonDefaults.secondary.value, this.label, composer, 0, 0);
            // Closes the node opened by startReusableNode; every start needs this matching end, or
            // the composer's group structure is left unbalanced.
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
