/*
 * Composable content for the shoe-size screen. It lays out a vertical grid of four fixed columns,
 * with 24 padding on every side and 6 spacing between items, and fills the grid through a callback
 * built from the screen state. The callback is remembered and rebuilt only when the state instance
 * changes.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.registry.wishlist.create.ShoeSizeScreen;
import com.slack.circuit.runtime.screen.Screen;

public final class ShoeSizeContent2 implements Function4 {

    public final ShoeSizeScreen.State screen;

    public ShoeSizeContent2(ShoeSizeScreen.State screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ScreenScope Screen = (ScreenScope) obj;
        ContentState it = (ContentState) obj2;
        Composer composer = (Composer) obj3;
        // ScreenChangedFlags.of derives the flags from the boxed integer and the two arguments.
        int flags = ScreenChangedFlags.of((Integer) obj4, Screen, it);
        // The body runs only when composer.shouldExecute accepts the flags. Flags masked with 0x81 that equal
        // 128 lead to the else branch instead.
        if (composer.shouldExecute((flags & 0x81) != 128, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(634386686, flags, -1, "st.babyli.babylist.feature.registry.wishlist.create.ShoeSizeUi.<anonymous> (ShoeSizeUi.kt:31)");
            }
            GridColumns.Fixed config = new GridColumns.Fixed(4);
            Alignment2.SpacedArrangement arrangement = new Alignment2.SpacedArrangement(6.0f, true, new RtlCenterOffset());
            Modifier modifier = Paddings.all(Modifier.Companion, 24.0f);
            ShoeSizeScreen.State screen = this.screen;
            // changedInstance reports whether this state object differs from the one seen in the
            // previous composition.
            boolean changed = composer.changedInstance(screen);
            Object onSelect = composer.rememberedValue();
            // A new state instance or an empty slot recreates the callback. Otherwise the stored
            // one is reused.
            if (changed || onSelect == Composer.Companion.getEmpty()) {
                onSelect = new ShoeSizeSelectLambda(screen, 1);
                composer.updateRememberedValue(onSelect);
            }
            LazyGrids.verticalGrid(config, modifier, null, null, null, arrangement, null, false, null, (Function1) onSelect, composer, 0, 0, 956);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
