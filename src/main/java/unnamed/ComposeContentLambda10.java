/*
 * Two composable bodies share one class, chosen by variant. Variant 0 forwards an animated
 * navigation item to a captured content lambda. Any other value draws a Done button in the
 * partner-and-collaborators top bar, with a click handler built from the captured screen state.
 * Both follow the same pattern: compute change flags, skip when the composer allows, and wrap the
 * work in optional trace events.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen;

public final class ComposeContentLambda10 implements Function3 {
    /**
     * Only 0 is matched and every other value takes the top-bar branch, so captured must hold the
     * matching type or the cast fails.
     */
    public final int variant;
    public final Object captured;

    public ComposeContentLambda10(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composerObject, Object flagsObject) {
        int $dirty;
        switch (this.variant) {
            case 0: {
                ComposableLambda content = (ComposableLambda) this.captured;
                AnimatedScope animatedItem = (AnimatedScope) receiver;
                Composer composer = (Composer) composerObject;
                $dirty = (Integer) flagsObject;
                animatedItem.getClass();
                // When the caller has not said whether the receiver changed (bits 2 and 4 both
                // clear), the composer is asked, by instance comparison if bit 8 is set. The
                // answer is recorded as 4 for changed or 2 for unchanged.
                if (($dirty & 6) == 0) {
                    $dirty |= (($dirty & 8) == 0 ? composer.changed(animatedItem) : composer.changedInstance(animatedItem)) ? 4 : 2;
                }
                // Runs unless the flags masked by 19 equal exactly 18: for example, flags 18 skip,
                // while 20 or 19 run.
                if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-695310446, $dirty, -1, "com.slack.circuit.foundation.animation.AnimatedNavDecoration.DecoratedContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AnimatedNavDecoration.kt:115)");
                    }
                    // Only the receiver's change bits (mask 14) are forwarded to the content.
                    content.invoke(animatedItem, composer, Integer.valueOf($dirty & 14));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                PartnerAndCollaboratorsScreen.State state = (PartnerAndCollaboratorsScreen.State) this.captured;
                AppBarScope appBarScope = (AppBarScope) receiver;
                Composer composer = (Composer) composerObject;
                $dirty = (Integer) flagsObject;
                appBarScope.getClass();
                // Runs unless the flags masked by 17 are exactly 16, so a set bit 1 or a clear bit
                // 16 forces execution.
                if (composer.shouldExecute(($dirty & 17) != 16, $dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-38820023, $dirty, -1, "st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerCollabTopBar.<anonymous> (PartnerAndCollaboratorsUi.kt:141)");
                    }
                    String text = StringResources_androidKt.stringResource(R.string.done, composer, 0);
                    boolean changed = composer.changed(state);
                    Object onClick = composer.rememberedValue();
                    // reuse the remembered click handler unless the state changed
                    if (changed || onClick == Composer.Companion.getEmpty()) {
                        onClick = new DialogDismissLambda(state, 2);
                        composer.updateRememberedValue(onClick);
                    }
                    DialogButton.Button(0, 2, composer, text, (Function0) onClick, false);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
