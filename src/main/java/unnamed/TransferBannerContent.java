/*
 * Composable content for an import-registries callout banner. It loads the title and action
 * strings from resources and builds a single button action bound to onAction. It also adds 16
 * units of top padding. The close handler is wrapped once and remembered, and it is rebuilt only
 * when onClose changes. Unlike the other composable blocks here, it never checks whether it may
 * skip, so it runs on every invocation.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TransferBannerContent implements Function3 {
    public final Function0 onAction;
    public final Function0 onClose;

    public TransferBannerContent(Function0 function0, Function0 function02) {
        this.onAction = function0;
        this.onClose = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String text;
        String text2;
        int intValue;
        List listOf;
        Modifier modifier2;
        ThemeProvider themeProvider = (ThemeProvider) obj;
        Composer composer = (Composer) obj2;
        intValue = ((Integer) obj3).intValue();
        themeProvider.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1222012123, intValue, -1, "st.babyli.babylist.feature.home.chooseadventure.TransferExternalRegistriesBanner.<anonymous> (ExternalRegistriesUi.kt:117)");
        }
        text = StringResources_androidKt.stringResource(R.string.title_title_import_registries, composer, 0);
        text2 = StringResources_androidKt.stringResource(R.string.action_import_registries, composer, 0);
        // The button label is a third resource string, and the list holds only this one action.
        listOf = ListBuilderUtils.singletonList(new BannerAction.Button(StringResources_androidKt.stringResource(R.string.label_optional_ellipses, composer, 0), this.onAction, null, 12));
        modifier2 = PaddingModifiers.padding(Modifier.Companion, 0.0f, 16.0f, 0.0f, 0.0f, 13);
        // Only onClose is compared, because the wrapper captures nothing else.
        boolean changed = composer.changed(this.onClose);
        Object remembered = composer.rememberedValue();
        // The Empty sentinel check covers the first composition, when nothing is remembered yet.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new DelegatingLambda(this.onClose, 0);
            composer.updateRememberedValue(remembered);
        }
        // The action string is passed before the title string, and the remembered wrapper becomes
        // the callout's close handler.
        BannerKt.renderCallout(modifier2, text2, text, null, null, null, null, 0L, listOf, null, null, (Function0) remembered, composer, 0, 0, 1784);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
