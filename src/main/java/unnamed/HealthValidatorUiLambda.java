/*
 * Content lambda that emits a single full-width column layout node, padded through
 * paddingSymmetric, with top arrangement and start alignment, and draws stateContentView for the
 * captured UI state inside it. The node is built inline: the measure policy, composition locals,
 * key hash and materialized modifier are written into a created or reused node before the child
 * content runs, and endNode then closes it. When Compose allows skipping, the whole body is
 * skipped.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.healthValidator.HealthValidatorScreen;
import st.babyli.babylist.feature.healthValidator.HealthValidatorUiKt;

public final class HealthValidatorUiLambda implements Function4 {
    public final HealthValidatorScreen.HealthValidatorUiState screenState;

    public HealthValidatorUiLambda(HealthValidatorScreen.HealthValidatorUiState screenState) {
        this.screenState = screenState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object pContentScope, Object pState, Object p2, Object o4) {
        ComposeScope contentScope = (ComposeScope) pContentScope;
        FloatSource contentPadding = (FloatSource) pState;
        Composer $composer = (Composer) p2;
        // The flags come from the Integer argument combined with the scope and the padding through
        // LambdaFlags.
        int $changed = LambdaFlags.changedFlags((Integer) o4, contentScope, contentPadding);
        // The first argument is false only when bit 7 is set and bit 0 is clear: 128 permits
        // skipping, while 129 does not.
        if ($composer.shouldExecute(($changed & 129) != 128, $changed & 1)) {
            // Trace start and end run only while a trace is in progress, which keeps them paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1243620947, $changed, -1, "st.babyli.babylist.feature.healthValidator.HealthValidatorUi.<anonymous> (HealthValidatorUi.kt:47)");
            }
            Modifier columnModifier = PaddingModifiers.paddingSymmetric(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 0.0F, 2);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            // The composer's long key hash is folded to an int for the node.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Without an applier no node can be emitted, so this branch ends by throwing.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            // On first composition a node is created with the factory; on recomposition the
            // existing node is reused.
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, measurePolicy, ComposeUiNode.Presets.ModifierSetterLambda2);
            Updater.set($composer, localMap, ComposeUiNode.Presets.PointerSetterLambda2);
            Updater.set($composer, compositeKeyHash, ComposeUiNode.Presets.DepthSetterLambda2);
            Updater.init($composer, ComposeUiNode.Presets.ApplyCheckLambda2);
            Updater.set($composer, materializedModifier, ComposeUiNode.Presets.SemanticsSetterLambda2);
            // The child content must be emitted before endNode so that it lands inside this node.
            HealthValidatorUiKt.stateContentView(this.screenState, $composer, 0);
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
