/*
 * Composable row content for an interstitial ad. In order, it renders an image, title, body,
 * primary button and secondary button, each only when its field on InterstitialAdState is
 * non-null. Each optional piece sits in a replace group whose key differs by one between the
 * absent and present cases, so switching a field between null and set swaps only that group.
 * Spacers from xsf.d follow the image and come before the body and each button, inside the same
 * groups. Button callbacks are remembered and rebuilt only when the state instance changes.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.placements.InterstitialAdScreen;

public final class InterstitialAdContent implements Function3 {
    public final float maxWidthFraction;
    public final InterstitialAdScreen.InterstitialAdState adState;

    public InterstitialAdContent(InterstitialAdScreen.InterstitialAdState interstitialAdState, float f) {
        this.adState = interstitialAdState;
        this.maxWidthFraction = f;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        l83 rowScope = (l83) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        rowScope.getClass();
        // Mask 17 keeps bits 0 and 4; the body is skipped only when they read exactly 16.
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(143595804, changed, -1, "st.babyli.babylist.feature.placements.InterstitialAdUi.<anonymous> (InterstitialAdUi.kt:46)");
            }
            InterstitialAdScreen.InterstitialAdState interstitialAdState = this.adState;
            String imageUrl = interstitialAdState.imageUrl;
            Modifier.Companion companion = Modifier.Companion;
            // A null image URL emits an empty group, so neither the image nor the spacer after it
            // appears.
            if (imageUrl == null) {
                composer.startReplaceGroup(75211968);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(75211969);
                wjc.d fallbackImage = new wjc.d(R.drawable.create_edit_hosted_event_ui_placeholder);
                // The image fills the width, and rlf.f receives maxWidthFraction * 0.666; for
                // example, 300 gives about 199.8. A placeholder drawable is passed as the fallback
                // image.
                z08.a(imageUrl, null, m33.b(rlf.f(rlf.e(companion, 1.0f), this.maxWidthFraction * 0.666f), a81.c), null, v64.a.b, 0.0f, null, fallbackImage, composer, 24624, 1896);
                xsf.d(24.0f, composer, 0);
                composer.endReplaceGroup();
            }
            String str = interstitialAdState.title;
            if (str == null) {
                composer.startReplaceGroup(75734938);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(75734939);
                // The title gets la1.d(ka1.d) as its style argument, while the body below gets
                // ka1.f.
                eog.c(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, la1.d(ka1.d), composer, 0, 0, 131070);
                composer.endReplaceGroup();
            }
            String str2 = interstitialAdState.body;
            if (str2 == null) {
                composer.startReplaceGroup(75894712);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(75894713);
                // The 6 spacer sits before the body text and appears only when a body is present.
                xsf.d(6.0f, composer, 0);
                eog.c(str2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ka1.f, composer, 0, 0, 131070);
                composer.endReplaceGroup();
            }
            String str3 = interstitialAdState.ctaText;
            // The empty marker is read once and shared by both remembered button callbacks.
            Object empty = Composer.Companion.getEmpty();
            if (str3 == null) {
                composer.startReplaceGroup(76096398);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(76096399);
                xsf.d(24.0f, composer, 0);
                Modifier modifierFillMaxWidth = rlf.e(companion, 1.0f);
                ButtonSize.Regular regular = ButtonSize.Regular.INSTANCE;
                ButtonDefaults2.Colors colors = ButtonDefaults2.Colors.INSTANCE;
                // MultiActionCallback2 with tag 2 stays cached until the adState instance changes.
                boolean zChanged = composer.changedInstance(this.adState);
                Object primaryAction = composer.rememberedValue();
                if (zChanged || primaryAction == empty) {
                    primaryAction = new MultiActionCallback2(this.adState, 2);
                    composer.updateRememberedValue(primaryAction);
                }
                AppButtonKt.AppTextButton(str3, regular, colors, (Function0) primaryAction, modifierFillMaxWidth, false, null, null, null, composer, 25008, 480);
                composer.endReplaceGroup();
            }
            String str4 = interstitialAdState.secondaryCtaText;
            if (str4 == null) {
                composer.startReplaceGroup(76501754);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(76501755);
                // The secondary button is Compact with a 12 spacer before it, while the primary is
                // Regular with 24.
                xsf.d(12.0f, composer, 0);
                Modifier modifierFillMaxWidth2 = rlf.e(companion, 1.0f);
                ButtonSize.Compact compact = ButtonSize.Compact.INSTANCE;
                ButtonDefaults2.Colors colors2 = ButtonDefaults2.Colors.INSTANCE;
                boolean zChanged2 = composer.changedInstance(this.adState);
                Object secondaryAction = composer.rememberedValue();
                // Each button's remembered slot lies inside its own group, so a missing primary
                // CTA does not shift the slot that the secondary callback uses.
                if (zChanged2 || secondaryAction == empty) {
                    secondaryAction = new SwitchableSupplier(this.adState, 1);
                    composer.updateRememberedValue(secondaryAction);
                }
                AppButtonKt.AppTextButton(str4, compact, colors2, (Function0) secondaryAction, modifierFillMaxWidth2, false, null, null, null, composer, 25008, 480);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
