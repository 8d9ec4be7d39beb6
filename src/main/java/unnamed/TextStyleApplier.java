/*
 * Composable lambda that captures every argument of a scaffold call and replays them to
 * BlScaffoldKt.scaffold with the Composer it receives. Only the first two flag words are rewritten
 * on the way; the string, modifiers, long values, callbacks and composable lambda pass through
 * unchanged and in constructor order.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextStyleApplier implements Function2 {

    public final String text;

    public final Modifier spanStyle;

    public final Modifier paragraphStyle;

    public final long fontSize;

    public final long lineHeight;

    public final long letterSpacing;

    public final Function2 onLayout;

    public final Function0 onDispose;

    public final Function2 onMeasure;

    public final Function2 onDraw;

    public final Function3 onPlace;

    public final ComposableLambda density;

    /**
     * First flag word; invoke sets its bit 0 before passing it through updateChangedFlags.
     */
    public final int flags;

    public final int startFlags;

    /**
     * Third flag word; it reaches scaffold as stored, without updateChangedFlags.
     */
    public final int endFlags;

    public TextStyleApplier(
            String text,
            Modifier spanStyle,
            Modifier paragraphStyle,
            long fontSize,
            long lineHeight,
            long letterSpacing,
            Function2 onLayout,
            Function0 onDispose,
            Function2 onMeasure,
            Function2 onDraw,
            Function3 onPlace,
            ComposableLambda density,
            int flags,
            int startFlags,
            int endFlags
    ) {
        this.text = text;
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.onLayout = onLayout;
        this.onDispose = onDispose;
        this.onMeasure = onMeasure;
        this.onDraw = onDraw;
        this.onPlace = onPlace;
        this.density = density;
        this.flags = flags;
        this.startFlags = startFlags;
        this.endFlags = endFlags;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composerObj =
                (Composer) composer;

        // The received Integer is read but not forwarded, so the caller's changed flags never
        // reach scaffold.
        int intFlag = ((Integer) unused).intValue();

        // Setting bit 0 changes the value only when that bit is clear: 6 becomes 7 and 7 stays 7,
        // before updateChangedFlags runs.
        int flattenedFlags =
                RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        int startFlagsResult =
                RecomposeScopeImplKt.updateChangedFlags(startFlags);

        // Argument order must match scaffold's parameters exactly, because neighbouring arguments
        // share types, such as the three longs and the Function2 callbacks, so a swap would still
        // compile.
        BlScaffoldKt.scaffold(
                text,
                spanStyle,
                paragraphStyle,
                fontSize,
                lineHeight,
                letterSpacing,
                onLayout,
                onDispose,
                onMeasure,
                onDraw,
                onPlace,
                density,
                composerObj,
                flattenedFlags,
                startFlagsResult,
                endFlags
        );

        return Unit.INSTANCE;
    }
}
