/*
 * Composable content lambda for the edit greeting screen. Unless the composer may skip it, it
 * draws a padded text field showing the registry greeting, with a change handler bound to the
 * current state. When the composer allows skipping, the group is skipped.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.details.greeting.EditGreetingScreen;

public final class GreetingContentComposable implements Function3 {

    public final EditGreetingScreen.State state;

    public GreetingContentComposable(EditGreetingScreen.State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Composer composer = (Composer) p2;
        int flags = ((Integer) p3).intValue();
        // The third argument carries the Compose change flags; both the changed test and the
        // flag's low bit go to shouldExecute.
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-574649528, flags, -1, "st.babyli.babylist.feature.registry.details.greeting.EditGreetingUi.<anonymous> (EditGreetingUi.kt:26)");
            }
            UiModifier modifier = PaddingModifiers.padding(UiModifier.Companion.INSTANCE, 16.0f, 32.0f);
            EditGreetingScreen.State state = this.state;
            String greeting = state.registryGreeting;
            // The handler is rebuilt only when the state changed or nothing was remembered yet, so
            // recompositions with the same state reuse it.
            boolean stateChanged = composer.changed(state);
            Object remembered = composer.rememberedValue();
            if (stateChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new UiEventHandler(state, 1);
                composer.updateRememberedValue(remembered);
            }
            // The trailing integers are Compose default and change masks that go with the many
            // null and false arguments; the 4 follows the single-line flag.
            TextField.render(greeting, (Function1) remembered, modifier, null, null, null, false, null, null, false, null, null, null, false, null, 0, 4, false, null, null, null, null, null, null, 0.0f, composer, 0, 1572864, 0, 33488888);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
