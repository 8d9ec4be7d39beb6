/*
 * Compose lambda that draws a single text label in place of a screen's content, taking the screen,
 * a modifier, the composer and change flags. It first fills in the change bits for screen and
 * modifier and skips work when neither needs redrawing. Otherwise a composition local read through
 * FalseSupplierHolder picks one of two labels, each drawn over a background built from the given
 * modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;
import com.slack.circuit.runtime.screen.Screen;
import androidx.compose.ui.graphics.Color;

public final class CircuitScreenContent implements Function4 {
    public CircuitScreenContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The generic entry point unboxes the four arguments and delegates to the typed overload
        // below.
        invoke((Screen) obj, (Modifier) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Screen screen, Modifier modifier, Composer composer, int changed) {
        int dirty;
        // Bits under mask 6 hold the screen's state, and bits under mask 48 hold the modifier's.
        // They are filled from composer.changedInstance only when the caller left them unset.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(screen) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(modifier) ? 32 : 16;
        }
        // Composition is skipped only when the masked flags equal 146: screen marked same (2),
        // modifier marked same (16), the 128 bit set and bit 1 clear. For example, dirty 146
        // skips, while dirty 148 (screen marked changed as 4) gives 148 & 147 = 144 and runs.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1518521136, dirty, -1, "com.slack.circuit.foundation.ComposableSingletons$CircuitKt.lambda$-1518521136.<anonymous> (Circuit.kt:371)");
            }
            if (((Boolean) composer.consume(FalseSupplierHolder.falseSupplier)).booleanValue()) {
                composer.startReplaceGroup(627432441);
                // The screen's runtime class is passed through Reflection and the result is
                // formatted into the label between "⚡️CircuitScreen(" and ")".
                String simpleName = Reflection.a.b(screen.getClass()).B();
                TextComposables.Text(StringFormatter.format("⚡️CircuitScreen(", simpleName, ")"), BackgroundModifiers.background(modifier, Color.labelBackground, BrushColor.DEFAULT), new TextStyle2(Color.labelText, 0L, (FontWeight2) null, (FontStyleSet2) null, 0L, 0L, 0, 0, 0L, 16777214), (TextOverflow2) null, 0, false, 0, 0, composer, 384, 1016);
                composer.endReplaceGroup();
            } else {
                // Otherwise the label reads "Route not available: " followed by the screen's
                // toString, drawn in the error colours.
                composer.startReplaceGroup(627683231);
                TextComposables.Text("Route not available: " + screen, BackgroundModifiers.background(modifier, Color.errorBackground, BrushColor.DEFAULT), new TextStyle2(Color.errorText, 0L, (FontWeight2) null, (FontStyleSet2) null, 0L, 0L, 0, 0, 0L, 16777214), (TextOverflow2) null, 0, false, 0, 0, composer, 384, 1016);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Nothing needs redrawing, so the composer keeps the previous output for this group.
        composer.skipToGroupEnd();
    }
}
