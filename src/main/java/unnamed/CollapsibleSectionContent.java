/*
 * Lays out a section's content in a column arranged from the top and aligned to the start, with
 * padding of 0 and 16 on its two axes. The layout node is emitted by hand. It is created on first
 * composition or reused afterwards, and receives the measure policy, composition locals, key hash
 * and modifier. The stored content is then composed inside it before the node is closed.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CollapsibleSectionContent implements Function3 {
    public final ContentLambda content;

    public CollapsibleSectionContent(ContentLambda content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int intValue = (Integer) o2;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-900709741, intValue, -1, "st.babyli.babylist.feature.filters.CollapsibleSection.<anonymous>.<anonymous> (SortFilterOverlay.kt:153)");
        }
        // Only the two padding amounts matter here: 0 on one axis and 16 on the other.
        Modifier modifier = PaddingModifiers.padding(Modifier.Companion, 0.0F, 16.0F, 1);
        ColumnPolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignment.Companion.getStart(), composer, 0);
        // The current compound key is folded to an int with Long.hashCode so it can be stored on
        // the node.
        int keyHash = Long.hashCode(ComposeHelpers.currentKeyHash(composer));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        // A node can't be emitted without an applier, so this path ends by raising an error
        // instead of continuing.
        if (composer.getApplier() == null) {
            ComposeHelpers.invalidApplier();
            throw null;
        }
        // Emit a padded column node and compose the section content inside it
        composer.startReusableNode();
        // While inserting, a fresh node is built from the constructor; on recomposition the
        // existing node is kept and only the values set below are updated on it.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        // Measure policy, locals and key hash are written before the init step, and the modifier
        // after it.
        NodeUpdater.set(composer, measurePolicy, LayoutNodeOps.Companion.SET_MEASURE_POLICY);
        NodeUpdater.set(composer, localMap, LayoutNodeOps.Companion.SET_LOCALS);
        NodeUpdater.set(composer, keyHash, LayoutNodeOps.Companion.SET_KEY_HASH);
        NodeUpdater.init(composer, LayoutNodeOps.Companion.NODE_INIT);
        NodeUpdater.set(composer, materialized, LayoutNodeOps.Companion.SET_MODIFIER);
        Integer integer = 0;
        // The content gets changed flags of 0, so this caller passes it no change information.
        content.invoke(composer, integer);
        // Closes the node opened by startReusableNode, so the content above is composed as that
        // node's children.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
