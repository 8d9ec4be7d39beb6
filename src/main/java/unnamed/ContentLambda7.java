package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.slack.circuit.runtime.screen.Screen;

public final class ContentLambda7 implements Function2 {
    public final ViewBinding owner;
    public final Screen state;
    public final androidx.fragment.app.e fragment;
    public final int changed;
    public final Function1 content;
    public final int flags;

    public ContentLambda7(
            ViewBinding owner,
            androidx.fragment.app.e fragment,
            Screen state,
            Function1 content,
            int changed,
            int flags
    ) {
        this.owner = owner;
        this.fragment = fragment;
        this.state = state;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        Composer composerInstance = (Composer) composer;
        ((Integer) changedValue).intValue();

        int packedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        owner.render(fragment, state, content, composerInstance, packedChanged, flags);

        return Unit.INSTANCE;
    }
}
