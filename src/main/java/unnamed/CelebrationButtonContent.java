package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class CelebrationButtonContent implements Function4 {
    public final Function0 blockProvider;

    public CelebrationButtonContent(Function0 function0) {
        this.blockProvider = function0;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        RowScope buttonsLayout;
        int flags;
        buttonsLayout = (RowScope) p1;
        Modifier modifier = (Modifier) p2;
        Composer composer = (Composer) p3;
        buttonsLayout.getClass();
        modifier.getClass();

        flags = ((Number) p4).intValue();
        if (0 == (flags & 48)) {
            flags |= (composer.changed(modifier) ? 32 : 16);
        }

        if (composer.shouldExecute((flags & 145) != 144, (flags & 1))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2087642001, flags, -1, "st.babyli.babylist.feature.registry.checklist.celebration.CelebrationTextAndButton.<anonymous>.<anonymous> (RegistryChecklistCelebrationOverlay.kt:143)");
            }

            BLButtonKt.BLTextButton(StringResources_androidKt.stringResource(R.string.celebration_button_content, composer, 0), (ButtonSize.Large.INSTANCE), (ButtonDefaults2.Primary.INSTANCE), (Function0) this.blockProvider, modifier, false, null, null, null, composer, (flags << 9 & 57344) | 432, 480);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
