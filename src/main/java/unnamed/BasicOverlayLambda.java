package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.basicoverlay.BasicOverlayBackIconKt;
import st.babyli.babylist.feature.basicoverlay.BasicOverlayScreen;

public final class BasicOverlayLambda implements Function2 {
    public final BasicOverlayScreen screen;

    public BasicOverlayLambda(BasicOverlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-609685955, intValue, -1, "st.babyli.babylist.feature.basicoverlay.BasicOverlayContent.<anonymous>.<anonymous> (BasicOverlay.kt:94)");
            }
            BasicOverlayBackIconKt.CONTENT.resolve(BubbleViewPager.withPadding(UiModifier.Obj.INSTANCE, 20.0f), this.screen.backIcon, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
