/*
 * Captures the arguments of one NavigableRegistry.renderAnsweringContent call so the Compose
 * runtime can replay it on recomposition. invoke ignores its integer argument and uses the
 * composer it is given. It passes the stored values in the same order the constructor received
 * them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SectionContentComposable implements Function2 {
    public final BloopsContainer session;

    public final ChatChannelState viewModel;

    public final Modifier modifier;

    public final CreateChatMessage navigation;

    public final Map args;

    public final ChatServiceImpl callbacks;

    public final Function4 content;

    public final int flags;

    public SectionContentComposable(BloopsContainer session, ChatChannelState viewModel, Modifier modifier, CreateChatMessage navigation,
                                    Map args, ChatServiceImpl callbacks, Function4 content, int flags) {
        this.session = session;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.navigation = navigation;
        this.args = args;
        this.callbacks = callbacks;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer latchDealer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set before updateChangedFlags, so the replayed call is forced to run rather
        // than skipped because its inputs are unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        NavigableRegistry.renderAnsweringContent(this.session, this.viewModel, this.modifier, this.navigation,
                this.args, this.callbacks, this.content, latchDealer, changed);
        return Unit.INSTANCE;
    }
}
