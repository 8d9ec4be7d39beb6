/*
 * A three-argument composable body that draws RegistryContent and then a MessageHost at full
 * width. It remembers a message callback built from the remembered MessageState and a resolved
 * string resource. It hands that callback to RegistryContent, then renders the host for the same
 * state. The first argument is ignored.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import st.babyli.babylist.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.main.RegistryScreen;

public final class RegistryContentComposeLambda implements Function3 {

    public final RegistryScreen.RegistryScreenParams screenState;
    public final RegistryViewModel viewModel;
    public final ImageListScope actions;
    public final ComposableLambda state;

    public RegistryContentComposeLambda(RegistryScreen.RegistryScreenParams screenState, RegistryViewModel viewModel, ImageListScope actions, ComposableLambda state) {
        this.screenState = screenState;
        this.viewModel = viewModel;
        this.actions = actions;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Composer comp = (Composer) p2;
        int flags = (Integer) p3;
        // The body runs only when shouldExecute agrees. Parameters count as changed unless bits 0
        // and 4 of the flags read exactly 0x10. For example, flags 0x10 reports no change while
        // 0x11 reports one.
        if (!comp.shouldExecute((flags & 0x11) != 0x10, flags & 0x1)) {
            comp.skipToGroupEnd();
        } else {
            // Trace calls happen only while a trace is in progress, which keeps start and end
            // paired.
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(1354211071, flags, -1, "st.babyli.babylist.feature.registry.main.RegistryContentWithPullToRefresh.<anonymous> (RegistryUi.kt:221)");

            MessageState messageState = MessageStates.remember(comp);
            ResolvedText message = TextResolver.resolve(new TextSource.Resource(R.string.registry_content_compose_lambda), comp);
            boolean changed = comp.changedInstance(messageState) | comp.changedInstance(message);
            Object remembered = comp.rememberedValue();
            // The callback is rebuilt only when either input instance has changed or the slot is
            // still empty; otherwise recompositions reuse the same object.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new st.babyli.babylist.feature.registry.main.CollectStateEffect(messageState, message, null);
                comp.updateRememberedValue(remembered);
            }
            Function1 onShowMessage = (Function1) remembered;

            st.babyli.babylist.feature.registry.main.RegistryUiKt.RegistryContent(screenState, viewModel, actions, state, onShowMessage, comp, 0);

            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);

            MessageHost.render(messageState.hostState(), modifier, 1, null, null, false, comp, 0x180030, 0xC00000, 0x3E00BC);

            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }

        Unit result = Unit.INSTANCE;
        return result;
    }
}
