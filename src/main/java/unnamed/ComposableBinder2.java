/*
 * Composable lambda taking a composer and a changed mask, with two bodies chosen by kind. The
 * constructor taking two Function0 values sets kind 0, which draws the web view error state with
 * them. The constructor taking an overlay and a mutable state sets kind 1, which shows the
 * overlay's body content for the state's current string. Both bodies return Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableBinder2 implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposableBinder2(DebugFeedSessionOverlay debugFeedSessionOverlay, MutableState observableState2) {
        this.kind = 1;
        this.first = debugFeedSessionOverlay;
        this.second = observableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                Function0 function0 = (Function0) first;
                Function0 function02 = (Function0) second;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Kind 0 discards the incoming mask and always passes updateChangedFlags(7).
                st.babyli.babylist.feature.browser.webview.BLWebViewKt.WebViewErrorState(function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            default:
                DebugFeedSessionOverlay debugFeedSessionOverlay = (DebugFeedSessionOverlay) first;
                State state = (MutableState) second;
                Composer composer2 = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // The body is skipped only when the low two mask bits equal 2 and the composer
                // allows skipping; a skipped call jumps to the group end.
                if (composer2.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1292781591, iIntValue, -1, "st.babyli.babylist.feature.menu.child.debug.feed.DebugFeedSessionOverlay.Content.<anonymous> (DebugFeedSessionOverlay.kt:34)");
                    }
                    String str = (String) state.getValue();
                    // The StateUpdater is created only while the slot holds the empty marker, so
                    // BodyContent gets the same Function1 on every recomposition.
                    Object objRememberedValue = composer2.rememberedValue();
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new StateUpdater(state, 1);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    debugFeedSessionOverlay.BodyContent(str, (Function1) objRememberedValue, composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public ComposableBinder2(Function0 function0, Function0 function02, int i) {
        this.kind = 0;
        this.first = function0;
        this.second = function02;
    }
}
