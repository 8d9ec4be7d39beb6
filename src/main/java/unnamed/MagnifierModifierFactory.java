/*
 * Composable modifier factory that attaches a text-field magnifier to the incoming modifier. It
 * reads the local density and remembers three values: a mutable packed size starting at 0, a
 * function built from the state and that size, and a function built from the density and that
 * size. It then hands both functions to a MagnifierSpec through ModifierLayout.composed. The three
 * remembered slots are read in the same order on every call, which Compose's positional memory
 * relies on.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MagnifierModifierFactory implements Function3 {
    public final ModifierState state;

    public MagnifierModifierFactory(ModifierState modifierState) {
        state = modifierState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // This composer.startReplaceGroup call is matched by composer.endReplaceGroup just before the return, and the pair must
        // stay balanced.
        composer.startReplaceGroup(1980580247);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1980580247, intValue, -1, "androidx.compose.foundation.text.selection.textFieldMagnifier.<anonymous> (TextFieldSelectionManager.android.kt:54)");
        }
        // consume reads the density composition local, so a change to it recomposes this group.
        Density density = (Density) composer.consume(CompositionLocalKeys.localDensity);
        // The size state is built only when the slot holds the Composer.Companion.getEmpty() marker, and later
        // calls reuse it.
        Object cachedSize = composer.rememberedValue();
        Object composerEmpty = Composer.Companion.getEmpty();
        if (cachedSize == composerEmpty) {
            cachedSize = FlowBuilders.mutableStateOf(new PackedSize(0L));
            composer.updateRememberedValue(cachedSize);
        }
        MutableState observableState2 = (MutableState) cachedSize;
        ModifierState state = this.state;
        // The center function is rebuilt when state differs from the last composition or on first
        // use. Otherwise the remembered instance is kept, so the spec receives the same object.
        boolean stateChanged = composer.changed(state);
        Object cachedCenter = composer.rememberedValue();
        if (stateChanged || cachedCenter == composerEmpty) {
            cachedCenter = new ModifierStateLambda(2, state, observableState2);
            composer.updateRememberedValue(cachedCenter);
        }
        Function0 function0 = (Function0) cachedCenter;
        // changedInstance compares density by identity, so a new Density object rebuilds the
        // second function even if its values are equal.
        boolean densityChanged = composer.changedInstance(density);
        Object cachedModifier = composer.rememberedValue();
        if (densityChanged || cachedModifier == composerEmpty) {
            cachedModifier = new ConditionalLambda(1, density, observableState2);
            composer.updateRememberedValue(cachedModifier);
        }
        Function1 function1 = (Function1) cachedModifier;
        SizeValue sizeValue = LayoutDefaults.UnsetSize;
        // Both functions capture the same size state object, observableState2.
        Modifier result = ModifierLayout.composed(modifier, NoOpHandlers.NO_OP_HANDLER, new MagnifierSpec(function0, function1));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return result;
    }
}
