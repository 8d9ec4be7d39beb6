/*
 * Composes one fill-in-the-blank line inside a flow row. It shows the text piece, a 4-wide spacer
 * and then a row that holds an editable field followed by a period. The field shows value, reports
 * edits through onValueChange and receives index. The body is skipped when the change flags allow
 * it.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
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

import st.babyli.babylist.feature.registry.wishlist.create.InterestsUiKt;

/**
 * Receives the flow scope, the composer and the change flags, and always returns Unit.
 */
public final class FillInTheBlankContent implements Function3 {
    public final String text;
    public final String value;
    public final Function1 onValueChange;
    public final int index;

    public FillInTheBlankContent(String text, String value, Function1 onValueChange, int index) {
        this.text = text;
        this.value = value;
        this.onValueChange = onValueChange;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        FlowScope flowRowScope = (FlowScope) p0;
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        flowRowScope.getClass();
        // When bits 1 and 2 are both clear, the scope's change state has not been recorded yet. It
        // is filled in here as 4 if the scope changed and 2 if it did not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(flowRowScope) ? 4 : 2;
        }
        // Masking with 19 keeps bits 0, 1 and 4. Flags of 18 give 18, which passes false and
        // allows a skip. Flags of 20, after a changed scope, give 16, which passes true.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(473418081, intValue, -1, "st.babyli.babylist.feature.registry.wishlist.create.FillInTheBlank.<anonymous> (InterestsUi.kt:210)");
            }
            // Only the scope's change bits, mask 14, are forwarded to the text call as its flags.
            int scopeFlags = intValue & 14;
            InterestsUiKt.InterestsText(flowRowScope, text, 0.0f, composer, scopeFlags, 2);
            SpacerLayout.horizontalSpacer(4.0f, composer, 0);
            // Start arrangement with top alignment, so the field and the period line up from the
            // row's top.
            RowLayout rowPolicy = ColumnAlignment.rowMeasurePolicy(Arrangement.start, Alignment.Companion.getTop(), composer, 0);
            int keyHash = Long.hashCode(ComposablesHashing.currentCompositeKeyHash(composer));
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A layout node cannot be emitted without an applier, so this path calls
            // invalidApplier and ends by throwing.
            if (composer.getApplier() == null) {
                ComposablesHashing.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first insertion a new node is built. On recomposition the node already at this
            // position is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The policy, the locals and the key hash are set, the init listener runs, and the
            // modifier is applied last.
            Updater.set(composer, rowPolicy, NodeChangeListener.Companion.setMeasurePolicy);
            Updater.set(composer, compositionLocalMap, NodeChangeListener.Companion.setCompositionLocals);
            Updater.set(composer, keyHash, NodeChangeListener.Companion.setCompositeKeyHash);
            Updater.init(composer, NodeChangeListener.Companion.applyOnInit);
            Updater.set(composer, modifier, NodeChangeListener.Companion.setModifier);
            InterestsUiKt.InterestsTextField(RowScopeInstance.INSTANCE, value, onValueChange, null, index, composer, 6, 4);
            // The period is emitted after the field in the same row, so it sits at the field's
            // end.
            InterestsUiKt.Period(6, composer);
            // Closes the row. The text and spacer before it belong to the surrounding flow row.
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
