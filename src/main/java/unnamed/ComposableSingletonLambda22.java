/*
 * Shares one Function2 class across three bodies chosen by variant. Variants 0 and 1 take a
 * Composer and change flags and draw a close icon, the second with a size modifier of 20. Any
 * other variant takes a parser and a path and returns the result of matching the path against the
 * segments registry and setup.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda22 implements Function2 {
    /**
     * Set once by the constructor. Every value other than 0 and 1 reaches the path-matching
     * branch.
     */
    public final int variant;

    public ComposableSingletonLambda22(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        boolean z = false;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // The first argument is false when the low two flag bits equal 2. A false result
                // from shouldExecute skips the whole body through skipToGroupEnd.
                if (composer.shouldExecute((iIntValue & 3) != 2 ? true : z, iIntValue & 1)) {
                    // Trace start and end both run only while tracing is active, so the two checks
                    // stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1699668404, iIntValue, -1, "st.babyli.babylist.feature.addphoto.ComposableSingletons$CropPhotoUiKt.lambda$-1699668404.<anonymous> (CropPhotoUi.kt:45)");
                    }
                    BLIcons.instance.Close(null, 0L, null, composer, 0, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((iIntValue2 & 3) != 2 ? true : z, iIntValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(873190040, iIntValue2, -1, "st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ComposableSingletons$ShowerDateBottomSheetUiKt.lambda$873190040.<anonymous> (ShowerDateBottomSheetUi.kt:123)");
                    }
                    // Because this branch supplies its own modifier, it passes 6 as the last
                    // argument rather than the 7 used in variant 0.
                    BLIcons.instance.Close(SizeModifier.withSize(Modifier.Companion, 20.0f), 0L, null, composer2, 0, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                DeeplinkParser parser = (DeeplinkParser) obj;
                String path = (String) obj2;
                // getClass on parser, path and parser.pattern throws NullPointerException for a
                // null value before matching. The value of pattern is not read beyond that check.
                parser.getClass();
                path.getClass();
                parser.pattern.getClass();
                return PathMatcher.match(path, true, ArrayListFactory.listOf(new String[]{"registry", "setup"}));
        }
    }
}
