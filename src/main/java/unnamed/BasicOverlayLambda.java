package unnamed;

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
        UiComposer composer = (UiComposer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            if (ComposeRuntime.isTracingEnabled()) {
                ComposeRuntime.beginTrace("st.babyli.babylist.feature.basicoverlay.BasicOverlayContent.<anonymous>.<anonymous> (BasicOverlay.kt:94)", -609685955, intValue, -1);
            }
            BasicOverlayBackIconKt.CONTENT.resolve(BubbleViewPager.withPadding(UiModifier.Obj.INSTANCE, 20.0f), this.screen.backIcon, composer, 0, 0);
            if (ComposeRuntime.isTracingEnabled()) {
                ComposeRuntime.endTrace();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
