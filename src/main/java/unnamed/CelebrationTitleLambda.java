/*
 * Composable content for a celebration title. It fills the given width with a single string
 * resource, picked by showsFirstPart and drawn in the title typography and the primary neutral
 * text color. The modifier's change state is merged into the flags before the skip check, and the
 * body runs between optional trace markers or is skipped as a whole.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class CelebrationTitleLambda implements Function4 {
    public final boolean showsFirstPart;
    public CelebrationTitleLambda(boolean showsFirstPart) {
        this.showsFirstPart = showsFirstPart;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c, Object f) {
        LayoutScope scope = (LayoutScope) a;
        Modifier modifier = (Modifier) b;
        Composer composer = (Composer) c;
        int flags = ((Integer) f).intValue();
        scope.getClass();
        modifier.getClass();

        int flagsHere = flags;
        // Bits 0x30 describe the modifier, and 0 means unknown, so composer.changed decides: 32 if
        // it changed, 16 if not, and the result is merged into flagsHere.
        int secondaryFlag = flags & 0x30;

        if (secondaryFlag == 0) {
            secondaryFlag = composer.changed(modifier) ? 32 : 16;
            flagsHere |= secondaryFlag;
        }

        // Incoming flags 0 with an unchanged modifier give flagsHere 0x10; 0x10 & 0x91 is 0x10,
        // not 0x90, so quickCheck is true. quickCheck is false, which allows a skip, only when
        // bits 0x80 and 0x10 are set and bit 1 is clear.
        boolean quickCheck = (flagsHere & 0x91) != 0x90;
        int mixed = flagsHere & 1;

        if (composer.shouldExecute(quickCheck, mixed)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1279048726, flagsHere, -1, "st.babyli.babylist.feature.registry.checklist.celebration.TitleText.<anonymous> (RegistryChecklistCelebrationOverlay.kt:162)");
            }

            Modifier widen = SizeKt.fillMaxWidth(modifier, 1.0F);

            // true picks celebration_title_lambda and false picks celebration_title_lambda_036f.
            int strResId = showsFirstPart ? R.string.celebration_title_lambda : R.string.celebration_title_lambda_036f;
            String str = StringResources_androidKt.stringResource(strResId, composer, 0);

            TextStyle2 style = TextStyle2.create(TypographyTokens.styleFor(TextTokens.title),
                    ThemeColors.neutralPalette.textPrimary, 0L, null, null,
                    null, 0L, null, null, 0L, null, null, 16777214);

            // Text receives the full-width modifier and the style built above; IntValue(3) is its
            // only other non-default value.
            Text.render(str, widen, 0L, 0L, null, 0L,
                    new IntValue(3),
                    0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 130044);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
