/*
 * Acts as a three-argument composable function whose kind picks one of three renderings of data.
 * Kind 0 draws a back button for an edit buying option screen, and kind 1 draws one shipping info
 * bullet. Any other kind wraps a Modifier so that a click toggles a MutableState, and returns that
 * Modifier. Kinds 0 and 1 return Unit and allow skipping. The default kind ends a replaceable
 * group, so one must already be open when it runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen;
import st.babyli.babylist.feature.shipping.ShippingOverlayScreen;

public final class SectionContentRenderer
implements Function3 {
    public final int kind;
    public final Object data;

    public SectionContentRenderer(Object object, int value) {
        this.kind = value;
        this.data = object;
    }

    public final Object invoke(Object object, Object object2, Object object3) {
        int n3 = this.kind;
        boolean z = false;
        // The Empty sentinel is read once and compared against remembered slots in kind 0 and in
        // the default kind.
        ComposerEmpty empty = Composer.Companion.getEmpty();
        Object object4 = this.data;
        switch (n3) {
            case 0: {
                EditBuyingOptionScreen.BuyingOptionState state = (EditBuyingOptionScreen.BuyingOptionState)object4;
                AppBarScope scope = (AppBarScope)object;
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                scope.getClass();
                // For n = 16, n & 0x11 is 16, so the test yields z, which is false, and the
                // composer may skip; any other combination of those two bits runs the body.
                if (composer.shouldExecute((n & 0x11) != 16 ? true : z, n & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1870883834, n, -1, "st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionUi.<anonymous> (EditBuyingOptionUi.kt:80)");
                    }
                    // The back click handler is recreated only when a different state instance
                    // arrives, so it always holds the current state.
                    boolean changed = composer.changedInstance(state);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new BackClickLambda(state, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    NavigationIcons.BackButton(0, 3, composer, null, (Function0)remembered, false);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ShippingOverlayScreen.InfoBullets.Item item = (ShippingOverlayScreen.InfoBullets.Item)object4;
                AppBarScope scope = (AppBarScope)object;
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                scope.getClass();
                if (composer.shouldExecute((n & 0x11) != 16 ? true : z, n & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1040636877, n, -1, "st.babyli.babylist.feature.shipping.InfoBullets.<anonymous>.<anonymous> (ShippingOverlay.kt:158)");
                    }
                    // Text and style both come from the item, so one renderer serves every bullet.
                    BulletText.render(item.text, PaddingModifiers.paddingSides(Modifier.Companion, 0.0f, 16.0f, 12.0f, 0.0f, 9), item.style, composer, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                MutableState observableState2 = (MutableState)object4;
                Modifier modifier = (Modifier)object;
                Composer composer = (Composer)object2;
                // The helper derives the changed flags from the incoming Integer, the modifier and
                // the composer, using the same key as the trace below.
                int n = ComposeRuntimeHelper.updateChangedFlags((Integer)object3, modifier, composer, -325825098);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-325825098, n, -1, "st.babyli.babylist.feature.filters.CollapsibleSection.<anonymous> (SortFilterOverlay.kt:117)");
                }
                // No inputs key this slot, so the toggle handler is created on first composition
                // and then reused.
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ToggleExpandedLambda(observableState2, 1);
                    composer.updateRememberedValue(remembered);
                }
                // The remembered toggle becomes the click action, and the returned Modifier takes
                // the place of the one passed in.
                Modifier clickable = ClickableModifier.clickable(modifier, 0.0f, null, null, 0L, null, (Function0)remembered, composer, n & 0xE | 0x6000000, 127);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Closes the replaceable group around this modifier factory before the result is
                // returned.
                composer.endReplaceableGroup();
                return clickable;
            }
        }
    }
}
