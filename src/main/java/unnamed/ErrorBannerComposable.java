/*
 * Composable app bar content for an item details error banner. It shows a primary text button
 * labelled by the given string resource, and the button's click action is built from the retry
 * function and the screen callback. The click action is remembered across recompositions and
 * rebuilt only when either input changes. When the change mask says nothing needs redrawing, the
 * whole body is skipped.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen;

public final class ErrorBannerComposable implements Function3 {
    public final int errorTextResId;
    public final Function1 onRetry;
    public final RegItemDetailsScreen.RegItemDetailsEvent screenCallback;

    public ErrorBannerComposable(int errorTextResId, Function1 onRetry, RegItemDetailsScreen.RegItemDetailsEvent screenCallback) {
        this.errorTextResId = errorTextResId;
        this.onRetry = onRetry;
        this.screenCallback = screenCallback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AppBarScope appBarScope = (AppBarScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        appBarScope.getClass();
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1855188723, intValue, -1, "st.babyli.babylist.feature.registry.regitemdetails.ErrorBannerContainer.<anonymous> (RegItemDetailsUi.kt:326)");
            }
            String stringResource = StringResources_androidKt.stringResource(this.errorTextResId, composer, 0);
            ButtonSize.Standard standard = ButtonSize.Standard.INSTANCE;
            ButtonDefaults2.Primary primary = ButtonDefaults2.Primary.INSTANCE;
            Modifier padding = PaddingModifiers.padding(Modifier.Companion, 8.0f, 0.0f, 2);
            // A non-short-circuit or is used so that both changed calls always run. Each call
            // records its argument in the composer's slots, and skipping one would misalign them.
            boolean changed = composer.changed(this.onRetry) | composer.changed(this.screenCallback);
            Object rememberedValue = composer.rememberedValue();
            // A new action is made on first composition, while the slot is still empty, or after
            // either input changed; otherwise the stored action is reused.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ErrorBannerRetryAction(this.onRetry, this.screenCallback);
                composer.updateRememberedValue(rememberedValue);
            }
            BLButtonKt.BLTextButton(stringResource, standard, primary, (Function0) rememberedValue, padding, false, null, null, null, composer, 432, 480);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
