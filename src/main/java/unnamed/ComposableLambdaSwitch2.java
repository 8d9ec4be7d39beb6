/*
 * Holds two Compose content lambdas in one class and picks the body by the kind value fixed at
 * construction. Kind 0 draws a padded bold label text inside a column scope. Any other kind draws
 * a 20-size filter icon, tinted with the light palette's primary color, inside an app-bar scope.
 * Both bodies unpack the scope, composer and changed flags, let the composer skip when nothing
 * changed, and wrap the UI in a trace section that runs only while tracing is on.
 */
package unnamed;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.R;

public final class ComposableLambdaSwitch2 implements Function3 {
    /**
     * Decides the branch in invoke: 0 picks the text body and every other value picks the icon
     * body.
     */
    public final int kind;

    public ComposableLambdaSwitch2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        // Each branch casts the arguments itself, so the caller must pass a ColumnScope for kind 0
        // and an AppBarScope otherwise, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                // getClass() throws NullPointerException on a null scope; the scope is not used in
                // any other way.
                columnScope.getClass();
                // The body runs unless bits 0 and 4 of the flags read exactly 16. For changed 16
                // the test is false and the composer may skip, while 17 or 0 make it true. Bit 0
                // is also passed on separately.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Start and end are called in the same branch, so an end is issued only
                        // after a matching start.
                        ComposerKt.traceEventStart(269725524, changed, -1, "st.babyli.babylist.feature.shop.cart.offers.ComposableSingletons$CartOffersUiKt.lambda$269725524.<anonymous> (CartOffersUi.kt:174)");
                    }
                    Modifier modifierPadding = PaddingModifiers.padding(Modifier.Companion, 0.0f, 12.0f, 0.0f, 8.0f, 5);
                    String text = StringResources_androidKt.stringResource(R.string.composable_lambda_switch2_text, composer, 0);
                    TextStyle2 textStyle = FontWeights.resolve(TextTokenStyles.of(TextToken.label), FontTokens.Weights.bold, 0L, null, null, null, 0L, null, null, 0L, null, null, 16777214);
                    Text.text(text, modifierPadding, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131068);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps what this group composed before and emits nothing new.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                AppBarScope appBarScope = (AppBarScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) flagsArg;
                appBarScope.getClass();
                if (composer2.shouldExecute((changed2 & 17) != 16, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-522052941, changed2, -1, "st.babyli.babylist.feature.registry.main.ComposableSingletons$RegistryUiKt.lambda$-522052941.<anonymous> (RegistryUi.kt:568)");
                    }
                    Painter painter = PainterResources_androidKt.painterResource(R.drawable.icon_registry_filter, composer2, 0);
                    // The tint comes straight from the light palette, not from the current theme.
                    long primary = ThemePalette.light.primary;
                    String description = StringResources_androidKt.stringResource(R.string.composable_lambda_switch2_description, composer2, 0);
                    Modifier modifierSize = SizeModifier.size(Modifier.Companion, 20.0f);
                    IconKt.Icon(painter, description, modifierSize, primary, composer2, 8, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Same skip path as kind 0: the earlier icon output for this group is reused.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
