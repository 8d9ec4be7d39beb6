package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkScreen;

public final class EditRegistryLinkComposable implements Function3 {
    public final EditRegistryLinkScreen.State state;

    public EditRegistryLinkComposable(EditRegistryLinkScreen.State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AppBarScope val = (AppBarScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        val.getClass();
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1862026957, intValue, -1, "st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkContent.<anonymous>.<anonymous> (EditRegistryLinkUi.kt:104)");
            }
            // the icon depends on whether the link was just copied
            if (this.state.wasLinkRecentlyCopied) {
                composer.startReplaceGroup(2142500446);
                AppIcons.INSTANCE.copiedIcon(null, 0L, null, composer, 0, 7);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2142560927);
                AppIcons.INSTANCE.defaultIcon(null, 0L, composer, 0, 3);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
