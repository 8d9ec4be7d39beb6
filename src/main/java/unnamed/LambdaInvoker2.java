/*
 * Holds two lambdas, picked by kind. With kind 0 it is a composable that emits an Info icon from
 * BLIcons. With any other kind it saves an n4f: field a is wrapped as a Color and b as a
 * DelayTimer, each converted with its ConverterRegistry saver, and both are passed with field c to
 * ArrayListFactory.d.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Color;

public final class LambdaInvoker2 implements Function2 {
    public final int kind;

    public LambdaInvoker2(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        if (kind == 0) {
            final Composer composer = (Composer) o;
            final int i = (int) o2;
            // composer.shouldExecute receives bit 0 of i and whether the low two bits differ from 2. On false,
            // F is called and the icon is not emitted.
            if (!composer.shouldExecute((i & 0x3) != 0x2, i & 0x1)) {
                composer.skipToGroupEnd();
            }
            else {
                // Trace start and end are gated on the same check, so they stay paired around the
                // icon call.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1601308045, i, -1, "st.babyli.babylist.feature.placements.ComposableSingletons$ImageBannerAdUiKt.lambda$1601308045.<anonymous> (ImageBannerAdUi.kt:78)");
                }
                // The modifier is built from Modifier.Companion through PaddingModifiers.j and
                // rlf.m before it is handed to the icon.
                BLIcons.instance.Info(rlf.m(PaddingModifiers.j(Modifier.Companion, 0.0f, 2.0f, 0.0f, 0.0f, 13), 12.0f), f48.f.d, null, composer, 0, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
        // Every kind other than 0 takes this saver path, with the first argument as the scope and
        // the second as the n4f.
        final one saverScope = (one) o;
        final n4f shadow = (n4f) o2;
        return ArrayListFactory.d(ConverterRegistry.saveValue(new Color(shadow.a), ConverterRegistry.r, saverScope), ConverterRegistry.saveValue(new DelayTimer(shadow.b), ConverterRegistry.z, saverScope), shadow.c);
    }
}
