/*
 * Compose body of the push notification prompt: a 32 by 30 image, a bold title, body text and two
 * full-width large buttons, separated by spacers of 16, 12, 24 and 12. The button actions are
 * built from the prompt state and cached in the composer's remembered slots. The same Function0
 * instances are therefore reused across recompositions while the state instance stays the same.
 * When the changed flags allow skipping, the previous output is kept.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.pushnotifications.PushPromptScreen;

public final class PushPromptContent implements Function3 {
    public final PushPromptScreen.PushPromptState state;

    public PushPromptContent(PushPromptScreen.PushPromptState pushPromptState) {
        this.state = pushPromptState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        layoutScope.getClass();
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-277919574, intValue, -1, "st.babyli.babylist.feature.pushnotifications.PushPromptUi.<anonymous> (PushPromptUi.kt:38)");
            }
            ImageComposables.image(PainterResources_androidKt.painterResource(R.drawable.push_prompt_content, composer, 0), null, SizeModifier.size(Modifier.Companion, 32.0f, 30.0f), null, null, 0.0f, null, composer, 440, 120);
            SpacerLayout.spacer(16.0f, composer, 0);
            String title = StringResources_androidKt.stringResource(R.string.push_prompt_content_title, composer, 0);
            // The title uses the title style with a bold weight applied. The body below uses the
            // body style as it is.
            TextStyle2 titleStyle = FontWeights.bold(ColorTokens2.titleStyle);
            TextComposables.text(title, null, ThemeColors.neutralPalette.foreground, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131066);
            SpacerLayout.spacer(12.0f, composer, 0);
            TextComposables.text(StringResources_androidKt.stringResource(R.string.push_prompt_content, composer, 0), null, ThemeColors.neutralPalette.foreground, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ColorTokens2.bodyStyle, composer, 0, 0, 131066);
            SpacerLayout.spacer(24.0f, composer, 0);
            String primaryLabel = StringResources_androidKt.stringResource(R.string.primary_label, composer, 0);
            ButtonSize.Primary primarySize = ButtonSize.Primary.INSTANCE;
            ButtonDefaults2.Large largeSize = ButtonDefaults2.Large.INSTANCE;
            Modifier fullWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            PushPromptScreen.PushPromptState pushPromptState = this.state;
            // The action is rebuilt only when the state instance changes or nothing is remembered
            // yet (Empty). Otherwise recomposition reuses the same Function0.
            boolean changed = composer.changedInstance(pushPromptState);
            // rememberedValue reads the composer's next slot, so this read and the one for the
            // secondary action must keep their order. Swapping them would give each button the
            // other's cached action.
            Object primaryAction = composer.rememberedValue();
            // The Empty sentinel marks a slot where nothing is stored yet. It is reused for both
            // checks below.
            Object empty = Composer.Companion.getEmpty();
            if (changed || primaryAction == empty) {
                // The new action captures the current state and is written back into the same slot
                // it was read from.
                primaryAction = new ScreenActionFunction2(pushPromptState, 1);
                composer.updateRememberedValue(primaryAction);
            }
            AppButtons.textButton(primaryLabel, primarySize, largeSize, (Function0) primaryAction, fullWidth, false, null, null, null, composer, 25008, 480);
            SpacerLayout.spacer(12.0f, composer, 0);
            String secondaryLabel = StringResources_androidKt.stringResource(R.string.negative_text, composer, 0);
            ButtonSize.Secondary secondarySize = ButtonSize.Secondary.INSTANCE;
            Modifier fullWidth2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // Same check-and-cache pattern as the primary action, against the next remembered
            // slot.
            boolean changed2 = composer.changedInstance(pushPromptState);
            Object secondaryAction = composer.rememberedValue();
            if (changed2 || secondaryAction == empty) {
                // SecondaryActionFunction receives the same state, so both buttons act on the
                // state instance of this composition.
                secondaryAction = new SecondaryActionFunction(pushPromptState, 2);
                composer.updateRememberedValue(secondaryAction);
            }
            AppButtons.textButton(secondaryLabel, secondarySize, largeSize, (Function0) secondaryAction, fullWidth2, false, null, null, null, composer, 25008, 480);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when the changed flags allow skipping. The remembered actions stay as they
            // were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
