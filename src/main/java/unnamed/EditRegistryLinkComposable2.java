/*
 * Composable content lambda that draws a share icon, with a content description read from a string
 * resource.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class EditRegistryLinkComposable2 implements Function3 {

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContainerScope scope = (ContainerScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // Null check: a null scope throws NullPointerException here.
        scope.getClass();
        // Mask 0x11 keeps bits 16 and 1. Flags 16 mean unchanged and allow a skip, while flags 17
        // set the force bit and run the body.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2081094730, intValue, -1, "st.babyli.babylist.feature.registry.details.registrylink.ComposableSingletons$EditRegistryLinkUiKt.lambda$-2081094730.<anonymous> (EditRegistryLinkUi.kt:124)");
            }
            String description = StringResources_androidKt.stringResource(R.string.string_resource, composer, 0);
            // Null modifier, tint 0 and defaults mask 3 mark the first two parameters as using
            // their defaults.
            AppIcons.instance.Share(null, 0L, description, composer, 0, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
