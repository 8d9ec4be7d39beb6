package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.setup.RegistrySetupScreen;
import st.babyli.babylist.feature.registry.setup.RegistrySetupUiKt;

public final class RegistrySetupLambda implements Function2 {
    public final float padding;
    public final RegistrySetupScreen.RegistrySetupState step;

    public RegistrySetupLambda(float f, RegistrySetupScreen.RegistrySetupState registrySetupState) {
        this.padding = f;
        this.step = registrySetupState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The app bar is drawn only when composer.shouldExecute accepts the low bits of intValue; otherwise
        // composer.skipToGroupEnd is called.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1976728468, intValue, -1, "st.babyli.babylist.feature.registry.setup.RegistrySetupUi.<anonymous> (RegistrySetupUi.kt:76)");
            }
            RegistrySetupScreen.RegistrySetupState registrySetupState = this.step;
            // ScreenCallbackAction2 is rebuilt only when composer.changedInstance reports a change in step or
            // the value read back equals Composer.Companion.getEmpty(). Otherwise SetUpAppBar receives the same
            // Function0 instance as before.
            boolean changed = composer.changedInstance(registrySetupState);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ScreenCallbackAction2(registrySetupState, 4);
                composer.updateRememberedValue(rememberedValue);
            }
            // padding is passed through as captured. The trailing 0 is fixed.
            RegistrySetupUiKt.SetUpAppBar(this.padding, (Function0) rememberedValue, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
