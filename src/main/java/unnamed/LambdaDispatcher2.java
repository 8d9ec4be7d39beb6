/*
 * Three unrelated two-argument lambdas chosen by caseIndex. Index 0 is a composable back button,
 * index 1 reads the float held by an OverscrollEffectState, and any other index turns an
 * AnnotatedString into a saveable list. Arguments must have the types the chosen case casts to.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.AnnotatedString;

public final class LambdaDispatcher2 implements Function2 {
    public final int caseIndex;

    public LambdaDispatcher2(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-27132422, changed, -1, "st.babyli.babylist.feature.hbb.ComposableSingletons$HelloBabyBoxUiKt.lambda$-27132422.<anonymous> (HelloBabyBoxUi.kt:501)");
                    }
                    long background = ColorPalette.iconButtonBackground;
                    CornerShape shape = IconShapes.DEFAULT;
                    // The calls nest from the inside out, so background is applied first, then the
                    // 32 size, then the 6 padding, and last a clip to the same shape as the
                    // background.
                    Modifier modifier = ClipModifiers.clip(PaddingModifiers.padding(SizeModifier.size(BackgroundModifiers.background(Modifier.Companion, background, shape), 32.0f), 6.0f), shape);
                    AppIcons.instance.Back(0, 0, composer, modifier);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                StateSaverScope scope = (StateSaverScope) arg0;
                return (Float) ((OverscrollEffectState) arg1).valueState.getValue();
            }
            default: {
                // The list holds the plain text at index 0 and the range saved through
                // pairConverterTwo at index 1, so whatever reads it back must use that order.
                Object[] objArr = new Object[2];
                StateSaverScope scope = (StateSaverScope) arg0;
                AnnotatedString annotatedText = (AnnotatedString) arg1;
                objArr[0] = annotatedText.text;
                objArr[1] = ConverterRegistry.saveValue(annotatedText.range, ConverterRegistry.pairConverterTwo, scope);
                return ArrayListFactory.arrayListOf(objArr);
            }
        }
    }
}
