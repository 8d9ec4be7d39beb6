package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SwitchedFunction3 implements Function3 {
    public final int variant;
    public final Object captured;

    public SwitchedFunction3(Object obj, int i) {
        this.variant = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                String text = (String) this.captured;
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1142941363, changed, -1, "st.babyli.babylist.design.components.BLAlertDialog.<anonymous>.<anonymous> (BLAlertDialog.kt:94)");
                    }
                    TextStyle2 baseStyle = FontWeights.textStyle(ColorTokens2.title);
                    TypographyDefaults.Companion.getClass();
                    Text.render(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            TextStyle2.copyWith(baseStyle, FontWeightValues.Companion.emphasis, 0L, null, null, null, 0L, null, null, 0L, null, null, 16777214),
                            composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposableLambda content = (ComposableLambda) this.captured;
                FloatSource padding = (FloatSource) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                padding.getClass();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(padding) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1067818836, changed, -1, "st.babyli.babylist.design.components.BLBaseScaffold.<anonymous> (BLScaffold.kt:106)");
                    }
                    Modifier modifier = SizeModifiersKt.fillMaxSize(BackgroundModifierKt.withPadding(Modifier.Companion, padding), 1.0f);
                    AlignmentLines alignmentLines = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap missing = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetters.set(composer, alignmentLines, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerSetters.set(composer, missing, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerSetters.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposerSetters.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    Integer flags = changed << 3 & 0x70 | 6;
                    content.invokeContent(OverscrollModifierFactory.INSTANCE, padding, composer, flags);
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
    }
}
