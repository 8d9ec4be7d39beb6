package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen;
import st.babyli.babylist.feature.hbb.HelloBabyBoxUiKt;

public final class HelloBabyBoxLambda2 implements Function3 {
    public final ScrollingState scrolling;
    public final HelloBabyBoxScreen.State state;
    public final ValueHolder fraction;
    public final FloatHolder offsetHolder;
    public final FloatHolder targetHolder;

    public HelloBabyBoxLambda2(ScrollingState scrolling, HelloBabyBoxScreen.State state, ValueHolder fraction, FloatHolder offsetHolder, FloatHolder targetHolder) {
        this.scrolling = scrolling;
        this.state = state;
        this.fraction = fraction;
        this.offsetHolder = offsetHolder;
        this.targetHolder = targetHolder;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ComposeScope composeScope = (ComposeScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        composeScope.getClass();
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(121141905, intValue, -1, "st.babyli.babylist.feature.hbb.HelloBabyBoxUi.<anonymous>.<anonymous> (HelloBabyBoxUi.kt:145)");
            }
            float floatValue = ((Number) this.fraction.getValue()).floatValue();
            float offset = this.offsetHolder.current();
            // The update callback is created once and kept in the composition.
            Object remembered = composer.rememberedValue();
            if (remembered == UiComposer.Sentinel.EMPTY) {
                remembered = new HolderUpdater(this.targetHolder, 1);
                composer.updateRememberedValue(remembered);
            }
            Function1 onUpdate = (Function1) remembered;
            HelloBabyBoxUiKt.ScrollableContent(this.scrolling, this.state, floatValue, offset, onUpdate, composer, 24576);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
