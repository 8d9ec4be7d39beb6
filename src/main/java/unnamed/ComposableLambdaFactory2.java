/*
 * Holds two Compose lambda bodies, chosen by switchingField. Value 0 draws
 * BLIcons.DiscountOutlined inside an AppBarScope, tinted with ColorPalette.iconTint, and returns
 * Unit; any other value takes a Modifier and returns it with alpha 0.5. Both take the composer
 * from the second argument and the changed flags from the third, and emit trace start and end
 * events only while a trace is in progress.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Alignment;

public final class ComposableLambdaFactory2 implements Function3 {
    /**
     * Fixed at construction; 0 selects the app-bar icon body and every other value selects the
     * alpha modifier body.
     */
    public final int switchingField;

    public ComposableLambdaFactory2(int switchingField) {
        this.switchingField = switchingField;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switchingField) {
            case 0: {
                AppBarScope appBarScope = (AppBarScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Throws NullPointerException for a null scope before any composer call.
                appBarScope.getClass();
                // When neither the 2 nor the 4 bit is set, it is filled in: 4 if changedInstance
                // reports the scope changed, else 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changedInstance(appBarScope) ? 4 : 2;
                }
                // When this check fails, the body is not drawn and only composer.skipToGroupEnd() runs.
                if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(361581811, intValue, -1, "st.babyli.babylist.feature.shop.productdetails.ComposableSingletons$ProductDetailsHeroSectionKt.lambda$361581811.<anonymous> (ProductDetailsHeroSection.kt:345)");
                    }
                    Modifier modifier = appBarScope.align(Alignment.a.j, Modifier.Companion);
                    ColorValue.companion.getClass();
                    long tint = ColorPalette.iconTint;
                    BLIcons.instance.DiscountOutlined(modifier, tint, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                // The group opened here is closed by composer2.endReplaceGroup() below. Keep both on every path,
                // including any early return.
                int changed = ComposeRuntimeHelper.startGroup((Integer) obj3, modifier, composer2, -2103908591);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2103908591, changed, -1, "st.babyli.babylist.feature.registry.checklist.landing.CategoryImage.<anonymous> (RegistryChecklistLandingUi.kt:243)");
                }
                // Builds a half-opacity modifier on top of the given one; this body draws nothing
                // itself.
                Modifier alphaModifier = AlphaModifiers.alpha(modifier, 0.5f);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer2.endReplaceGroup();
                return alphaModifier;
            }
        }
    }
}
