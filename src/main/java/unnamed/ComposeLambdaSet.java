/*
 * Holds three unrelated Compose lambdas selected by kind. Kind 0 emits a 16-unit spacer. Kind 1
 * builds a modifier whose minimum height follows a remembered state that size changes update. Any
 * other value adds 12 units of padding. Each branch casts its three untyped arguments and wraps
 * its work in optional trace events. It returns Unit for the spacer and the finished Modifier for
 * the other two, and those two also call endReplaceableGroup before returning.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaSet implements Function3 {

    /**
     * Fixed at construction. Only 0 and 1 have their own branches; every other value runs the
     * padding branch.
     */
    public final int kind;

    public ComposeLambdaSet(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object intValue) {
        switch (kind) {
            case 0: {
                ValueProvider provider = (ValueProvider) scope;
                Composer comp = (Composer) composer;
                int flags = (Integer) intValue;
                provider.getClass();
                // The condition is false only when bit 4 is set and bit 0 is clear. Example: flags
                // 16 gives false with a second argument of 0. Flags 17 gives true with 1, and
                // flags 0 gives true with 0.
                boolean condition = (flags & 17) != 16;
                // When shouldExecute returns false, skipToGroupEnd skips this group and the spacer
                // call is not made.
                if (!comp.shouldExecute(condition, (flags & 1) & 1)) {
                    comp.skipToGroupEnd();
                } else {
                    boolean tracing = ComposerKt.isTraceInProgress();
                    // The end event is gated by its own fresh isTraceInProgress check, so each of
                    // the start and end events is emitted only if tracing is active at that
                    // moment.
                    if (tracing) {
                        ComposerKt.traceEventStart(-850497122, flags, -1, "st.babyli.babylist.feature.healthValidator.ComposableSingletons$HealthValidatorSelectionLargeUiKt.lambda$-850497122.<anonymous> (HealthValidatorSelectionLargeUi.kt:48)");
                    }
                    SpacerLayout.spacer(16.0f, comp, 0);
                    boolean endTracing = ComposerKt.isTraceInProgress();
                    if (endTracing) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) scope;
                Modifier returnModifier = modifier;
                Composer comp = (Composer) composer;
                // The same key is passed to computeChangedFlags and to traceEventStart.
                int packedKey = -881971374;
                int flags = ComposeRuntimeHelper.computeChangedFlags((Integer) intValue,
                    modifier,
                    comp,
                    packedKey);
                boolean tracing = ComposerKt.isTraceInProgress();
                if (tracing) {
                    ComposerKt.traceEventStart(packedKey, flags, -1, "st.babyli.babylist.ui.compose.increaseHeightToFit.<anonymous> (ModifierExtensions.kt:91)");
                }
                // On the first composition the slot is Empty, so a Dp(0) state is created. Later
                // recompositions reuse the same state.
                Object rememberedValue = comp.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (rememberedValue == empty) {
                    rememberedValue =
                        FlowBuilders.mutableStateOf(new Dp(0.0f));
                    comp.updateRememberedValue(rememberedValue);
                }
                MutableState state = (MutableObservableState) rememberedValue;
                Density density = (Density) comp.consume(CompositionLocalKeys.LocalDensity);
                boolean result2 = false;
                // The size-change lambda captures density and the height state. It is rebuilt only
                // when density changed or on the first composition; otherwise the remembered one
                // is reused.
                result2 |= comp.changed(density);
                // The two remembered values are read in a fixed order. Compose matches remembered
                // slots by position, so reordering these reads would swap them between
                // compositions.
                Object rememberedValue2 = comp.rememberedValue();
                if (result2 || rememberedValue2 == empty) {
                    rememberedValue2 =
                        new DensityStateLambda(1, density, state);
                    comp.updateRememberedValue(rememberedValue2);
                }
                // Height is bounded below by the remembered height, which starts at 0 until
                // the state changes.
                Modifier finalModifier =
                    SizeModifier.heightIn(
                        ModifierKt.onSizeChanged(returnModifier, (Function1) rememberedValue2),
                        ((Dp) state.getValue()).value,
                        0.0f, 2);
                boolean tracingEnd = ComposerKt.isTraceInProgress();
                if (tracingEnd) {
                    ComposerKt.traceEventEnd();
                }
                comp.endReplaceableGroup();
                return finalModifier;
            }
            default: {
                Modifier modifier = (Modifier) scope;
                Modifier returnModifier = modifier;
                Composer comp = (Composer) composer;
                int packedKey = -530481512;
                int flags = ComposeRuntimeHelper.computeChangedFlags((Integer) intValue,
                    modifier,
                    comp,
                    packedKey);
                boolean tracing = ComposerKt.isTraceInProgress();
                if (tracing) {
                    ComposerKt.traceEventStart(packedKey, flags, -1, "st.babyli.babylist.feature.shop.promotionalproducts.ProductsRow.<anonymous> (PromotionalProductsUi.kt:92)");
                }
                // Only the second of the four padding values is non-zero (12.0f). The incoming
                // modifier is otherwise returned as it was.
                Modifier finalModifier =
                    PaddingModifiers.padding(returnModifier, 0.0f, 12.0f, 0.0f, 0.0f, 13);
                boolean tracingEnd = ComposerKt.isTraceInProgress();
                if (tracingEnd) {
                    ComposerKt.traceEventEnd();
                }
                comp.endReplaceableGroup();
                return finalModifier;
            }
        }
    }
}
